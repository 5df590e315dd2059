/*
 * A form-subtype XObject; PdfXObject.createXObject builds it for subtype i.k4 and passes that
 * subtype here.
 */
package app.pdf;

import q8.i;
import q8.p_2;

public final class PdfFormXObject extends PdfXObject {
  /**
   * Wraps the given stream with the given subtype.
   *
   * @param base the dictionary for this XObject
   */
  public PdfFormXObject(p_2 base, i subtype) {
    super(base, subtype);
  }
}
