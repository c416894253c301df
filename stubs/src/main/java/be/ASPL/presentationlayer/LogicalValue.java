package be.ASPL.presentationlayer;

/**
 * Stand-in for the be.ASPL presentation layer: the value of a field, true or false.
 */
public final class LogicalValue {

  private final boolean value;

  public LogicalValue(boolean value) {
    this.value = value;
  }

  public boolean getValue() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

}
