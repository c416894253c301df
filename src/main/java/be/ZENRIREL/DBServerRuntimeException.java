/*
 * Turns a server error message into an application exception whose I18N text
 * "DBServerRuntimeException.Text" takes one argument, the server's original exception message,
 * without the error number.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLApplicationException;
import be.SIRAPRISE.messages.ServerErrorMessage;

class DBServerRuntimeException extends ASPLApplicationException {

    private static final long serialVersionUID = -4394922837591313962L;

    DBServerRuntimeException(ServerErrorMessage serverErrorMessage) {
        super(I18N.getInstance(), "DBServerRuntimeException.Text",
                new String[]{serverErrorMessage.getOriginalExceptionMessage()});
    }

}
