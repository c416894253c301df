package be.SIRAPRISE.util;

import java.util.Properties;

/**
 * Stand-in for the be.SIRAPRISE library's settings: plain Properties over their defaults.
 */
public class MyProperties extends Properties {

  private static final long serialVersionUID = 1L;

  public MyProperties(Properties defaults) {
    super(defaults);
  }

}
