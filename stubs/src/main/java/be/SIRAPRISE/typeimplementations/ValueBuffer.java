package be.SIRAPRISE.typeimplementations;

/**
 * Stand-in for the be.SIRAPRISE library: the encoded bytes of a value as the server sends it.
 */
public final class ValueBuffer {

  final byte[] bytes;

  public ValueBuffer(byte[] bytes) {
    this.bytes = bytes;
  }

}
