/*
 * Converts java.util.Date to and from JSON strings, and JSON null maps to null both ways. Reading
 * delegates to ISO8601Utils.parse starting at position 0. Writing builds a fixed-layout timestamp in
 * DateUtils.UTC with milliseconds and a Z or ±hh:mm suffix.
 */
package app.network;

import com.google.gson.JsonParseException;

import com.google.gson.internal.bind.util.ISO8601Utils;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class IsoDateAdapter extends TypeAdapter<Date> {
	
	@Override
	public final Date read(JsonReader reader) throws IOException {
		// Both a ParseException and an IllegalArgumentException raised anywhere in the read leave
		// as JsonParseException.
		try {
			switch(reader.peek()) {
			case NULL:
				reader.nextNull();
				return null;
			default:
				String tempString = reader.nextString();
				try {
					ParsePosition position = new ParsePosition(0);
					return ISO8601Utils.parse(tempString, position);
				}
				catch (ParseException tempException) {
					throw new JsonParseException(tempException);
				}
			}
		}
		catch(IllegalArgumentException tempException2) {
			throw new JsonParseException(tempException2);
		}
	}
	
	  @Override public final void write(JsonWriter out, Date value) throws IOException {
		    if (value == null) {
		      out.nullValue();
		      return;
		    }

		    TimeZone timeZone = TimeZone.getTimeZone("UTC");
		    Calendar calendar = new GregorianCalendar(timeZone, Locale.US);
		    calendar.setTime(value);

		    // timestamp length varies.
		    int timezoneOffsetLength = timeZone.getRawOffset() == 0 ? 1 : 6;
		    // "yyyy-MM-ddThh:mm:ss.sss" plus the zone designator.
		    int capacity = 23 + timezoneOffsetLength;

		    StringBuilder sb = new StringBuilder(capacity); // for performance.

		    appendPadded(sb, calendar.get(Calendar.YEAR), 4);
		    sb.append('-');
		    // Calendar months are zero-based, so 1 is added: January prints as 01.
		    appendPadded(sb, calendar.get(Calendar.MONTH) + 1, 2);
		    sb.append('-');
		    appendPadded(sb, calendar.get(Calendar.DAY_OF_MONTH), 2);
		    sb.append('T');
		    appendPadded(sb, calendar.get(Calendar.HOUR_OF_DAY), 2);
		    sb.append(':');
		    appendPadded(sb, calendar.get(Calendar.MINUTE), 2);
		    sb.append(':');
		    appendPadded(sb, calendar.get(Calendar.SECOND), 2);
		    sb.append('.');
		    appendPadded(sb, calendar.get(Calendar.MILLISECOND), 3);

		    // getOffset returns milliseconds, so the first division yields total minutes. For
		    // example, -19800000 ms is -330 minutes, giving 30 minutes and 5 hours, printed as
		    // -05:30.
		    int offset = timeZone.getOffset(calendar.getTimeInMillis());
		    if (offset != 0) {
		      int hours = offset / (60 * 1000);

		      int minutes = Math.abs(hours % 60);
		      hours = Math.abs(hours / 60);

		      sb.append(offset < 0 ? '-' : '+');
		      appendPadded(sb, hours, 2);
		      sb.append(':');
		      appendPadded(sb, minutes, 2);
		    } else {
		      sb.append('Z');
		    }

		    out.value(sb.toString());
		  }
	

	// Appends value as decimal digits, left-padded with zeros to length.
	private static void appendPadded(StringBuilder sb, int value, int length) {
		String digits = Integer.toString(value);
		for (int i = digits.length(); i < length; i++) sb.append('0');
		sb.append(digits);
	}
}
