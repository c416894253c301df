package be.SIRAPRISE.client;

/**
 * Stand-in for the be.SIRAPRISE library's transaction modes.
 */
public enum TransactionMode {
  READONLY
}
