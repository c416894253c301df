/*
 * Wraps any exception into an application exception whose I18N text "DBProblem.Text" is filled
 * with the exception's message first, then its class name.
 */
package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLApplicationException;

class DBProblem extends ASPLApplicationException {

    private static final long serialVersionUID = 258320071438526447L;

    DBProblem(Exception e) {
        super(I18N.getInstance(), "DBProblem.Text",
                new String[]{
                    e.getMessage(),
                    e.getClass().getName()});
    }
}
