/*
 * Stand-in for the conversion service client's JSON settings: the Gson instance and the type
 * adapters that app.network.ApiClientFactory builds and stores here.
 */
package com.cloudmersive.client.invoker;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import java.io.IOException;

public class JSON {
    public Gson gson;
    public TypeAdapter dateAdapter;
    public TypeAdapter sqlDateAdapter;
    public TypeAdapter dateTimeAdapter;
    public TypeAdapter byteArrayFactory;
    public TypeAdapter multiTypeAdapter;

    public JSON(int kind) {
    }

    /** Reads and writes LocalDate values as text in the given format. */
    public static class LocalDateTypeAdapter extends TypeAdapter<LocalDate> {
        public DateTimeFormatter formatter;

        @Override
        public void write(JsonWriter out, LocalDate date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else {
                out.value(formatter.format(date));
            }
        }

        @Override
        public LocalDate read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            return LocalDate.parse(in.nextString(), formatter);
        }
    }
}
