/*
 * Base class for the web client functions, holding the connection settings they share and the
 * error mapping they use. A static initializer reads the application properties once into static
 * fields: server host and ports, signing and encryption algorithm sets, and a Signer, then logs
 * them. Subclasses call getDBConnection for a fresh connection per use case and
 * getASPLApplicationException to turn server error messages into localized exceptions.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLApplicationException;
import be.ASPL.presentationlayer.OnLinePresentationFunction;
import be.SIRAPRISE.client.DBConnection;
import be.SIRAPRISE.client.DBConnectionProperties;
import be.SIRAPRISE.client.DBException;
import be.SIRAPRISE.client.OneShotDBConnection;
import be.SIRAPRISE.client.SiraPriseServer;
import be.SIRAPRISE.messages.CommunicationProtocolException;
import be.SIRAPRISE.messages.ErrorMessageException;
import be.SIRAPRISE.messages.ServerErrorMessage;
import be.SIRAPRISE.util.Localizer;
import be.SIRAPRISE.util.Signer;

import java.io.IOException;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * abstract ZENRIREL basic web client function
 *
 */
abstract class ZENRIRELWebClientFunction extends OnLinePresentationFunction {

    /**
     * Set once in the static initializer and shared by every connection that getDBConnection
     * opens.
     */
    private static SiraPriseServer host;
    /**
     * Chosen in the static initializer from SIGNERCLASSNAME, with WebClientSigner as the fallback.
     */
    private static Signer webClientSigner;
    private static final String SIGNERCLASSNAME = "SIGNERCLASSNAME";

    /**
     * The client name with which this web client connects to the server.
     */
    static final String clientName = "AM4DPWEBCLIENT";

    /**
     * The set of signing algorithm names which are declared to be available to
     * sign the messages between client and SIRA-PRISE(TM)
     */
    static Set<String> clientSigningAlgorithmNames;

    /**
     * The set of encryption algorithm names that are available for encryption
     * by the client.
     */
    static Set<String> cryptoAlgorithmNames;

    static {
        Properties properties = ZENRIRELWebClientFunctionProperties.getInstance();
        // The SIGNINGALGORITHMS and CRYPTOALGORITHMS values are parsed into name sets by
        // DBConnectionProperties.
        clientSigningAlgorithmNames = DBConnectionProperties.getSigningAlgorithmNameSet(
                properties.getProperty("SIGNINGALGORITHMS", ""));
        cryptoAlgorithmNames = DBConnectionProperties.getCryptoAlgorithmNameSet(
                properties.getProperty("CRYPTOALGORITHMS", ""));

        // Missing entries fall back to localhost, port 50000 and monitor port 50002; a PORT value
        // such as "5x" throws NumberFormatException, which makes the class fail to initialize.
        host = new SiraPriseServer(
                properties.getProperty("HOST", "localhost"),
                Integer.parseInt(properties.getProperty("PORT", "50000")),
                Integer.parseInt(properties.getProperty("MONITORPORT", "50002")));

        String siraPriseWebClientSignerClassName = properties.getProperty(SIGNERCLASSNAME, WebClientSigner.class.getName());
        try {
            // Any failure, such as an unknown class name, a class without an accessible
            // no-argument constructor or one that is not a Signer, is logged at INFO and replaced
            // by the shared WebClientSigner instance.
            webClientSigner = (Signer) ZENRIRELWebClientFunction.class.getClassLoader().loadClass(siraPriseWebClientSignerClassName).newInstance();
        } catch (Exception e) {
            Logger.getLogger(ZENRIRELWebClientFunction.class.getName()).log(Level.INFO, "Failed to load Signer.  Using default signer instead.", e);
            webClientSigner = WebClientSigner.getInstance();
        }

        // Logged once, when the class is initialized, so the effective configuration shows in the
        // log.
        Logger.getLogger(ZENRIRELWebClientFunction.class.getName()).info("ZENRIREL web client connecting to host/port " + host);
        Logger.getLogger(ZENRIRELWebClientFunction.class.getName()).info("ZENRIREL web client employing Signer " + webClientSigner.getClass().getName());
        Logger.getLogger(ZENRIRELWebClientFunction.class.getName()).info("ZENRIREL web client employing signatures set " + clientSigningAlgorithmNames.toString());
        Logger.getLogger(ZENRIRELWebClientFunction.class.getName()).info("ZENRIREL web client employing ciphers set " + cryptoAlgorithmNames.toString());
    }

    /**
     * Chooses the exception by the server message's type ID: three IDs map to
     * DBConstraintViolationException, DBServerRuntimeException and DBSiraPriseRuntimeException,
     * and every other ID falls back to a DBProblem wrapping the whole ErrorMessageException.
     */
    static final ASPLApplicationException getASPLApplicationException(ErrorMessageException e) {
        ServerErrorMessage serverErrorMessage = e.getServerErrorMessage();
        switch (serverErrorMessage.getMessageTypeID()) {
            case 201806116:
                return new DBConstraintViolationException(serverErrorMessage);
            case 858993459:
                return new DBServerRuntimeException(serverErrorMessage);
            case 1497858657:
                return new DBSiraPriseRuntimeException(serverErrorMessage);
            default:
                return new DBProblem(e);
        }
    }

    /**
     * Make conection to DB server. Every use case shall invoke this separately.
     *
     * @return DBConnection
     * @throws NoConnectionException If a connection to the DB could not be
     * established
     */
    final DBConnection getDBConnection() throws NoConnectionException {
        try {
            // A new connection is opened on every call, using the shared host, algorithm sets,
            // client name and Signer; callers close it through try-with-resources.
            return new OneShotDBConnection(host,
                    clientSigningAlgorithmNames, clientName, cryptoAlgorithmNames,
                    webClientSigner);
        } catch (IOException e) {
            // Each of the three failure types is logged and wrapped in NoConnectionException, so
            // callers handle a single exception type.
            log(e);
            throw new NoConnectionException(e);
        } catch (CommunicationProtocolException e) {
            log(e);
            throw new NoConnectionException(e);
        } catch (DBException e) {
            log(e);
            throw new NoConnectionException(e);
        }
    }

    @Override
    protected final Localizer getApplicationLocalizer() {
        // Supplies I18N as the localizer for keys such as "JobsCreate.Text".
        return I18N.getInstance();
    }
}
