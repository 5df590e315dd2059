/*
 * Base for calendar systems reduced to a single ISO identity: every Chronology equals every other,
 * compares as 0 and prints as "ISO". from resolves the chronology of any temporal object and
 * defaults to ISO. addFieldValue collects field values into a map and rejects contradictions.
 */
package chrono;

import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalQueries;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import org.threeten.bp.DateTimeException;

public abstract class Chronology implements Comparable {
   static {
      new ConcurrentHashMap();
      new ConcurrentHashMap();

      try {
         Locale.class.getMethod("getUnicodeLocaleType", String.class);
      } catch (Throwable ignored) {}
   }

   public Chronology() {
   }

   public static Chronology from(TemporalAccessor temporal) {
      org.threeten.bp.jdk8.Jdk8Methods.requireNonNull(temporal, "temporal");
      // A null answer means the temporal names no chronology, so ISO is used instead; a chronology
      // of another type is also taken as ISO, since every chronology here is the ISO identity.
      Object found = temporal.query(TemporalQueries.chronology());
      Chronology chronology = found instanceof Chronology ? (Chronology) found : null;
      return (Chronology)(chronology != null ? chronology : IsoChronology.INSTANCE);
   }

   public static void addFieldValue(HashMap fieldValues, ChronoField field, long value) {
      Long existing = (Long) fieldValues.get(field);
      // Adding the same value twice is accepted and just stores it again. Only a different value
      // for a field already present throws; for example 5 then 6 gives "Invalid state, field: F 5
      // conflicts with F 6".
      if (existing != null && existing.longValue() != value) {
         StringBuilder message = new StringBuilder("Invalid state, field: ");
         message.append(field);
         message.append(" ");
         message.append(existing);
         message.append(" conflicts with ");
         message.append(field);
         message.append(" ");
         message.append(value);
         throw new DateTimeException(message.toString());
      } else {
         fieldValues.put(field, value);
      }
   }

   @Override
   public final int compareTo(Object other) {
      ((Chronology) other).getClass();
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof Chronology;
      }
   }

   @Override
   public final int hashCode() {
      return this.getClass().hashCode() ^ 0x11C65;
   }

   @Override
   public final String toString() {
      return "ISO";
   }

   public Chronology(int unused) {
   }
}
