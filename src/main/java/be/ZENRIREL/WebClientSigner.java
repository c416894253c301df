package be.ZENRIREL;

import be.SIRAPRISE.util.MyKeyStore;
import be.SIRAPRISE.util.NotFoundException;
import be.SIRAPRISE.util.Signer;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Implements a Signer using private keys from the key store, one per signature algorithm
 *
 */
final class WebClientSigner implements Signer {

  /**
   * One shared instance, created when the class loads. Callers obtain it through getInstance.
   */
  private static Signer instance = new WebClientSigner();

  static Signer getInstance() {
    return instance;
  }

  /**
   * Keys are cached by algorithm name for the lifetime of the instance, so the key store is read
   * once per algorithm. Request threads share the instance, so getPrivateKey is synchronized.
   */
  private HashMap<String, PrivateKey> privateKeysPerAlgorithm = new HashMap<>();

  /**
   * The alias is the prefix plus the algorithm, e.g. SHA256withRSA gives
   * AM4DPWEBCLIENTSHA256withRSA. The key password is the setting SIGNERKEYPASSWORD, by default this
   * class's simple name.
   */
  private synchronized PrivateKey getPrivateKey(final String algorithmName) throws NotFoundException {
    PrivateKey privateKey = privateKeysPerAlgorithm.get(algorithmName);
    if (privateKey == null) {
      try {
        final KeyStore jks = MyKeyStore.getKeyStore(getClass());
        privateKey = (PrivateKey) jks.getKey("AM4DPWEBCLIENT" + algorithmName,
            ZENRIRELWebClientFunctionProperties.getInstance().getProperty("SIGNERKEYPASSWORD", getClass().getSimpleName()).toCharArray());
        privateKeysPerAlgorithm.put(algorithmName, privateKey);
      } catch (final KeyStoreException e) {
        // Every key store failure is reported as NotFoundException. Its text is the exception
        // class name, followed by "-message" when a message exists.
        throw new NotFoundException(e.getClass().getName() + (e.getMessage() != null ? ('-' + e.getMessage()) : ""));
      } catch (final NoSuchAlgorithmException e) {
        throw new NotFoundException(e.getClass().getName() + (e.getMessage() != null ? ('-' + e.getMessage()) : ""));
      } catch (final CertificateException e) {
        throw new NotFoundException(e.getClass().getName() + (e.getMessage() != null ? ('-' + e.getMessage()) : ""));
      } catch (final IOException e) {
        throw new NotFoundException(e.getClass().getName() + (e.getMessage() != null ? ('-' + e.getMessage()) : ""));
      } catch (final UnrecoverableKeyException e) {
        throw new NotFoundException(e.getClass().getName() + (e.getMessage() != null ? ('-' + e.getMessage()) : ""));
      }
    }
    return privateKey;
  }

  @Override
  public final byte[] sign(final Signature signature, final byte[] signMessage) throws InvalidKeyException, SignatureException, NotFoundException {
    // The key is selected by the Signature's algorithm name, so each algorithm needs its own key
    // store entry.
    signature.initSign(getPrivateKey(signature.getAlgorithm()));
    signature.update(signMessage);
    return signature.sign();
  }

  public byte[] decryptSecret(final Signature signature, final String cipherInfoCipherName, final byte[] encryptedSecret)
      throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, NotFoundException, IllegalBlockSizeException, BadPaddingException {
    final Cipher cipher = Cipher.getInstance(cipherInfoCipherName);
    // The private key is chosen by the signature algorithm, not by the cipher name. The cipher
    // name only selects the transformation.
    cipher.init(Cipher.DECRYPT_MODE, getPrivateKey(signature.getAlgorithm()));
    return cipher.doFinal(encryptedSecret);
  }

}
