package be.ASPL.presentationlayer;

/**
 * Stand-in for the be.ASPL presentation layer: the value of a field, a whole number.
 */
public final class IntegerValue {

  private final long value;

  public IntegerValue(long value) {
    this.value = value;
  }

  public long getLong() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

}
