package be.ASPL.presentationlayer;

/**
 * Stand-in for the be.ASPL presentation layer: the type of a field holding floating-point numbers.
 */
public final class IEEEDoubleType {
}
