package be.ASPL.presentationlayer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the be.ASPL presentation layer: the fields a function shows, in their order.
 */
public class Presentation {

  final List<PresentationField> fields;

  public Presentation(String name, List<PresentationField> fields, List<String> actions) {
    this.fields = fields;
  }

  /**
   * The sub-fields of a list field, the columns of its rows, by name.
   */
  public static Map<String, PresentationField> getPresentationFieldsMap(PresentationField... fields) {
    final Map<String, PresentationField> fieldsMap = new LinkedHashMap<>();
    for (final PresentationField field : fields) {
      fieldsMap.put(field.name, field);
    }
    return fieldsMap;
  }

  public final PresentationField getPresentationField(String name) {
    return getPresentationFieldsMap(fields.toArray(new PresentationField[0])).get(name);
  }

}
