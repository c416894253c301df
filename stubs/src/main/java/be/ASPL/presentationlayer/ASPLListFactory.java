package be.ASPL.presentationlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the be.ASPL presentation layer: makes the rows of a list field.
 */
public final class ASPLListFactory {

  /**
   * One row for each tuple of a query result, holding the value of each of the list's columns.
   */
  public static List<Map<String, Object>> getASPLListValue(PresentationField listField, List<Map<String, Object>> relation, UserData userData, Locale locale) {
    final List<Map<String, Object>> rows = new ArrayList<>();
    for (final Map<String, Object> tuple : relation) {
      final Map<String, Object> row = new LinkedHashMap<>();
      for (final PresentationField column : listField.subFields.values()) {
        row.put(column.name, column.getValue(tuple.get(column.name)));
      }
      rows.add(row);
    }
    return rows;
  }

}
