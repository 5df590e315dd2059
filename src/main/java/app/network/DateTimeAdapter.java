/*
 * Reads and writes DateTimeValue as JSON strings through DateFormatter.ISO, and JSON null maps to
 * null both ways.
 */
package app.network;

import gson.TypeAdapter;

import java.io.IOException;

import jsonstream.JsonReaderWrapper;
import jsonstream.JsonWriterWrapper;

import time.DateTimeValue;

import timeformat.DateFormatter;

public class DateTimeAdapter extends TypeAdapter<DateTimeValue> {

  public final DateFormatter formatter;

  public DateTimeAdapter() {
    this.formatter = DateFormatter.ISO;
  }
  
  @Override
  public final DateTimeValue read(JsonReaderWrapper reader) {
	  switch(reader.peek()) {
	  case NULL:
		  reader.nextNull();
		  return null;
	  default:
		  String tempString = reader.nextString();
		// Replace a "+0000" offset with "Z" before parsing.
		  String trimString = tempString.endsWith("+0000") ? tempString.substring(0, tempString.length() - 5) + "Z" : tempString;
		// Parse the value.
		com.bumptech.glide.d_2.x(formatter, "formatter");
		// Nothing here catches parse failures, so any exception from the formatter propagates
		// unchanged.
		return (DateTimeValue) formatter.parse(trimString, DateTimeValue.QUERY);
	  }
  }
  
  @Override
  public final void write(JsonWriterWrapper reader, DateTimeValue value) throws IOException {
	    if (value == null) {
	      reader.nullValue();
	      return;
	    }
	    reader.value(formatter.format(value));
	  }
  
}
