package be.ASPL.presentationlayer;

import be.SIRAPRISE.util.Localizer;

import java.text.MessageFormat;
import java.util.Locale;

/**
 * Stand-in for the be.ASPL presentation layer: an application's failure, whose message is the
 * text of a key, with its parameters, in the application's Localizer.
 */
public class ASPLApplicationException extends ASPLException {

  private static final long serialVersionUID = 1L;

  private final transient Localizer localizer;
  private final String[] parameters;

  public ASPLApplicationException(Localizer localizer, String key, String[] parameters) {
    super(key);
    this.localizer = localizer;
    this.parameters = parameters;
  }

  @Override
  public String getText(Locale locale) {
    return MessageFormat.format(localizer.getLocalizedString(locale, getMessage()), (Object[]) parameters);
  }

}
