/*
 * Lists salary grades from relvar GRD, filtered by an optional amount range and an optional
 * non-zero-bonus switch. Initial, resume and presentation logic share one method, so each entry,
 * return or submission reruns the query. Each filter that has a value wraps the query built so far
 * in another RESTRICT. The query then runs in a single read-only transaction, and its result fills
 * GRADELIST.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLException;
import be.ASPL.presentationlayer.ASPLListFactory;
import be.ASPL.presentationlayer.IEEEDoubleValue;
import be.ASPL.presentationlayer.InitialPresentation;
import be.ASPL.presentationlayer.LogicalValue;
import be.ASPL.presentationlayer.OnLinePresentationFunctionCharacteristics;
import be.SIRAPRISE.client.ConnectionClosedException;
import be.SIRAPRISE.client.DBConnection;
import be.SIRAPRISE.client.TransactionMode;
import be.SIRAPRISE.messages.ErrorMessageException;
import be.SIRAPRISE.util.DDLCapture;
import be.SIRAPRISE.util.SnapShotIsolationMode;

@InitialPresentation(initialPresentationClass = SalaryGradesOverviewPresentation.class)
@OnLinePresentationFunctionCharacteristics(descriptionLocalizationKey = "SalaryGradesOverview.Text", leaveFunctionOnExit = false)
public class SalaryGradesOverview extends SalaryGradesWebClientFunction {

  @Override
  public void doInitialLogic() throws ASPLException {
    doPresentationLogic();
  }

  @Override
  public void doPresentationLogic() throws ASPLException {
    try (DBConnection dbc = getDBConnection()) {
      // The two range filters keep the grades that overlap the entered range. With limits 1000 and
      // 2000, grade [1500,2500] stays since 2500 >= 1000 and 1500 <= 2000, while [2500,3000] is
      // dropped since 2500 > 2000. Both set gives RESTRICT(RESTRICT(GRD,GE(...)),LE(...)).
      String query = RELVARNAMES.GRD;
      final IEEEDoubleValue wv_lowerLimit = getPresentationValue(AM_LOWER_LIMIT);
      if (wv_lowerLimit != null) {
        query = "RESTRICT(" + query + ",GE(" + AM_UPPER_LIMIT + ",SCALEDNUMBER(" + wv_lowerLimit.getDouble() + ")))";
      }
      final IEEEDoubleValue wv_upperLimit = getPresentationValue(AM_UPPER_LIMIT);
      if (wv_upperLimit != null) {
        query = "RESTRICT(" + query + ",LE(" + AM_LOWER_LIMIT + ",SCALEDNUMBER(" + wv_upperLimit.getDouble() + ")))";
      }
      // The field name is a literal both here and in the presentation, so the two must match. An
      // absent or false switch adds no filter; true keeps only grades whose bonus is above 0.
      final LogicalValue wv_nonZeroBonusOnly = getPresentationValue("NONZEROBONUSONLY");
      if (wv_nonZeroBonusOnly != null) {
        if (wv_nonZeroBonusOnly.getValue()) {
          query = "RESTRICT(" + query + ",GT(" + AM_BONUS + ",SCALEDNUMBER(0)))";
        }
      }
      // The text ,(AM_LOWER_LIMIT) is appended once after the fully nested expression, so it
      // follows every filter.
      setPresentationValue(SalaryGradesOverviewPresentation.GRADELIST, ASPLListFactory.getASPLListValue(getPresentation().getPresentationField(SalaryGradesOverviewPresentation.GRADELIST),
          dbc.startTransaction(getUserData().getUserID(), true, "", new byte[0], true, TransactionMode.READONLY, DDLCapture.OFF, SnapShotIsolationMode.OFF)
              .execQueryAndEndTransaction(query + ",(" + AM_LOWER_LIMIT + ")"),
          getUserData(), getUserLocale()));
    } catch (ConnectionClosedException e) {
      log(e);
      throw new DBProblem(e);
    } catch (ErrorMessageException e) {
      log(e);
      throw getASPLApplicationException(e);
    }
  }

  @Override
  public void doResumeLogic() throws ASPLException {
    doPresentationLogic();
  }

}
