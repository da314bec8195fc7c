/*
 * Builds the GET URL from the builder's query parameters and sends it through the shared client.
 * Each outcome goes back to the main looper, either through deliverError or through a posted
 * onResponse.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Replacement for Fast Android Networking's ANRequest: a real HTTP GET through the OkHttpClient
 * given to AndroidNetworking.initialize, with the body parsed by Gson into the asked class. The
 * listener is answered on the main looper: onResponse with the parsed object, or onError with an
 * ANError carrying the HTTP status (0 when no answer came) and a message.
 */
public class ANRequest {
    private final String url;
    private final Map<String, String> queryParameters;
    private final Object tag;

    private ANRequest(GetRequestBuilder builder) {
        this.url = builder.url;
        this.queryParameters = builder.queryParameters;
        this.tag = builder.tag;
    }

    public <T> void getAsObject(final Class<T> objectClass, final ParsedRequestListener<T> listener) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        HttpUrl parsedUrl = HttpUrl.parse(url);
        if (parsedUrl == null) {
            deliverError(mainHandler, listener, new ANError(0, "Invalid URL: " + url));
            return;
        }
        HttpUrl.Builder urlBuilder = parsedUrl.newBuilder();
        for (Map.Entry<String, String> entry : queryParameters.entrySet()) {
            urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(urlBuilder.build()).tag(tag).get().build();
        AndroidNetworking.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(mainHandler, listener, new ANError(0, e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String body;
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    deliverError(mainHandler, listener, new ANError(code, e.toString()));
                    return;
                }
                if (!response.isSuccessful()) {
                    deliverError(mainHandler, listener, new ANError(code, "HTTP " + code + " " + response.message()));
                    return;
                }
                final T parsed;
                try {
                    parsed = new Gson().fromJson(body, objectClass);
                } catch (RuntimeException e) {
                    deliverError(mainHandler, listener, new ANError(code, "parseError: " + e.getMessage()));
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResponse(parsed);
                    }
                });
            }
        });
    }

    private static <T> void deliverError(Handler mainHandler, final ParsedRequestListener<T> listener, final ANError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(error);
            }
        });
    }

    public static class GetRequestBuilder {
        private final String url;
        private final Map<String, String> queryParameters = new LinkedHashMap<>();
        private Object tag;
        /**
         * The priority is stored but never read, since the request goes straight to OkHttp's
         * enqueue, unlike Fast Android Networking, which orders its queued requests by priority.
         */
        private Priority priority = Priority.LOW;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            queryParameters.put(key, value);
            return this;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            this.priority = priority;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }
    }
}
