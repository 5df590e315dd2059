/*
 * Abstract base for date-only values that answers temporal queries from the epoch-day count its
 * subclasses supply. query always reports the ISO chronology and day precision, and it rebuilds a
 * DateValue from toEpochDay for local-date queries. Time, zone and offset queries answer null
 * because a date carries none of them, and any other query goes to the DefaultTemporalAccessor
 * fallback.
 */
package chrono;

import org.threeten.bp.LocalDate;

import org.threeten.bp.jdk8.DefaultInterfaceTemporalAccessor;

import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.Temporal;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.TemporalQuery;

public abstract class ChronoDate extends DefaultInterfaceTemporalAccessor implements Temporal, Comparable {
   public ChronoDate() {
      super();
   }

   @Override
   public Object query(TemporalQuery query) {
      if (query == TemporalQueries.chronology()) {
         return IsoChronology.INSTANCE;
      } else if (query == TemporalQueries.precision()) {
         return ChronoUnit.DAYS;
      } else if (query == TemporalQueries.localDate()) {
         return LocalDate.ofEpochDay(this.toEpochDay());
      } else {
         return query != TemporalQueries.localTime() && query != TemporalQueries.zone() && query != TemporalQueries.zoneId() && query != TemporalQueries.offset() ? super.query(query) : null;
      }
   }

   public abstract long toEpochDay();

   @Override
   public abstract boolean isSupported(TemporalField field);

   public ChronoDate(int unused) {
      super();
   }
}
