/*
 * Turns a server error message into an application exception whose text is the I18N entry
 * "DBConstraintViolationException.Text", filled first with the error number as a decimal string
 * and then with the server's original exception message.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLApplicationException;
import be.SIRAPRISE.messages.ServerErrorMessage;

class DBConstraintViolationException extends ASPLApplicationException {

    private static final long serialVersionUID = 5631679667107844534L;

    DBConstraintViolationException(ServerErrorMessage serverErrorMessage) {
        super(I18N.getInstance(), "DBConstraintViolationException.Text",
                new String[]{
                    Long.toString(serverErrorMessage.getErrorNumber()),
                    serverErrorMessage.getOriginalExceptionMessage()
                });
    }

}
