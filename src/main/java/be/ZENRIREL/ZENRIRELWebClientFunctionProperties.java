/*
 * Holds the web client settings read elsewhere, such as HOST, PORT and SIGNERCLASSNAME, as one
 * eagerly created shared instance constructed on the DBConnectionProperties instance; the private
 * constructor allows no other instances.
 */
package be.ZENRIREL;

import be.SIRAPRISE.client.DBConnectionProperties;
import be.SIRAPRISE.util.MyProperties;

import java.util.Properties;

final class ZENRIRELWebClientFunctionProperties extends MyProperties {

    private static final Properties instance = new ZENRIRELWebClientFunctionProperties();

    private static final long serialVersionUID = 1L;

    static Properties getInstance() {
        return instance;
    }

    private ZENRIRELWebClientFunctionProperties() {
        super(DBConnectionProperties.getInstance());
    }
}
