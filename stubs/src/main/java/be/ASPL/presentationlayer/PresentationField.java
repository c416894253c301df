package be.ASPL.presentationlayer;

import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the be.ASPL presentation layer: a field of a presentation, with its type.
 */
public final class PresentationField {

  final String name;
  final Class<?> type;
  final boolean mandatory;
  final PresentationFieldIOMode ioMode;
  final String cssClass;
  /** The columns of a list field, else null. */
  final Map<String, PresentationField> subFields;

  public PresentationField(String name, Class<?> type, Locale locale, String regex, boolean mandatory, int size, PresentationFieldIOMode ioMode,
      String s1, String s2, String cssClass, Map<String, PresentationField> subFields) {
    this.name = name;
    this.type = type;
    this.mandatory = mandatory;
    this.ioMode = ioMode;
    this.cssClass = cssClass;
    this.subFields = subFields;
  }

  /**
   * The field's value for a text entered, a database value, or a Boolean for a checkbox.
   *
   * @throws NumberFormatException when a text entered is not a number of the field's type
   */
  Object getValue(Object value) {
    if (value == null) {
      return null;
    }
    if (type == IntegerType.class) {
      return new IntegerValue(value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString().trim()));
    }
    if (type == IEEEDoubleType.class) {
      return new IEEEDoubleValue(value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim()));
    }
    if (type == Logical.class) {
      return new LogicalValue((Boolean) value);
    }
    return new StringValue(value.toString());
  }

}
