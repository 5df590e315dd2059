/*
 * Reads and writes java.sql.Date values as JSON strings, and JSON null maps to null both ways.
 */
package app.network;

import com.google.gson.JsonParseException;

import com.google.gson.internal.bind.util.ISO8601Utils;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.TimeZone;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

public class SqlDateAdapter extends TypeAdapter<java.sql.Date> {
	
	@Override
	public final java.sql.Date read(JsonReader reader) throws IOException {
		switch(reader.peek()) {
		case NULL:
			reader.nextNull();
			return null;
		default:
			String tempString = reader.nextString();
			try {
				ParsePosition parseString = new ParsePosition(0);
				// The text is parsed as a full java.util.Date from position 0, and only its
				// millisecond value is kept, except that a date-only text is kept as that day at
				// local midnight. A ParseException becomes a JsonParseException.
				java.util.Date tempDate = ISO8601Utils.parse(tempString, parseString);
				if (tempString.indexOf('T') < 0) {
					Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
					utcCalendar.setTime(tempDate);
					Calendar localCalendar = Calendar.getInstance();
					localCalendar.clear();
					localCalendar.set(utcCalendar.get(Calendar.YEAR), utcCalendar.get(Calendar.MONTH), utcCalendar.get(Calendar.DAY_OF_MONTH));
					return new java.sql.Date(localCalendar.getTimeInMillis());
				}
				return new java.sql.Date(tempDate.getTime());
			}
			catch (ParseException tempException) {
				throw new JsonParseException(tempException);
			}
		}
	}

	  @Override public final void write(JsonWriter out, java.sql.Date value) throws IOException {
		    if (value == null) {
		      out.nullValue();
		      return;
		    }
		    // java.sql.Date.toString gives the yyyy-mm-dd form, so a time part parsed on read is
		    // not written back.
		    String dateString = value.toString();
		    out.value(dateString);
		  }
	
}
