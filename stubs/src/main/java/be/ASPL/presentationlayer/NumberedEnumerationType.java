package be.ASPL.presentationlayer;

/**
 * Stand-in for the be.ASPL presentation layer: the type of a field holding one of some names,
 * numbered in their order.
 */
public class NumberedEnumerationType {

  private final String[] names;

  public NumberedEnumerationType(String[] names) {
    this.names = names;
  }

}
