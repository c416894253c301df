package be.SIRAPRISE.client.jsba;

import be.SIRAPRISE.client.NoUpdatesException;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Stand-in for the be.SIRAPRISE library: a JSBA object whose commands are built from its class's
 * annotations, the relvar from {@link Relvars} and each attribute's value from its
 * {@link GetterMethod}.
 */
public abstract class AbstractUpdatableDBObject implements UpdatableDBObject {

  /**
   * The attribute values of this object's tuple in the relvar, by attribute name.
   */
  private Map<String, Object> getTuple(String relvarName) {
    final Map<String, Object> tuple = new LinkedHashMap<>();
    for (final Method method : getClass().getMethods()) {
      final GetterMethod getterMethod = method.getAnnotation(GetterMethod.class);
      if (getterMethod != null && Arrays.asList(getterMethod.relvarNames()).contains(relvarName)) {
        try {
          tuple.put(getterMethod.attributeDefs()[0].attributeName(), method.invoke(this));
        } catch (ReflectiveOperationException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    return tuple;
  }

  private String getRelvarName() {
    return getClass().getAnnotation(Relvars.class).relvarNames()[0];
  }

  /**
   * "ATTRIBUTE = ?" for each attribute of the tuple, joined by the separator.
   */
  private static String getEqualities(Map<String, Object> tuple, String separator) {
    return tuple.keySet().stream().map(attributeName -> attributeName + " = ?").collect(Collectors.joining(separator));
  }

  /**
   * Adds this object's tuple to its relvar.
   */
  public final DmlCommand dbAddCommand() {
    final Map<String, Object> tuple = getTuple(getRelvarName());
    return new DmlCommand("INSERT INTO " + getRelvarName() + " (" + String.join(", ", tuple.keySet()) + ") VALUES ("
        + String.join(", ", Collections.nCopies(tuple.size(), "?")) + ")", new ArrayList<>(tuple.values()));
  }

  /**
   * Deletes this object's tuple from its relvar.
   */
  public final DmlCommand dbDeleteCommand() {
    final Map<String, Object> tuple = getTuple(getRelvarName());
    return new DmlCommand("DELETE FROM " + getRelvarName() + " WHERE " + getEqualities(tuple, " AND "), new ArrayList<>(tuple.values()));
  }

  /**
   * Turns the tuple of the pre-update state into this object's current values.
   *
   * @throws NoUpdatesException when no value differs
   */
  public final DmlUpdateCommand dbUpdateCommand(String relvarName) throws NoUpdatesException {
    final Map<String, Object> before = ((AbstractUpdatableDBObject) getPreUpdateState()).getTuple(relvarName);
    final Map<String, Object> after = getTuple(relvarName);
    if (before.equals(after)) {
      throw new NoUpdatesException("No value of " + relvarName + " changes");
    }
    final List<Object> values = new ArrayList<>(after.values());
    values.addAll(before.values());
    return new DmlUpdateCommand("UPDATE " + relvarName + " SET " + getEqualities(after, ", ") + " WHERE "
        + getEqualities(before, " AND "), values);
  }

}
