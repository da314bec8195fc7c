package com.google.firebase.messaging;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's RemoteMessage: the data map and the optional
 * notification part (title and body) of one push. The host builds it directly.
 */
public final class RemoteMessage {
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * With title and body both null the message is data-only and getNotification() returns null.
     * A null data map reads back as empty, as a push always has one.
     */
    public RemoteMessage(Map<String, String> data, String title, String body) {
        this.data = data == null ? Collections.<String, String>emptyMap() : data;
        this.notification = (title == null && body == null) ? null : new Notification(title, body);
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {
        private final String title;
        private final String body;

        private Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
