package be.SIRAPRISE.typeimplementations;

import be.SIRAPRISE.util.MyProperties;

import java.util.Properties;

/**
 * Stand-in for the be.SIRAPRISE library: the settings of the type implementations.
 */
public final class TypeImplementationsManagerProperties extends MyProperties {

  private static final long serialVersionUID = 1L;

  private static final TypeImplementationsManagerProperties instance = new TypeImplementationsManagerProperties();

  public static Properties getInstance() {
    return instance;
  }

  private TypeImplementationsManagerProperties() {
    super(null);
  }

}
