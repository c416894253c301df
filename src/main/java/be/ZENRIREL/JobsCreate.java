/*
 * Inserts one JOBS row whose title is the trimmed NM_JOB value the user entered, then leaves the
 * function. The insert runs in its own transaction on a connection opened for this call and closed
 * by try-with-resources, and database failures are logged and rethrown as application exceptions.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLException;
import be.ASPL.presentationlayer.InitialPresentation;
import be.ASPL.presentationlayer.OnLinePresentationFunctionCharacteristics;
import be.ASPL.presentationlayer.StringValue;
import be.SIRAPRISE.client.ConnectionClosedException;
import be.SIRAPRISE.client.DBConnection;
import be.SIRAPRISE.client.jsba.DmlCommand;
import be.SIRAPRISE.messages.ErrorMessageException;
import be.SIRAPRISE.util.DDLCapture;

/**
 * Creates a job with the title entered by the user.
 */
@InitialPresentation(initialPresentationClass = JobsCreatePresentation.class)
@OnLinePresentationFunctionCharacteristics(leaveFunctionOnExit = true,
        descriptionLocalizationKey = "JobsCreate.Text")
public class JobsCreate extends JobsWebClientFunction {

    @Override
    public void doPresentationLogic() throws ASPLException {
        try (DBConnection dbc = getDBConnection()) {
            // The same helper call executes the add command and ends the transaction started for
            // the current user ID; the title is trimmed, so "  Clerk " is stored as "Clerk".
            DmlCommand.execDmlCommandAndEndTransaction(
                    dbc.startTransaction(getUserData().getUserID(), true, "", new byte[]{}, DDLCapture.OFF),
                    new Job(((StringValue) getPresentationValue("NM_JOB")).getString().trim()).dbAddCommand());
        } catch (ConnectionClosedException e) {
            log(e);
            // A closed connection becomes a generic DBProblem, while server error messages are
            // mapped by type in getASPLApplicationException.
            throw new DBProblem(e);
        } catch (ErrorMessageException e) {
            log(e);
            throw getASPLApplicationException(e);
        }
    }
}
