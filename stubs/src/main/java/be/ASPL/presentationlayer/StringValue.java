package be.ASPL.presentationlayer;

/**
 * Stand-in for the be.ASPL presentation layer: the value of a field, text.
 */
public final class StringValue {

  private final String value;

  public StringValue(String value) {
    this.value = value;
  }

  public String getString() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

}
