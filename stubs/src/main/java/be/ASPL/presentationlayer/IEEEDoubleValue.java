package be.ASPL.presentationlayer;

/**
 * Stand-in for the be.ASPL presentation layer: the value of a field, a floating-point number.
 */
public final class IEEEDoubleValue {

  private final double value;

  public IEEEDoubleValue(double value) {
    this.value = value;
  }

  public double getDouble() {
    return value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

}
