/*
 * Tests the salary grade overview and the create function through one Application with a database,
 * started once for the whole class. The helper resets the session's function stack with a GET,
 * calls SalaryGradesCreate and returns the page shown after confirmation. Each test uses different
 * grade numbers because the database is shared.
 */
package be.ZENRIREL;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The salary grade functions, the create function called from the overview as a user does.
 */
class SalaryGradesTest {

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
   * Calls SalaryGradesCreate from the overview and enters the grade; returns the page then shown.
   */
  private static String create(String number, String lowerLimit, String upperLimit, String bonus) throws Exception {
    application.get("/SalaryGradesOverview.wfn");
    application.post("/SalaryGradesOverview.wfn", "call", "SalaryGradesCreate");
    return application.post("/SalaryGradesCreate.wfn", "NR_SGRD", number, "AM_LOWER_LIMIT", lowerLimit, "AM_UPPER_LIMIT", upperLimit, "AM_BONUS", bonus, "action", "OK");
  }

  @Test
  void createStoresTheGradeAndReturnsToTheOverview() throws Exception {
    final String overview = create("1", "5000", "6000", "0");
    // Amounts are entered as integers and shown as doubles, so 5000 appears as 5000.0.
    assertTrue(overview.contains("<h1>Salary grades</h1>") && overview.contains("<td>1</td><td>5000.0</td><td>6000.0</td><td>0.0</td>"), overview);
    // Grade 1 exists already, so this create is refused even though its limits differ.
    assertTrue(create("1", "7000", "8000", "0").contains("The change breaks a rule of the database"));
    // This posts straight to SalaryGradesCreate, which is still on top after the refused create.
    // Only NR_SGRD is given, so the lower limit must be reported as missing.
    assertTrue(application.post("/SalaryGradesCreate.wfn", "NR_SGRD", "2", "action", "OK").contains("AM_LOWER_LIMIT is mandatory."));
  }

  @Test
  void overviewKeepsTheGradesOverlappingTheLimitsOrWithABonus() throws Exception {
    create("11", "2100", "3000", "50");
    create("12", "500", "1200", "0");
    final String all = create("13", "1500", "2500", "100");
    // Rows must come ordered by their limits, not by number or creation order: 12 from 500, then
    // 13 from 1500, then 11 from 2100.
    assertTrue(all.indexOf("<td>12</td>") < all.indexOf("<td>13</td>") && all.indexOf("<td>13</td>") < all.indexOf("<td>11</td>"), all);
    // The range 1000 to 2000 overlaps 500 to 1200 and 1500 to 2500, but not 2100 to 3000.
    final String overlapping = application.post("/SalaryGradesOverview.wfn", "AM_LOWER_LIMIT", "1000", "AM_UPPER_LIMIT", "2000", "action", "OK");
    assertTrue(overlapping.contains("<td>12</td>") && overlapping.contains("<td>13</td>") && !overlapping.contains("<td>11</td>"), overlapping);
    // A ticked checkbox arrives as NONZEROBONUSONLY=on. Grades 11 and 13 have bonuses of 50 and
    // 100, while grade 12 has 0.
    final String withBonus = application.post("/SalaryGradesOverview.wfn", "NONZEROBONUSONLY", "on", "action", "OK");
    assertTrue(withBonus.contains("<td>11</td>") && withBonus.contains("<td>13</td>") && !withBonus.contains("<td>12</td>"), withBonus);
    assertTrue(application.post("/SalaryGradesOverview.wfn", "AM_LOWER_LIMIT", "a lot", "action", "OK").contains("AM_LOWER_LIMIT: a lot is not a number."));
  }

}
