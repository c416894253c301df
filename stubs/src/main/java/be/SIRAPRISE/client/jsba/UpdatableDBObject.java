package be.SIRAPRISE.client.jsba;

/**
 * Stand-in for the be.SIRAPRISE library: a JSBA object that keeps the state it had before it was
 * changed.
 */
public interface UpdatableDBObject {

  UpdatableDBObject getPreUpdateState();

  void setPreUpdateState();

}
