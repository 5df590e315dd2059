/*
 * Stores either dash-pattern data or an index into a range array, with type saying which. value
 * and index change meaning with type, so every method branches on it.
 */
package app.pdf;

import java.util.Arrays;

import q8.f_2;
import q8.h_2;
import q8.k_2;

/** Either a line dash pattern (type 0) or a range within an array (type 1). */
public final class PdfDashPatternRange implements w8.c_2 {
  public final Object value;
  public final int index;
  public final int type;

  /**
   * Creates a new PDLineDashPattern with a default empty dash array and 0 phase.
   */
  public PdfDashPatternRange() {
    this.type = 0;
    this.value = new float[0];
    this.index = 0;
  }

  /**
   * Type 1 wraps the range at the given index of the array; any other type copies the array's
   * values as a dash pattern with the given index as its phase.
   */
  public PdfDashPatternRange(q8.a_2 pdfArray, int startIndex, int type) {
    this.type = type;
    switch (type) {
      case 1:
        // The range form keeps the array itself, so getMin and getMax read its entries directly.
        this.value = pdfArray;
        this.index = startIndex;
        return;
      default:
        this.value = pdfArray.A0();
        this.index = startIndex;
        return;
    }
  }

  @Override
  public q8.b_2 Y() {
    switch (type) {
      case 0:
        q8.a_2 lineDashPattern = new q8.a_2();
        q8.a_2 dashArray = new q8.a_2();
        float[] values = (float[]) this.value;
        dashArray.a.clear();
        for (float value : values) {
          dashArray.a(new f_2(value));
        }
        lineDashPattern.a(dashArray);
        // The result is a two-entry array of the dash values and then the phase, for example [[3
        // 1] 2] for dashes 3 and 1 with phase 2.
        lineDashPattern.a(h_2.x0(this.index));
        return lineDashPattern;
      default:
        return (q8.a_2) this.value;
    }
  }

  /**
   * Returns the minimum value of the range.
   *
   * @return The minimum value of the range
   */
  public float getMin() {
    // Range n occupies entries 2n and 2n+1, so index 1 reads entries 2 and 3; this works only when
    // value holds an array, that is, for type 1.
    return ((k_2) ((q8.a_2) value).x0(this.index * 2)).a();
  }

  /**
   * Returns the maximum value of the range.
   *
   * @return The maximum value of the range
   */
  public float getMax() {
    return ((k_2) ((q8.a_2) value).x0((this.index * 2) + 1)).a();
  }

  @Override
  public String toString() {
    switch (type) {
      case 0:
        return "PDLineDashPattern{array=" + Arrays.toString((float[]) value) + ", phase=" + index + "}";
      default:
        return "PDRange{" + getMin() + ", " +  getMax() + "}";
    }
  }
}
