package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLApplicationException;

class NoConnectionException extends ASPLApplicationException {

  /**
   * Serial Version Unique Identifier (used by Java to perform internal consistency checks after de-serialisation)
   */
  private static final long serialVersionUID = 7008184039045371802L;

  /**
   * Indicates that there is no DB connection
   * 
   * @param e
   *          the exception nested in this one
   */
  NoConnectionException(final Exception e) {
    // The text key receives two arguments, in this order: the nested exception's message and its
    // class name.
    super(I18N.getInstance(), "NoConnectionException.Text", new String[] { e.getMessage(), e.getClass().getName() });
  }

}
