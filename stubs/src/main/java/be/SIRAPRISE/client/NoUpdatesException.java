package be.SIRAPRISE.client;

/**
 * Stand-in for the be.SIRAPRISE library: an update that changes no value.
 */
public class NoUpdatesException extends Exception {

  private static final long serialVersionUID = 1L;

  public NoUpdatesException(String message) {
    super(message);
  }

}
