package be.SIRAPRISE.client;

import be.SIRAPRISE.util.MyProperties;

import java.util.Properties;

/**
 * Stand-in for the be.SIRAPRISE library: the settings of the monitor connection.
 */
public final class DBMonitorConnectionProperties extends MyProperties {

  private static final long serialVersionUID = 1L;

  private static final DBMonitorConnectionProperties instance = new DBMonitorConnectionProperties();

  public static Properties getInstance() {
    return instance;
  }

  private DBMonitorConnectionProperties() {
    super(null);
  }

}
