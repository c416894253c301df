/*
 * Defines the input form that SalaryGradesCreate reads. The types chosen here fix the value
 * classes that function casts to: IntegerValue for NR_SGRD and IEEEDoubleValue for the amounts.
 * Changing a type here without changing the matching cast there breaks the create.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLException;
import be.ASPL.presentationlayer.IEEEDoubleType;
import be.ASPL.presentationlayer.IntegerType;
import be.ASPL.presentationlayer.Presentation;
import be.ASPL.presentationlayer.PresentationField;
import be.ASPL.presentationlayer.PresentationFieldIOMode;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * One mandatory input per grade attribute: NR_SGRD as an integer, and the limits and bonus as
 * doubles. The field names are the same constants the overview uses as list columns.
 */
public final class SalaryGradesCreatePresentation extends Presentation {

  /**
   * The fifth argument is true here, while the overview's optional filter fields pass false; that
   * is why SalaryGradesCreate can read each value without a null check.
   */
  private final static List<PresentationField> getPresentationFieldDefs() throws ASPLException {
    return Arrays.asList(//
        new PresentationField(SalaryGradesWebClientFunction.NR_SGRD, IntegerType.class, Locale.ENGLISH, "", true, -1, PresentationFieldIOMode.IN, "", "", "", null), //
        new PresentationField(SalaryGradesWebClientFunction.AM_LOWER_LIMIT, IEEEDoubleType.class, Locale.ENGLISH, "", true, -1, PresentationFieldIOMode.IN, "", "", "", null), //
        new PresentationField(SalaryGradesWebClientFunction.AM_UPPER_LIMIT, IEEEDoubleType.class, Locale.ENGLISH, "", true, -1, PresentationFieldIOMode.IN, "", "", "", null), //
        new PresentationField(SalaryGradesWebClientFunction.AM_BONUS, IEEEDoubleType.class, Locale.ENGLISH, "", true, -1, PresentationFieldIOMode.IN, "", "", "", null)//
    );
  }
  /**
   * Passed to the constructor empty, so the form declares no actions.
   */
  private static final List<String> ACTIONS = Arrays.asList(//
  );

  /**
   * Registers the presentation under this class's simple name.
   */
  public SalaryGradesCreatePresentation() throws ASPLException {
    super(SalaryGradesCreatePresentation.class.getSimpleName(), getPresentationFieldDefs(), ACTIONS);
  }

}
