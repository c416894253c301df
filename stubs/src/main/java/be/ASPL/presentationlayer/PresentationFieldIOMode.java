package be.ASPL.presentationlayer;

/**
 * Stand-in for the be.ASPL presentation layer: whether a field is entered or only shown.
 */
public enum PresentationFieldIOMode {
  IN, OUT
}
