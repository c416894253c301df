/*
 * Enumeration of two labels, Delete and Insert, in that order.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.NumberedEnumerationType;

public class OperationTypeEnum extends NumberedEnumerationType {

  public OperationTypeEnum() {
    super(new String[] { "Delete", "Insert" });
  }

}
