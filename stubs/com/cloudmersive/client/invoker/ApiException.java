/*
 * Stand-in for the conversion service client's ApiException (the client is not served by a
 * registry). The local converter in p4_2 throws it when a call has no API key or a file can't be
 * converted, as the service would answer with an error code.
 */
package com.cloudmersive.client.invoker;

public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
