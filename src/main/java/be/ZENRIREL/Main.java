/*
 * Function shown through MainPresentation whose presentation logic does nothing;
 * leaveFunctionOnExit is false, as in the overview functions.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.InitialPresentation;
import be.ASPL.presentationlayer.OnLinePresentationFunctionCharacteristics;

@InitialPresentation(initialPresentationClass = MainPresentation.class)
@OnLinePresentationFunctionCharacteristics(descriptionLocalizationKey = "Main.Text", leaveFunctionOnExit = false)
public class Main extends ZENRIRELWebClientFunction {

  @Override
  public void doPresentationLogic() {
  }

}
