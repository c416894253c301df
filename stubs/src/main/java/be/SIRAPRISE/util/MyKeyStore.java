package be.SIRAPRISE.util;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * Stand-in for the be.SIRAPRISE library's key store access.
 */
public final class MyKeyStore {

  /**
   * Loads the key store of a class: the file named after it, beside it on the class path
   * (WebClientSigner.jks for be.ZENRIREL.WebClientSigner).
   */
  public static KeyStore getKeyStore(Class<?> owner) throws KeyStoreException, NoSuchAlgorithmException, CertificateException, IOException {
    final String name = owner.getSimpleName() + ".jks";
    try (InputStream in = owner.getResourceAsStream(name)) {
      if (in == null) {
        throw new FileNotFoundException(name);
      }
      final KeyStore keyStore = KeyStore.getInstance("JKS");
      keyStore.load(in, null);
      return keyStore;
    }
  }

}
