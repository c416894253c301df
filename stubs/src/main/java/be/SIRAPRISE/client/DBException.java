package be.SIRAPRISE.client;

/**
 * Stand-in for the be.SIRAPRISE library: the server refused the connection.
 */
public class DBException extends Exception {

  private static final long serialVersionUID = 1L;

  public DBException(String message) {
    super(message);
  }

}
