/*
 * Defines the search form and result list of the grade overview. It has two optional amount
 * inputs, a logical switch and an output list with one column per grade attribute.
 * SalaryGradesOverview reads the inputs by these field names and fills GRADELIST with the query
 * result.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLException;
import be.ASPL.presentationlayer.IEEEDoubleType;
import be.ASPL.presentationlayer.IntegerType;
import be.ASPL.presentationlayer.Logical;
import be.ASPL.presentationlayer.Presentation;
import be.ASPL.presentationlayer.PresentationField;
import be.ASPL.presentationlayer.PresentationFieldIOMode;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class SalaryGradesOverviewPresentation extends Presentation {

  /**
   * None of the inputs is mandatory, so an empty one yields no value and adds no filter. Their
   * types fix the value classes the function expects: IEEEDoubleValue for the limits and
   * LogicalValue for the switch.
   */
  private final static List<PresentationField> getPresentationFieldDefs() throws ASPLException {
    return Arrays.asList(//
        new PresentationField(AM_LOWER_LIMIT, IEEEDoubleType.class, Locale.ENGLISH, "", false, 1, PresentationFieldIOMode.IN, "", "", "inputtext", null), //
        new PresentationField(AM_UPPER_LIMIT, IEEEDoubleType.class, Locale.ENGLISH, "", false, 2, PresentationFieldIOMode.IN, "", "", "inputtext", null), //
        new PresentationField("NONZEROBONUSONLY", Logical.class, Locale.ENGLISH, "", false, 11, PresentationFieldIOMode.IN, "", "", "", null), //
        new PresentationField(GRADELIST, be.ASPL.presentationlayer.List.class, Locale.ENGLISH, null, false, -1, PresentationFieldIOMode.OUT, "", "", "", getPresentationFieldsMap(//
            new PresentationField(SalaryGradesWebClientFunction.NR_SGRD, IntegerType.class, Locale.ENGLISH, "", false, -1, PresentationFieldIOMode.OUT, "", "", "", null), //
            new PresentationField(SalaryGradesWebClientFunction.AM_LOWER_LIMIT, IEEEDoubleType.class, Locale.ENGLISH, "", false, -1, PresentationFieldIOMode.OUT, "", "", "", null), //
            new PresentationField(SalaryGradesWebClientFunction.AM_UPPER_LIMIT, IEEEDoubleType.class, Locale.ENGLISH, "", false, -1, PresentationFieldIOMode.OUT, "", "", "", null), //
            new PresentationField(SalaryGradesWebClientFunction.AM_BONUS, IEEEDoubleType.class, Locale.ENGLISH, "", false, -1, PresentationFieldIOMode.OUT, "", "", "", null)//
        ))//
    );
  }
  /**
   * Private copies of two field names. Their strings must equal the constants SalaryGradesOverview
   * inherits, because the function looks fields up by those names.
   */
  private static final String AM_LOWER_LIMIT = "AM_LOWER_LIMIT";

  private static final String AM_UPPER_LIMIT = "AM_UPPER_LIMIT";

  private static final List<String> ACTIONS = Arrays.asList(//
  );

  /**
   * SalaryGradesOverview uses this name both to find the list's field definition and to set its
   * value.
   */
  static final String GRADELIST = "GRADELIST";

  public SalaryGradesOverviewPresentation() throws ASPLException {
    super(SalaryGradesOverviewPresentation.class.getSimpleName(), getPresentationFieldDefs(), ACTIONS);
  }

}
