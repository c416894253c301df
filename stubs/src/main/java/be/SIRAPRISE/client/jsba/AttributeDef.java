package be.SIRAPRISE.client.jsba;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the be.SIRAPRISE library: an attribute of a relvar, read or set by a JSBA method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AttributeDef {

  String attributeName();

  boolean requiresEscaping();

  String typeName();

}
