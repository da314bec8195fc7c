package com.androidnetworking.common;

/**
 * Replacement for Fast Android Networking's request priority. Requests here run on OkHttp's own
 * dispatcher, so the priority is only kept with the request.
 */
public enum Priority {
    LOW
}
