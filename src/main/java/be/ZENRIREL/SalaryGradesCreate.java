package be.ZENRIREL;

import be.ASPL.presentationlayer.InitialPresentation;
import be.ASPL.presentationlayer.OnLinePresentationFunctionCharacteristics;

/**
 * Unlike the overview functions, this one leaves the function on exit. Its presentation logic is
 * empty.
 */
@InitialPresentation(initialPresentationClass = SalaryGradesCreatePresentation.class)
@OnLinePresentationFunctionCharacteristics(descriptionLocalizationKey = "GradesCreate.Text", leaveFunctionOnExit = true)
public class SalaryGradesCreate extends SalaryGradesWebClientFunction {

  @Override
  public void doPresentationLogic() {
  }

}
