package com.google.firebase;

import android.content.Context;

/**
 * Stand-in for Firebase's FirebaseApp: there are no Google servers here, so initializing only
 * makes the one app object.
 */
public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }
}
