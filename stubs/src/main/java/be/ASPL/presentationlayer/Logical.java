package be.ASPL.presentationlayer;

/**
 * Stand-in for the be.ASPL presentation layer: the type of a field holding true or false, shown as a checkbox.
 */
public final class Logical {
}
