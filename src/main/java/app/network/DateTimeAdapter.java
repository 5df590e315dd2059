/*
 * Reads and writes OffsetDateTime as JSON strings through DateTimeFormatter.ISO_OFFSET_DATE_TIME, and JSON null maps to
 * null both ways.
 */
package app.network;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.OffsetDateTime;

import org.threeten.bp.format.DateTimeFormatter;

public class DateTimeAdapter extends TypeAdapter<OffsetDateTime> {

  public final DateTimeFormatter formatter;

  public DateTimeAdapter() {
    this.formatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME;
  }
  
  @Override
  public final OffsetDateTime read(JsonReader reader) throws IOException {
	  switch(reader.peek()) {
	  case NULL:
		  reader.nextNull();
		  return null;
	  default:
		  String tempString = reader.nextString();
		// Replace a "+0000" offset with "Z" before parsing.
		  String trimString = tempString.endsWith("+0000") ? tempString.substring(0, tempString.length() - 5) + "Z" : tempString;
		// Parse the value.
		kotlin.jvm.internal.Intrinsics.checkNotNull(formatter, "formatter");
		// Nothing here catches parse failures, so any exception from the formatter propagates
		// unchanged.
		return (OffsetDateTime) formatter.parse(trimString, OffsetDateTime.FROM);
	  }
  }
  
  @Override
  public final void write(JsonWriter reader, OffsetDateTime value) throws IOException {
	    if (value == null) {
	      reader.nullValue();
	      return;
	    }
	    reader.value(formatter.format(value));
	  }
  
}
