/*
 * Maps the JsonToken.NULL ordinal to 1 and every other token type to 0, and skips the entry if
 * NULL is absent at runtime.
 */
package app.network;

import com.google.gson.stream.JsonToken;

public abstract class NullTokenSwitchMap {
    public static final int[] $SwitchMap$jsonstream$JsonTokenType = new int[JsonToken.values().length];

    static {
        try {
            $SwitchMap$jsonstream$JsonTokenType[JsonToken.NULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
