/*
 * Base for zoned date-times that reads the dateTime, offset and zone of a ZonedDateTime for field
 * reads, queries, ordering and epoch conversion, so each instance must be a ZonedDateTime. get
 * answers offset fields itself and hands other ChronoFields to the local date-time. query exposes
 * the zone, offset, date and time. compareTo orders by instant first and uses local and zone
 * details only to break ties.
 */
package chrono;

import datetime.DateValue;
import datetime.LocalDateTime;
import datetime.ZonedDateTime;

import support.DefaultTemporalAccessor;

import temporal.ChronoField;
import temporal.ChronoUnit;
import temporal.TemporalField;
import temporal.TemporalQueries;
import temporal.TemporalQuery;

import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

import strings.PathUtils;

public abstract class ChronoZonedDateTime extends DefaultTemporalAccessor implements Comparable {
   public ChronoZonedDateTime() {
      super(0);
   }

   @Override
   public int get(TemporalField field) {
      if (field instanceof ChronoField) {
         switch ((ChronoField) field) {
            case INSTANT_SECONDS:
               // INSTANT_SECONDS is rejected because the epoch second is a long and cannot be
               // returned through an int; toEpochSecond gives it in full.
               throw new UnsupportedTemporalTypeException(PathUtils.format("Field too large for an int: ", field));
            case OFFSET_SECONDS:
               return ((ZonedDateTime) this).offset.totalSeconds;
            default:
               return ((ZonedDateTime) this).dateTime.get(field);
         }
      } else {
         return super.get(field);
      }
   }

   @Override
   public Object query(TemporalQuery query) {
      // ZONE and ZONE_ID both return the stored zone, while the fixed offset is answered
      // separately under OFFSET.
      if (query != TemporalQueries.ZONE_ID && query != TemporalQueries.ZONE) {
         if (query == TemporalQueries.CHRONOLOGY) {
            ((ZonedDateTime) this).dateTime.date.getClass();
            return IsoChronology.INSTANCE;
         } else if (query == TemporalQueries.PRECISION) {
            return ChronoUnit.NANOS;
         } else if (query == TemporalQueries.OFFSET) {
            return ((ZonedDateTime) this).offset;
         } else if (query == TemporalQueries.LOCAL_DATE) {
            return DateValue.of(((ZonedDateTime) this).dateTime.date.toEpochDay());
         } else {
            return query == TemporalQueries.LOCAL_TIME ? ((ZonedDateTime) this).dateTime.time : super.query(query);
         }
      } else {
         return ((ZonedDateTime) this).zone;
      }
   }

   @Override
   public final int compareTo(Object other) {
      ChronoZonedDateTime that = (ChronoZonedDateTime) other;
      // The instant is the primary key, so two values at the same moment in different zones tie
      // here and are separated by the later steps: nanos, then local date-time, then zone id text.
      int result = com.bumptech.glide.d_2.e(this.toEpochSecond(), that.toEpochSecond());
      if (result == 0) {
         LocalDateTime thisDateTime = ((ZonedDateTime) this).dateTime;
         LocalDateTime thatDateTime = ((ZonedDateTime) that).dateTime;
         result = thisDateTime.time.nano - thatDateTime.time.nano;
         if (result == 0 && (result = thisDateTime.compareWithoutOffset(thatDateTime)) == 0) {
            String thisZoneId = ((ZonedDateTime) this).zone.getId();
            String thatZoneId = ((ZonedDateTime) that).zone.getId();
            result = thisZoneId.compareTo(thatZoneId);
            if (result == 0) {
               thisDateTime.date.getClass();
               IsoChronology chronology = IsoChronology.INSTANCE;
               thatDateTime.date.getClass();
               result = 0;
            }
         }
      }

      return result;
   }

   public final long toEpochSecond() {
      // Same arithmetic as ChronoDateTime.toEpochSecondAtOffset but with the stored offset: epoch
      // day 0 at 00:00:00 with offset -3600 gives 0 + 0 + 3600 = 3600.
      return ((ZonedDateTime) this).dateTime.date.toEpochDay() * 86400L + (long) ((ZonedDateTime) this).dateTime.time.toSecondOfDay() - (long) ((ZonedDateTime) this).offset.totalSeconds;
   }

   public ChronoZonedDateTime(int unused) {
      super(0);
   }
}
