/*
 * Singleton ISO chronology that adds the Gregorian leap-year test for any long year.
 */
package chrono;

import java.io.Serializable;

public final class IsoChronology extends Chronology implements Serializable {
   public static final IsoChronology INSTANCE = new IsoChronology();

   public static boolean isLeapYear(long year) {
      boolean leap;
      // The mask tests divisibility by 4 for negative years too: 300 is divisible by 100 but not
      // by 400, so it gives false, while 400 and -4 give true.
      if ((3L & year) == 0L && (year % 100L != 0L || year % 400L == 0L)) {
         leap = true;
      } else {
         leap = false;
      }

      return leap;
   }

   public IsoChronology() {
      super(0);
   }
}
