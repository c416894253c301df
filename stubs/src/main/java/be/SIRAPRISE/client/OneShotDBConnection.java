/*
 * Signs the UTF-8 bytes of the client name once for each signing algorithm, then opens the H2
 * connection. The overridden endTransaction closes the connection even when the commit or rollback
 * fails, so each instance serves only one transaction.
 */
package be.SIRAPRISE.client;

import be.SIRAPRISE.messages.CommunicationProtocolException;
import be.SIRAPRISE.messages.ErrorMessageException;
import be.SIRAPRISE.util.NotFoundException;
import be.SIRAPRISE.util.Signer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Set;

/**
 * Stand-in for the be.SIRAPRISE library: a connection for one transaction, closed when the
 * transaction ends. Before it connects, the client signs its opening message with each of its
 * signing algorithms; the server's check of the signatures is not rebuilt, nor is encryption.
 */
public final class OneShotDBConnection extends DBConnection {

  public OneShotDBConnection(SiraPriseServer server, Set<String> signingAlgorithmNames, String clientName, Set<String> cryptoAlgorithmNames, Signer signer)
      throws IOException, CommunicationProtocolException, DBException {
    super(connect(server, signingAlgorithmNames, clientName, signer));
  }

  private static Connection connect(SiraPriseServer server, Set<String> signingAlgorithmNames, String clientName, Signer signer)
      throws IOException, CommunicationProtocolException, DBException {
    final byte[] openingMessage = clientName.getBytes(StandardCharsets.UTF_8);
    for (final String algorithmName : signingAlgorithmNames) {
      try {
        signer.sign(Signature.getInstance(algorithmName), openingMessage);
      } catch (GeneralSecurityException | NotFoundException e) {
        throw new DBException("Signing with " + algorithmName + " failed: " + e);
      }
    }
    try {
      return DriverManager.getConnection("jdbc:h2:tcp://" + server.host + ":" + server.port + "/mem:db", "sa", "");
    } catch (SQLException e) {
      if (e.getCause() instanceof IOException) {
        throw (IOException) e.getCause();
      }
      if (e.getErrorCode() == org.h2.api.ErrorCode.DRIVER_VERSION_ERROR_2) {
        throw new CommunicationProtocolException(e.getMessage());
      }
      throw new DBException(e.getMessage());
    }
  }

  @Override
  ErrorMessageException endTransaction(SQLException failure) throws ErrorMessageException, ConnectionClosedException {
    try {
      return super.endTransaction(failure);
    } finally {
      close();
    }
  }

}
