/*
 * Gives one shared settings object, empty and with no defaults.
 */
package be.SIRAPRISE.typeimplementations;

import be.SIRAPRISE.util.MyProperties;

import java.util.Properties;

/**
 * Stand-in for the be.SIRAPRISE library: the settings of the operator implementations.
 */
public final class OperatorImplementationsManagerProperties extends MyProperties {

  private static final long serialVersionUID = 1L;

  private static final OperatorImplementationsManagerProperties instance = new OperatorImplementationsManagerProperties();

  public static Properties getInstance() {
    return instance;
  }

  private OperatorImplementationsManagerProperties() {
    super(null);
  }

}
