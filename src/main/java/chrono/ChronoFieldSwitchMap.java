/*
 * Lookup from ChronoField ordinal to switch case: INSTANT_SECONDS maps to 1, OFFSET_SECONDS maps
 * to 2, and every other field stays 0, including one missing at runtime.
 */
package chrono;

import org.threeten.bp.temporal.ChronoField;

// Switch indices for the ChronoField constants handled in ChronoZonedDateTime.get.
public abstract class ChronoFieldSwitchMap {
   public static final int[] $SwitchMap$temporal$ChronoField = new int[ChronoField.values().length];

   static {
      try {
         $SwitchMap$temporal$ChronoField[ChronoField.INSTANT_SECONDS.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$temporal$ChronoField[ChronoField.OFFSET_SECONDS.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
   }
}
