/*
 * Wraps an XObject stream and builds the matching subclass from a raw dictionary. Every
 * constructor stamps the dictionary with i.g5 set to the name of i.z5 and i.T4 set to the
 * subtype's name. As a result, any wrapped object carries the subtype it was built with.
 * createXObject reads that same i.T4 entry back to decide which class to build.
 */
package app.pdf;

import T4.o_2;

import java.io.IOException;

import q8.d_2;
import q8.i;
import q8.p_2;

import v8.h_2;

public abstract class PdfXObject implements w8.c_2 {
  public final L8.a_2 stream;

  /**
   * Creates a new XObject of the given subtype.
   *
   * @param base the base dictionary
   */
  public PdfXObject(p_2 base, i subtype) {
    stream = new L8.a_2(base);
    base.R0(i.g5, i.z5.a);
    base.R0(i.T4, subtype.a);
  }

  /**
   * Wraps an existing INSTANCE of an XObject.
   *
   * @param base the base dictionary
   */
  public PdfXObject(L8.a_2 base, i subtype) {
    stream = base;
    p_2 cosObject = (p_2) base.b;
    cosObject.R0(i.g5, i.z5.a);
    cosObject.R0(i.T4, subtype.a);
  }

  /**
   * Wraps an existing STREAM of an XObject.
   *
   * @param base the base stream
   */
  public PdfXObject(v8.b_2 base, i subtype) {
    stream = new L8.a_2(base);
    p_2 cosObject = (p_2) stream.b;
    cosObject.R0(i.g5, i.z5.a);
    cosObject.R0(i.T4, subtype.a);
  }

  /**
   * Factory method to create a new XObject from a COS base with resources dictionary.
   *
   * @param base the COS base
   * @param resources the current resources
   * @return the newly generated PD object
   * @throws IOException if the PD object could not be created
   */
  static public PdfXObject createXObject(q8.b_2 base, h_2 resources) throws IOException {
    if (base == null) {
      return null;
    }

    if (!(base instanceof p_2)) {
      throw new IOException("Unexpected object type: " + base.getClass().getName());
    }

    p_2 xobject = (p_2) base;
    // A null subtype fails every equals check below, since each check compares a constant against
    // it, and ends in the Invalid XObject Subtype IOException showing null.
    String subtype = xobject.H0(i.T4);

    if (i.H2.a.equals(subtype)) {
      return new J8.b_2(new L8.a_2(xobject), resources);
    }

    if (i.m2.a.equals(subtype)) {
      // resources is dereferenced here, so this branch needs it non-null, and both I8 classes get
      // the same cache from resources.b.
      o_2 cache = resources.b;
      d_2 dictionary = (d_2) xobject.z0(i.t2);

      // I8.b_2 is chosen only when the i.t2 dictionary exists and its i.B4 entry equals i.d5;
      // otherwise I8.a_2 is built.
      if (dictionary != null && i.d5.equals(dictionary.x0(i.B4))) {
        return new I8.b_2(xobject, cache);
      }

      return new I8.a_2(xobject, cache);
    }

    if (i.k4.a.equals(subtype)) {
      return new PdfFormXObject(xobject, i.k4);
    }

    throw new IOException("Invalid XObject Subtype: " + subtype);
  }

  /**
   * Returns the underlying stream.
   *
   * @return the stream
   */
  @Override
  public q8.b_2 Y() {
    return (p_2) stream.b;
  }
}
