package be.ZENRIREL;

import be.ASPL.presentationlayer.ASPLApplicationException;

final class PleaseEnterSelectionCriterionException extends ASPLApplicationException {

  /**
   * Serial Version Unique Identifier (used by Java to perform internal consistency checks after de-serialisation)
   */
  private static final long serialVersionUID = 3220105402198624343L;

  /**
   * No message arguments are passed, so the text key takes none.
   */
  public PleaseEnterSelectionCriterionException() {
    super(I18N.getInstance(), "PleaseEnterSelectionCriterionException.Text", new String[] {});
  }

}
