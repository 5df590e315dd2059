/*
 * Maps the JsonTokenType.NULL ordinal to 1 and every other token type to 0, and skips the entry if
 * NULL is absent at runtime.
 */
package app.network;

import jsonstream.JsonTokenType;

public abstract class NullTokenSwitchMap {
    public static final int[] $SwitchMap$jsonstream$JsonTokenType = new int[JsonTokenType.values().length];

    static {
        try {
            $SwitchMap$jsonstream$JsonTokenType[JsonTokenType.NULL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
