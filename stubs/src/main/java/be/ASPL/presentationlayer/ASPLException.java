package be.ASPL.presentationlayer;

import java.util.Locale;

/**
 * Stand-in for the be.ASPL presentation layer: a failure shown to the user as a message.
 */
public class ASPLException extends Exception {

  private static final long serialVersionUID = 1L;

  public ASPLException(String message) {
    super(message);
  }

  /**
   * The message in the user's language.
   */
  public String getText(Locale locale) {
    return getMessage();
  }

}
