/*
 * Checks what works without a database: the main page with its call buttons, and the text shown
 * when the job overview cannot connect.
 */
package be.ZENRIREL;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The application started with no database server behind it.
 */
class MainTest {

  private static Application application;

  @BeforeAll
  static void start() throws Exception {
    application = new Application(false);
  }

  @AfterAll
  static void stop() throws Exception {
    application.stop();
  }

  @Test
  void mainShowsItsDescriptionAndAButtonForEachFunction() throws Exception {
    final String page = application.get("/Main.wfn");
    assertTrue(page.contains("<h1>Jobs and salary grades</h1>"), page);
    // Each function listed must have a call button; function classes not listed here are not
    // checked.
    for (final String function : new String[] {"Main", "JobsOverview", "JobsCreate", "JobsManage", "JobsDelete", "SalaryGradesOverview", "SalaryGradesCreate"}) {
      assertTrue(page.contains("<button name=\"call\" value=\"" + function + "\">"), function);
    }
  }

  @Test
  void anUnreachableServerShowsTheNoConnectionText() throws Exception {
    assertTrue(application.get("/JobsOverview.wfn").contains("The database server cannot be reached: Connection refused"));
  }

}
