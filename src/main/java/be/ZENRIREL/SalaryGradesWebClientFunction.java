/*
 * The salary-grade functions share these names, which serve both as form field names and as GRD
 * attribute names in queries.
 */
package be.ZENRIREL;

public abstract class SalaryGradesWebClientFunction extends ZENRIRELWebClientFunction {

  final static String CLIENTSSELECT = "ClientsSelect";

  final static String AM_LOWER_LIMIT = "AM_LOWER_LIMIT";

  final static String AM_UPPER_LIMIT = "AM_UPPER_LIMIT";

  final static String AM_BONUS = "AM_BONUS";

  final static String NR_SGRD = "NR_SGRD";

}
