/*
 * Base for date-time values whose query and epoch-second methods read the date and time parts of a
 * LocalDateTime, so every concrete instance must be a LocalDateTime or the casts throw
 * ClassCastException. Queries report the ISO chronology, nanosecond precision, the date as a
 * DateValue and the time object itself, and zone and offset queries answer null.
 */
package chrono;

import datetime.DateValue;
import datetime.LocalDateTime;
import datetime.ZoneOffset;

import support.DefaultTemporalAccessor;

import temporal.ChronoUnit;
import temporal.Temporal;
import temporal.TemporalQueries;
import temporal.TemporalQuery;

public abstract class ChronoDateTime extends DefaultTemporalAccessor implements Temporal, Comparable {
   public ChronoDateTime() {
      super(0);
   }

   public final long toEpochSecondAtOffset(ZoneOffset offset) {
      com.bumptech.glide.d_2.x(offset, "offset");
      LocalDateTime dateTime = (LocalDateTime) this;
      // Seconds since the epoch at the given offset are the days times 86400 plus the second of
      // day, minus the offset; epoch day 1 at 01:00 with offset 3600 gives 86400 + 3600 - 3600 =
      // 86400.
      return dateTime.date.toEpochDay() * 86400L + (long) dateTime.time.toSecondOfDay() - (long) offset.totalSeconds;
   }

   @Override
   public Object query(TemporalQuery query) {
      if (query == TemporalQueries.CHRONOLOGY) {
         ((LocalDateTime) this).date.getClass();
         return IsoChronology.INSTANCE;
      } else if (query == TemporalQueries.PRECISION) {
         return ChronoUnit.NANOS;
      } else if (query == TemporalQueries.LOCAL_DATE) {
         return DateValue.of(((LocalDateTime) this).date.toEpochDay());
      } else if (query == TemporalQueries.LOCAL_TIME) {
         return ((LocalDateTime) this).time;
      } else {
         return query != TemporalQueries.ZONE && query != TemporalQueries.ZONE_ID && query != TemporalQueries.OFFSET ? super.query(query) : null;
      }
   }

   public ChronoDateTime(int unused) {
      super(0);
   }
}
