/*
 * Holds one shared static array of attribute resource IDs, listed in ascending numeric order.
 */
package app.theme;

public abstract class ThemeAttrs {
  public static final int[] attrIds = {
    2130969836,
    2130969837,
    2130969841,
    2130969842,
    2130969843,
    2130969844,
    2130969845,
    2130969846,
    2130969855,
    2130969866,
    2130969879,
    2130969882,
    2130969883,
    2130969884,
    2130969886,
    2130969887,
    2130969888,
    2130969889,
    2130969890,
    2130969891,
    2130969892,
    2130969893
  };
}
