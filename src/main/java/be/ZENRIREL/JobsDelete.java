/*
 * Deletes the JOBS row chosen on an earlier screen once the user confirms. doInitialLogic logs the
 * chosen title and keeps it in the function context, and doPresentationLogic later reads it back,
 * trims it and executes the delete in its own transaction. The function is left only when that
 * delete has succeeded.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLException;
import be.ASPL.presentationlayer.InitialPresentation;
import be.ASPL.presentationlayer.StringValue;
import be.SIRAPRISE.client.ConnectionClosedException;
import be.SIRAPRISE.client.DBConnection;
import be.SIRAPRISE.client.jsba.DmlCommand;
import be.SIRAPRISE.messages.ErrorMessageException;
import be.SIRAPRISE.util.DDLCapture;

import java.util.logging.Logger;

/**
 * Deletes the selected job after confirmation.
 */
@InitialPresentation(initialPresentationClass = JobsDeleteConfirmPresentation.class)
public class JobsDelete extends JobsWebClientFunction {

    /**
     * Starts false and is set only after a successful delete, so a failed delete keeps the user in
     * the function.
     */
    private boolean leave = false;

    @Override
    public void doInitialLogic() {
        final StringValue presentationValue = getPresentationValue("NM_JOB");
        Logger.getLogger(JobsDelete.class.getName()).info(presentationValue.getString());
        // Stored so that doPresentationLogic can fetch it with getFromFunctionContextMandatory.
        saveInFunctionContext("NM_JOB", presentationValue);
    }

    @Override
    public void doPresentationLogic() throws ASPLException {
        try (DBConnection dbc = getDBConnection()) {
            DmlCommand.execDmlCommandAndEndTransaction(
                    dbc.startTransaction(getUserData().getUserID(), true, "", new byte[]{}, DDLCapture.OFF),
                    new Job(((StringValue) getFromFunctionContextMandatory("NM_JOB")).getString().trim()).dbDeleteCommand());
            leave = true;
        } catch (ConnectionClosedException e) {
            log(e);
            throw new DBProblem(e);
        } catch (ErrorMessageException e) {
            log(e);
            throw getASPLApplicationException(e);
        }
    }

    @Override
    public String getPresentationFunctionDescription() {
        // The description is localized for the user's locale on each call rather than fixed by an
        // annotation key.
        return I18N.getString(getUserLocale(), "JobsDelete.Text");
    }

    @Override
    public boolean leaveFunctionOnExit() {
        return leave;
    }
}
