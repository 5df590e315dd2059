/*
 * Reads and writes one JSON value in a form chosen by kind: 0 is byte arrays as Base64 text, 1 is
 * doubles, 2 is floats. Any other kind skips the value on read and writes null. Every read turns a
 * JSON null into a Java null first, and number writes pass the value through
 * NumberChecker.checkFinite before writing it.
 */
package app.network;

import okio.ByteString;

import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.Arrays;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class MultiTypeAdapter extends TypeAdapter<Object>{
	
	public final int kind;
	
	public MultiTypeAdapter(int kind) {
		this.kind = kind;
	}
	
	@Override
	public final Object read(JsonReader reader) throws IOException {
		switch(this.kind) {
		case 0:
			switch(reader.peek()) {
				case NULL:
					reader.nextNull();
					return null;
				default:
					String tempString = reader.nextString();
					// Trailing padding and whitespace carry no data.
					int length = tempString.length();
					while (length > 0) {
						char last = tempString.charAt(length - 1);
						if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
							break;
						}
						length--;
					}
					// Upper bound on decoded bytes at six bits per character: 4 characters give 3
					// bytes, and "TWE=" trimmed to 3 characters gives 2. Embedded whitespace makes
					// the real count smaller.
					int maxSize = (int) (length * 6L / 8L);
					byte[] decoded = new byte[maxSize];
					int outCount = 0;
					int inCount = 0;
					int word = 0;
					boolean invalid = false;
					// Accepts both the standard and the URL-safe alphabets: '+' and '-' map to 62,
					// '/' and '_' to 63. An '=' before the end, or any other symbol, marks the
					// input invalid.
					for (int pos = 0; pos < length; pos++) {
						char c = tempString.charAt(pos);
						int bits;
						if (c >= 'A' && c <= 'Z') {
							bits = c - 'A';
						} else if (c >= 'a' && c <= 'z') {
							bits = c - 71; // 'a' is 26
						} else if (c >= '0' && c <= '9') {
							bits = c + 4; // '0' is 52
						} else if (c == '+' || c == '-') {
							bits = 62;
						} else if (c == '/' || c == '_') {
							bits = 63;
						} else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
							continue;
						} else {
							invalid = true;
							break;
						}
						// Each character adds six bits. Only the low 24 bits are ever read back,
						// so bits shifted past 32 do no harm.
						word = word << 6 | bits;
						inCount++;
						// Every fourth character completes a 24-bit group, which is emitted as
						// three bytes from high to low.
						if (inCount % 4 == 0) {
							decoded[outCount++] = (byte) (word >> 16);
							decoded[outCount++] = (byte) (word >> 8);
							decoded[outCount++] = (byte) word;
						}
					}
					if (!invalid) {
						int leftover = inCount % 4;
						if (leftover == 1) {
							// A single leftover character cannot encode a byte.
							invalid = true;
						} else if (leftover == 2) {
							// Two characters hold 12 bits, which is one full byte. Shifting left
							// 12 puts them at bits 12 to 23, and >> 16 takes the top eight.
							decoded[outCount++] = (byte) (word << 12 >> 16);
						} else if (leftover == 3) {
							// Three characters hold 18 bits, which is two bytes. Shifting left 6
							// aligns them as a 24-bit group, and its top two bytes are kept.
							int shifted = word << 6;
							decoded[outCount++] = (byte) (shifted >> 16);
							decoded[outCount++] = (byte) (shifted >> 8);
						}
					}
					// Shrinks the array when skipped whitespace left it shorter than the bound.
					if (!invalid && outCount != maxSize) {
						decoded = Arrays.copyOf(decoded, outCount);
					}
					ByteString byteString = invalid ? null : ByteString.of(decoded);
					return byteString == null ? null : byteString.toByteArray();
			}
		case 1:
			if (reader.peek() == JsonToken.NULL) {
				reader.nextNull();
				return null;
			}
			return reader.nextDouble();
		case 2:
			if (reader.peek() == JsonToken.NULL) {
				reader.nextNull();
				return null;
			}
			// Kind 2 reads the same double as kind 1 and narrows it to float.
			return (float) reader.nextDouble();
		default:
			// Skip value for TypeAdapter which writes but does not read.
			reader.skipValue();
			return null;
		}
	}
	
	@Override
	public final void write(JsonWriter writer, Object value) throws IOException {
		switch(this.kind) {
		case 0:
			byte[] bytes = (byte[]) value;
			if(bytes == null) {
				writer.nullValue();
			}
			else {
				// A null array becomes JSON null; any other array is written as Base64 text.
				writer.value(ByteString.of(bytes).base64());
			}
			return;
		case 1:
			Number doubleValue = (Number) value;
			if(doubleValue == null) {
				writer.nullValue();
			}
			else {
			double doubleCount = doubleValue.doubleValue();
			if (Double.isNaN(doubleCount) || Double.isInfinite(doubleCount)) throw new IllegalArgumentException(doubleCount + " is not a valid double value as per JSON specification.");
			writer.value(doubleCount);
			}
			return;
		case 2:
			Number floatValue = (Number) value;
			if(floatValue == null) {
				writer.nullValue();
			}
			else {
			float floatCount = floatValue.floatValue();
			if (Float.isNaN(floatCount) || Float.isInfinite(floatCount)) throw new IllegalArgumentException(floatCount + " is not a valid double value as per JSON specification.");
			// A Float is written as is. Any other Number is written as its narrowed float, so a
			// Double 0.1 goes out as 0.1f.
			writer.value(!(floatValue instanceof Float) ? Float.valueOf(floatCount) : floatValue);
			}
			return;
		default:
			// Don't write any value for TypeAdapter which reads but does not write.
			writer.nullValue();
			return;
		}
	}
	
	  @Override public String toString() {
		    switch (kind) {
		      case 3:
		        return "AnonymousOrNonStaticLocalClassAdapter";
		      default:
		        return super.toString();
		    }
		  }
	    
}
