package be.SIRAPRISE.client;

import be.SIRAPRISE.util.MyProperties;

import java.util.Properties;

/**
 * Stand-in for the be.SIRAPRISE library: the settings of the client's type implementations.
 */
public final class ClientSideTypeImplementationsManagerProperties extends MyProperties {

  private static final long serialVersionUID = 1L;

  private static final ClientSideTypeImplementationsManagerProperties instance = new ClientSideTypeImplementationsManagerProperties();

  public static Properties getInstance() {
    return instance;
  }

  private ClientSideTypeImplementationsManagerProperties() {
    super(null);
  }

}
