package be.SIRAPRISE.client;

import be.SIRAPRISE.util.MyProperties;

import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Stand-in for the be.SIRAPRISE library: the settings of the database connection.
 */
public final class DBConnectionProperties extends MyProperties {

  private static final long serialVersionUID = 1L;

  private static final DBConnectionProperties instance = new DBConnectionProperties();

  public static Properties getInstance() {
    return instance;
  }

  private DBConnectionProperties() {
    super(null);
  }

  public static Set<String> getSigningAlgorithmNameSet(String names) {
    return getNameSet(names);
  }

  public static Set<String> getCryptoAlgorithmNameSet(String names) {
    return getNameSet(names);
  }

  /**
   * The names of a comma-separated list, less blanks and empty names.
   */
  private static Set<String> getNameSet(String names) {
    final Set<String> nameSet = new LinkedHashSet<>();
    for (final String name : names.split(",")) {
      if (!name.trim().isEmpty()) {
        nameSet.add(name.trim());
      }
    }
    return nameSet;
  }

}
