package be.SIRAPRISE.client.jsba;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the be.SIRAPRISE library: a getter of a JSBA class, with the attributes it gives in which relvars.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GetterMethod {

  String[] relvarNames();

  AttributeDef[] attributeDefs();

}
