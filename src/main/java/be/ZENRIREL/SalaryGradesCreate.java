package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLException;
import be.ASPL.presentationlayer.IEEEDoubleValue;
import be.ASPL.presentationlayer.InitialPresentation;
import be.ASPL.presentationlayer.IntegerValue;
import be.ASPL.presentationlayer.OnLinePresentationFunctionCharacteristics;
import be.SIRAPRISE.client.ConnectionClosedException;
import be.SIRAPRISE.client.DBConnection;
import be.SIRAPRISE.client.jsba.DmlCommand;
import be.SIRAPRISE.messages.ErrorMessageException;
import be.SIRAPRISE.util.DDLCapture;

/**
 * Unlike the overview functions, this one leaves the function on exit. Its presentation logic adds
 * the grade entered to relvar GRD.
 */
@InitialPresentation(initialPresentationClass = SalaryGradesCreatePresentation.class)
@OnLinePresentationFunctionCharacteristics(descriptionLocalizationKey = "GradesCreate.Text", leaveFunctionOnExit = true)
public class SalaryGradesCreate extends SalaryGradesWebClientFunction {

  @Override
  public void doPresentationLogic() throws ASPLException {
    // As JobsCreate adds a job: one transaction for the current user, server errors mapped to
    // presentation exceptions. The four fields are mandatory, so each holds a value.
    try (DBConnection dbc = getDBConnection()) {
      DmlCommand.execDmlCommandAndEndTransaction(
          dbc.startTransaction(getUserData().getUserID(), true, "", new byte[] {}, DDLCapture.OFF),
          new SalaryGrade(((IntegerValue) getPresentationValue(NR_SGRD)).getLong(),
              ((IEEEDoubleValue) getPresentationValue(AM_LOWER_LIMIT)).getDouble(),
              ((IEEEDoubleValue) getPresentationValue(AM_UPPER_LIMIT)).getDouble(),
              ((IEEEDoubleValue) getPresentationValue(AM_BONUS)).getDouble()).dbAddCommand());
    } catch (ConnectionClosedException e) {
      log(e);
      throw new DBProblem(e);
    } catch (ErrorMessageException e) {
      log(e);
      throw getASPLApplicationException(e);
    }
  }

}
