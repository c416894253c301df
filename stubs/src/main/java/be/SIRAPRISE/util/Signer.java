package be.SIRAPRISE.util;

import java.security.InvalidKeyException;
import java.security.Signature;
import java.security.SignatureException;

/**
 * Stand-in for the be.SIRAPRISE library's Signer: signs the messages a client sends.
 */
public interface Signer {

  byte[] sign(Signature signature, byte[] signMessage) throws InvalidKeyException, SignatureException, NotFoundException;

}
