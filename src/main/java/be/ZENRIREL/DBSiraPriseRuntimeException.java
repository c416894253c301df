/*
 * Turns a server error message into an application exception whose I18N text
 * "DBSiraPriseRuntimeException.Text" is filled with the error number as a decimal string, then the
 * server's original exception message.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLApplicationException;
import be.SIRAPRISE.messages.ServerErrorMessage;

class DBSiraPriseRuntimeException extends ASPLApplicationException {

    private static final long serialVersionUID = 6112276842002118186L;

    DBSiraPriseRuntimeException(ServerErrorMessage serverErrorMessage) {
        super(I18N.getInstance(), "DBSiraPriseRuntimeException.Text",
                new String[]{Long.toString(serverErrorMessage.getErrorNumber()),
                    serverErrorMessage.getOriginalExceptionMessage()
                });
    }

}
