package be.SIRAPRISE.client.jsba;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the be.SIRAPRISE library: the relvars of a JSBA class.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Relvars {

  String[] relvarNames();

}
