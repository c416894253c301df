/*
 * Starts its own Application with a database and signing settings. It requests the job overview
 * first without the web client's key store, then after creating the store with keytool, all within
 * one run of the application. The test therefore expects the key to be looked for on each
 * connection attempt, not only at start.
 */
package be.ZENRIREL;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

/**
 * With SIGNINGALGORITHMS set, the web client connects only when it can sign with its key, whose
 * password is the setting SIGNERKEYPASSWORD.
 */
class SigningTest {

  private static final File KEY_STORE = new File("target/test-classes/be/ZENRIREL/WebClientSigner.jks");

  @Test
  void theJobPagesWorkOnlyWithTheWebClientsKey() throws Exception {
    // Deleting a store left by an earlier run makes the first request go without a key.
    KEY_STORE.delete();
    final Application application = new Application(true, "SIGNINGALGORITHMS", "SHA256withRSA", "SIGNERKEYPASSWORD", "Kept elsewhere");
    try {
      assertTrue(application.get("/JobsOverview.wfn").contains("The database server cannot be reached"));
      // The store password equals SIGNERKEYPASSWORD, and the alias ends with the algorithm named
      // in SIGNINGALGORITHMS.
      final Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", KEY_STORE.getPath(),
          "-storepass", "Kept elsewhere", "-alias", "AM4DPWEBCLIENTSHA256withRSA", "-keyalg", "RSA", "-dname", "CN=AM4DPWEBCLIENT").inheritIO().start();
      // Exit code 0 means keytool created the store.
      assertEquals(0, keytool.waitFor());
      final String page = application.get("/JobsOverview.wfn");
      assertTrue(page.contains("<h1>Jobs</h1>") && !page.contains("class=\"message\""), page);
    } finally {
      application.stop();
    }
  }

}
