/*
 * Presentation for Main with no fields and no actions; the constructor registers it under the
 * class's simple name, as the other presentations do.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.Presentation;
import be.ASPL.presentationlayer.PresentationField;

import java.util.Arrays;
import java.util.List;

public class MainPresentation extends Presentation {

  private final static List<PresentationField> getPresentationFieldDefs() {
    return Arrays.asList(//
    );
  }
  private static final List<String> ACTIONS = Arrays.asList(//
  );

  public MainPresentation() {
    super(MainPresentation.class.getSimpleName(), getPresentationFieldDefs(), ACTIONS);
  }

}
