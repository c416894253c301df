package be.SIRAPRISE.util;

import java.util.Locale;

/**
 * Stand-in for the be.SIRAPRISE library's Localizer: gives the text of a key in a locale.
 */
public interface Localizer {

  String getLocalizedString(Locale locale, String key);

}
