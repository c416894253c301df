package be.ASPL.presentationlayer;

/**
 * Stand-in for the be.ASPL presentation layer: the type of a field holding a table of rows, whose columns are its sub-fields.
 */
public final class List {
}
