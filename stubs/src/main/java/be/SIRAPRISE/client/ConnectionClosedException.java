package be.SIRAPRISE.client;

/**
 * Stand-in for the be.SIRAPRISE library: the connection is closed.
 */
public class ConnectionClosedException extends Exception {

  private static final long serialVersionUID = 1L;

  public ConnectionClosedException(String message) {
    super(message);
  }

}
