package be.SIRAPRISE.client;

/**
 * Stand-in for the be.SIRAPRISE library: the address of a database server.
 */
public final class SiraPriseServer {

  final String host;
  final int port;
  private final int monitorPort;

  public SiraPriseServer(String host, int port, int monitorPort) {
    this.host = host;
    this.port = port;
    this.monitorPort = monitorPort;
  }

  @Override
  public String toString() {
    return host + "/" + port + " (monitor " + monitorPort + ")";
  }

}
