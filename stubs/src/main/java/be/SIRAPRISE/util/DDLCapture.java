package be.SIRAPRISE.util;

/**
 * Stand-in for the be.SIRAPRISE library's DDL capture setting of a transaction.
 */
public enum DDLCapture {
  OFF
}
