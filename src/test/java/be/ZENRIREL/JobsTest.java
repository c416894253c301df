/*
 * Tests the job functions end to end through one Application with a database, started once before
 * all tests of the class. The client keeps its cookies, so every request continues the same
 * session and its stack of running functions. The helpers therefore first send a GET to reset that
 * stack to the overview, then POST a call so that the next page belongs to the called function.
 */
package be.ZENRIREL;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The job functions, each called from the jobs overview as a user does, over one database.
 * Each test works on jobs of its own.
 */
class JobsTest {

  private static Application application;

  @BeforeAll
  static void start() throws Exception {
    application = new Application(true);
  }

  @AfterAll
  static void stop() throws Exception {
    application.stop();
  }

  /**
   * Calls JobsCreate from the overview and enters the title; returns the page then shown.
   */
  private static String create(String title) throws Exception {
    // The GET leaves the overview as the only running function, so the POST below reaches it
    // rather than a function an earlier test left on top.
    application.get("/JobsOverview.wfn");
    application.post("/JobsOverview.wfn", "call", "JobsCreate");
    return application.post("/JobsCreate.wfn", "NM_JOB", title, "action", "OK");
  }

  /**
   * Shows the overview of the jobs matching the pattern, and calls the function with the first
   * job listed selected.
   */
  private static String callWithFirstJob(String namePattern, String function) throws Exception {
    application.get("/JobsOverview.wfn?NAMEPATTERN=" + namePattern);
    // The pattern is posted again because a call takes the overview's input fields from this
    // request. JOBLIST 0 picks the first radio row.
    return application.post("/JobsOverview.wfn", "NAMEPATTERN", namePattern, "JOBLIST", "0", "call", function);
  }

  @Test
  void overviewListsTheJobsMatchingThePattern() throws Exception {
    create("Pilot");
    create("Plumber");
    final String all = application.get("/JobsOverview.wfn");
    assertTrue(all.contains("<td>Pilot</td>") && all.contains("<td>Plumber</td>"), all);
    // NAMEPATTERN is a regular expression: P(il|xx)ot matches Pilot but not Plumber. The
    // unbalanced [ below is expected to fail on the database server.
    final String matching = application.post("/JobsOverview.wfn", "NAMEPATTERN", "P(il|xx)ot", "action", "OK");
    assertTrue(matching.contains("<td>Pilot</td>") && !matching.contains("Plumber"), matching);
    assertTrue(application.post("/JobsOverview.wfn", "NAMEPATTERN", "[", "action", "OK").contains("The database server failed to run the command"));
  }

  @Test
  void createAddsTheTrimmedTitleAndReturnsToTheOverview() throws Exception {
    // The padded title must be stored trimmed, because a second create of Clerk is then refused as
    // a duplicate.
    final String overview = create("  Clerk ");
    assertTrue(overview.contains("<h1>Jobs</h1>") && overview.contains("<td>Clerk</td>"), overview);
    assertTrue(create("Clerk").contains("The change breaks a rule of the database"));
    // This posts to JobsCreate without a new call because the refused create left JobsCreate on
    // top.
    assertTrue(application.post("/JobsCreate.wfn", "NM_JOB", " ", "action", "OK").contains("NM_JOB is mandatory."));
  }

  @Test
  void createThroughAMultipartBody() throws Exception {
    // The .wfu paths receive multipart bodies, unlike the .wfn paths used elsewhere.
    application.get("/JobsOverview.wfu");
    application.postMultipart("/JobsOverview.wfu", "call", "JobsCreate");
    assertTrue(application.postMultipart("/JobsCreate.wfu", "NM_JOB", "Driver", "action", "OK").contains("<td>Driver</td>"));
  }

  @Test
  void manageRenamesTheSelectedJobAgainAndAgain() throws Exception {
    create("Baker");
    create("Cook");
    // Row 0 must be Baker for the manage page to show it as the input value.
    assertTrue(callWithFirstJob("Baker", "JobsManage").contains("value=\"Baker\""));
    application.post("/JobsManage.wfn", "NM_JOB", "Pastry baker", "action", "OK");
    // A second rename within the same JobsManage run must still succeed, as must renaming to the
    // current name.
    final String renamedTwice = application.post("/JobsManage.wfn", "NM_JOB", "Head baker", "action", "OK");
    assertFalse(renamedTwice.contains("class=\"message\""), renamedTwice);
    assertFalse(application.post("/JobsManage.wfn", "NM_JOB", "Head baker", "action", "OK").contains("class=\"message\""));
    // Cook already exists, so renaming to it is refused.
    assertTrue(application.post("/JobsManage.wfn", "NM_JOB", "Cook", "action", "OK").contains("The change breaks a rule of the database"));
    assertTrue(application.post("/JobsManage.wfn", "action", "Exit").contains("<h1>Jobs</h1>"));
    final String overview = application.get("/JobsOverview.wfn");
    // Only the last name may remain; neither the original title nor the intermediate one is left.
    assertTrue(overview.contains("<td>Head baker</td>") && !overview.contains("Pastry") && !overview.contains("<td>Baker</td>"), overview);
  }

  @Test
  void deleteShowsTheSelectedJobAndDeletesItOnConfirmation() throws Exception {
    create("Miner");
    assertTrue(callWithFirstJob("Miner", "JobsDelete").contains("<output>Miner</output>"));
    final String overview = application.post("/JobsDelete.wfn", "action", "OK");
    assertTrue(overview.contains("<h1>Jobs</h1>") && !overview.contains("<td>Miner</td>"), overview);
  }

}
