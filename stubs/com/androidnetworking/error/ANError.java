package com.androidnetworking.error;

/**
 * Replacement for Fast Android Networking's ANError: why a request failed, with the HTTP status of
 * the answer, or 0 when no answer came (connection refused, timeout, bad URL).
 */
public class ANError extends Exception {
    private final int errorCode;

    public ANError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
