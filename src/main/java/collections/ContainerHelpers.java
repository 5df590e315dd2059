/*
 * Shared empty arrays, plus binary searches over the first size entries of an ascending array that
 * return the match index, or the bitwise complement of the insertion point on a miss.
 */
package collections;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContainerHelpers {
   public static final int[] EMPTY_INTS = new int[0];
   public static final long[] EMPTY_LONGS = new long[0];
   public static final Object[] EMPTY_OBJECTS = new Object[0];

   public static final int binarySearchInt(int size, int value, int[] array) {
      Intrinsics.checkNotNullParameter(array, "array");
      int lo = 0;
      int hi = size - 1;
      while (lo <= hi) {
         // The sum is formed before the unsigned shift, so it halves correctly even if lo + hi
         // overflows int.
         int mid = lo + hi >>> 1;
         int midVal = array[mid];
         if (midVal < value) {
            lo = mid + 1;
         } else {
            if (midVal <= value) {
               return mid;
            }
            hi = mid - 1;
         }
      }

      // Miss: searching {2,5,9} for 6 ends with lo at 2 and returns ~2 = -3, and a size of 0
      // returns -1.
      return ~lo;
   }

   public static final int binarySearchLong(long[] array, int size, long value) {
      Intrinsics.checkNotNullParameter(array, "array");
      int lo = 0;
      int hi = size - 1;
      while (lo <= hi) {
         int mid = lo + hi >>> 1;
         long midVal = array[mid];
         if (midVal < value) {
            lo = mid + 1;
         } else {
            if (midVal <= value) {
               return mid;
            }
            hi = mid - 1;
         }
      }

      return ~lo;
   }
}
