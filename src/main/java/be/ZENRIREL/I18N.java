/*
 * Looks up application texts in the I18N resource bundle beside this class; the shared Localizer
 * instance delegates to that same static lookup.
 */
package be.ZENRIREL;

import be.SIRAPRISE.util.Localizer;

import java.util.Locale;
import java.util.ResourceBundle;

/**
 * The application's texts, from the resource bundle I18N beside this class.
 */
final class I18N implements Localizer {

  private static final Localizer instance = new I18N();

  static Localizer getInstance() {
    return instance;
  }

  static String getString(Locale locale, String key) {
    // A key that is missing from the bundle throws MissingResourceException.
    return ResourceBundle.getBundle(I18N.class.getName(), locale).getString(key);
  }

  @Override
  public String getLocalizedString(Locale locale, String key) {
    return getString(locale, key);
  }

}
