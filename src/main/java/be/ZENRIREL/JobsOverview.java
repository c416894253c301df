/*
 * Lists jobs from relvar JOBS, optionally restricted to names matching a pattern the user enters.
 * Initial, resume and presentation logic all run the same query, so the list is rebuilt on entry,
 * on return to the function and on each submission. The query text is built from the pattern and
 * run in one read-only transaction for the current user. Its result becomes the JOBLIST output
 * value, and server errors become presentation-layer exceptions.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLException;
import be.ASPL.presentationlayer.ASPLListFactory;
import be.ASPL.presentationlayer.InitialPresentation;
import be.ASPL.presentationlayer.OnLinePresentationFunctionCharacteristics;
import be.ASPL.presentationlayer.StringValue;
import be.SIRAPRISE.client.ConnectionClosedException;
import be.SIRAPRISE.client.DBConnection;
import be.SIRAPRISE.client.TransactionMode;
import be.SIRAPRISE.messages.ErrorMessageException;

@InitialPresentation(initialPresentationClass = JobsOverviewPresentation.class)
@OnLinePresentationFunctionCharacteristics(descriptionLocalizationKey = "JobsOverview.Text", leaveFunctionOnExit = false)
public class JobsOverview extends JobsWebClientFunction {

  @Override
  public void doInitialLogic() throws ASPLException {
    doPresentationLogic();
  }

  @Override
  public void doPresentationLogic() throws ASPLException {
    // Stays empty unless a pattern value is present. With pattern abc the query becomes
    // RESTRICT(JOBS,MATCHES(THE_STRING(NM_JOB),STRING(abc))); with none, the whole of JOBS is
    // listed.
    String restrictCondition = "";
    final StringValue namePattern = getPresentationValue(JobsOverviewPresentation.NAMEPATTERN);
    if (namePattern != null) {
      restrictCondition = "MATCHES(THE_STRING(" + NM_JOB + "),STRING(" + escapeValue(namePattern.getString()) + "))";
    }
    String query = RELVARNAMES.JOBS;
    if (restrictCondition.length() > 0) {
      query = "RESTRICT(" + query + "," + restrictCondition + ")";
    }
    try (DBConnection dbc = getDBConnection()) {
      setPresentationValue(JobsOverviewPresentation.JOBLIST, ASPLListFactory.getASPLListValue(getPresentation().getPresentationField(JobsOverviewPresentation.JOBLIST),
          dbc.startTransaction(getUserData().getUserID(), true, "", new byte[0], TransactionMode.READONLY).execQueryAndEndTransaction(query), getUserData(),
          getUserLocale()));
    } catch (ConnectionClosedException e) {
      // A closed connection is logged and rethrown as DBProblem, while an error reported by the
      // server goes through getASPLApplicationException.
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

  /**
   * Puts a backslash before each backslash and each parenthesis, so these are sent as characters
   * of the STRING(...) argument rather than as its delimiters; a(b becomes a\(b.
   */
  private static String escapeValue(final String value) {
    final StringBuilder sb = new StringBuilder(value.length());
    for (final char c : value.toCharArray()) {
      if (c == '\\' || c == '(' || c == ')') {
        sb.append('\\');
      }
      sb.append(c);
    }
    return sb.toString();
  }

}
