package be.SIRAPRISE.util;

/**
 * Stand-in for the be.SIRAPRISE library's snapshot isolation setting of a transaction.
 */
public enum SnapShotIsolationMode {
  OFF
}
