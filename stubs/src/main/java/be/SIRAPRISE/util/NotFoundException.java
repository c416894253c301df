package be.SIRAPRISE.util;

/**
 * Stand-in for the be.SIRAPRISE library's NotFoundException.
 */
public class NotFoundException extends Exception {

  private static final long serialVersionUID = 1L;

  public NotFoundException(String message) {
    super(message);
  }

}
