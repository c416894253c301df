package be.ASPL.presentationlayer;

/**
 * Stand-in for the be.ASPL presentation layer: the type of a field holding whole numbers.
 */
public final class IntegerType {
}
