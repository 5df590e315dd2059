/*
 * Abstract base for date-only values that answers temporal queries from the epoch-day count its
 * subclasses supply. query always reports the ISO chronology and day precision, and it rebuilds a
 * DateValue from toEpochDay for local-date queries. Time, zone and offset queries answer null
 * because a date carries none of them, and any other query goes to the DefaultTemporalAccessor
 * fallback.
 */
package chrono;

import datetime.DateValue;

import support.DefaultTemporalAccessor;

import temporal.ChronoUnit;
import temporal.Temporal;
import temporal.TemporalField;
import temporal.TemporalQueries;
import temporal.TemporalQuery;

public abstract class ChronoDate extends DefaultTemporalAccessor implements Temporal, Comparable {
   public ChronoDate() {
      super(0);
   }

   @Override
   public Object query(TemporalQuery query) {
      if (query == TemporalQueries.CHRONOLOGY) {
         return IsoChronology.INSTANCE;
      } else if (query == TemporalQueries.PRECISION) {
         return ChronoUnit.DAYS;
      } else if (query == TemporalQueries.LOCAL_DATE) {
         return DateValue.of(this.toEpochDay());
      } else {
         return query != TemporalQueries.LOCAL_TIME && query != TemporalQueries.ZONE && query != TemporalQueries.ZONE_ID && query != TemporalQueries.OFFSET ? super.query(query) : null;
      }
   }

   public abstract long toEpochDay();

   @Override
   public abstract boolean isSupported(TemporalField field);

   public ChronoDate(int unused) {
      super(0);
   }
}
