package be.ASPL.presentationlayer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the be.ASPL presentation layer: a function's description key, and whether it ends once its logic has run.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface OnLinePresentationFunctionCharacteristics {

  boolean leaveFunctionOnExit();

  String descriptionLocalizationKey();

}
