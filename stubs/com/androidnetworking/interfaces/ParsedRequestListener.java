package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

/**
 * Replacement for Fast Android Networking's ParsedRequestListener: answered on the main looper
 * with the parsed body or the error.
 */
public interface ParsedRequestListener<T> {
    void onResponse(T response);

    void onError(ANError anError);
}
