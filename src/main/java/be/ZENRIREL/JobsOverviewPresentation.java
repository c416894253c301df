/*
 * Defines the jobs overview form: an optional text input for the name pattern and an output list
 * whose single column is NM_JOB, the attribute JobsOverview filters on.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLException;
import be.ASPL.presentationlayer.Presentation;
import be.ASPL.presentationlayer.PresentationField;
import be.ASPL.presentationlayer.PresentationFieldIOMode;
import be.ASPL.presentationlayer.StringType;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class JobsOverviewPresentation extends Presentation {

  private final static List<PresentationField> getPresentationFieldDefs() throws ASPLException {
    return Arrays.asList(//
        new PresentationField(NAMEPATTERN, StringType.class, Locale.ENGLISH, "", false, 1, PresentationFieldIOMode.IN, "", "", "inputlongtext", null), //
        new PresentationField(JOBLIST, be.ASPL.presentationlayer.List.class, Locale.ENGLISH, null, false, -1, PresentationFieldIOMode.OUT, "", "", "", getPresentationFieldsMap(//
            new PresentationField(JobsWebClientFunction.NM_JOB, StringType.class, Locale.ENGLISH, "", false, -1, PresentationFieldIOMode.OUT, "", "", "", null)//
        ))//
    );
  }
  /**
   * Passed to the constructor empty, so the presentation declares no actions.
   */
  private static final List<String> ACTIONS = Arrays.asList(//
  );

  /**
   * JobsOverview uses these names to read the pattern and to find and set the list.
   */
  static final String NAMEPATTERN = "NAMEPATTERN";

  static final String JOBLIST = "JOBLIST";

  public JobsOverviewPresentation() throws ASPLException {
    super(JobsOverviewPresentation.class.getSimpleName(), getPresentationFieldDefs(), ACTIONS);
  }

}
