package be.ASPL.presentationlayer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the be.ASPL presentation layer: the presentation a function shows first.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InitialPresentation {

  Class<? extends Presentation> initialPresentationClass();

}
