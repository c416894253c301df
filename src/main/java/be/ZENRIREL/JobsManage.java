/*
 * Lets the user edit the title of a selected job and stays in the function after each save.
 * doInitialLogic builds a Job from the selected title, snapshots it as its pre-update state and
 * stores it in the function context under "JOBS". Each doPresentationLogic call reads that Job
 * back, applies the trimmed new title, builds an update command and runs it in its own
 * transaction; the snapshot is refreshed only on success, and an unchanged title skips the
 * database.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLException;
import be.ASPL.presentationlayer.InitialPresentation;
import be.ASPL.presentationlayer.OnLinePresentationFunctionCharacteristics;
import be.ASPL.presentationlayer.StringValue;
import be.SIRAPRISE.client.ConnectionClosedException;
import be.SIRAPRISE.client.DBConnection;
import be.SIRAPRISE.client.NoUpdatesException;
import be.SIRAPRISE.client.jsba.DmlCommand;
import be.SIRAPRISE.client.jsba.DmlUpdateCommand;
import be.SIRAPRISE.messages.ErrorMessageException;
import be.SIRAPRISE.util.DDLCapture;

/**
 * Updates the title of the selected job.
 */
@InitialPresentation(
        initialPresentationClass = JobsManageDetailsPresentation.class)
@OnLinePresentationFunctionCharacteristics(
        leaveFunctionOnExit = false,
        descriptionLocalizationKey = "JobsManage.Text")
public class JobsManage extends JobsWebClientFunction {

    @Override
    public void doInitialLogic() {
        // Trimmed the same way JobsCreate trims before inserting.
        final Job job = new Job(((StringValue) getPresentationValue("NM_JOB")).getString().trim());
        // The snapshot records the title as it stands before any edit, e.g. "Clerk".
        job.setPreUpdateState();
        saveInFunctionContext("JOBS", job);
    }

    @Override
    public void doPresentationLogic()
            throws ASPLException {
        final Job job = (Job) getFromFunctionContextMandatory("JOBS");
        job.setJobTitle(((StringValue) getPresentationValue("NM_JOB")).getString().trim());
        try {
            // Built before a connection is opened, so when the title is unchanged, e.g. " Clerk "
            // trimmed back to "Clerk", the NoUpdatesException skips connecting and starting a
            // transaction.
            DmlUpdateCommand updateCommand = job.dbUpdateCommand("JOBS");
            try (DBConnection dbc = getDBConnection()) {
                DmlCommand.execDmlCommandAndEndTransaction(
                        dbc.startTransaction(getUserData().getUserID(), true, "", new byte[]{}, DDLCapture.OFF),
                        updateCommand);
                // Only after a successful update the edited job is the pre-update state of the next
                // save, and the context holds it.
                job.setPreUpdateState();
                saveInFunctionContext("JOBS", job);
            } catch (ConnectionClosedException e) {
                log(e);
                // On failure the snapshot keeps the old title, so a retried save still compares
                // against the row as last stored.
                throw new DBProblem(e);
            } catch (ErrorMessageException e) {
                log(e);
                throw getASPLApplicationException(e);
            }
        } catch (NoUpdatesException e) {
            // The job title did not change, so there is nothing to update
        }
    }
}
