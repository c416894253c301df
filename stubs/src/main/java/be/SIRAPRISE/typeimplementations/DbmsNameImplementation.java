package be.SIRAPRISE.typeimplementations;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the be.SIRAPRISE library: the NAME type, whose values are sent as UTF-8 text.
 */
public final class DbmsNameImplementation {

  public static String getJavaString(ValueBuffer valueBuffer) {
    return new String(valueBuffer.bytes, StandardCharsets.UTF_8);
  }

}
