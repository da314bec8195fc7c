package com.treebo.internetavailabilitychecker;

import android.content.Context;

/**
 * Replacement for the InternetAvailabilityChecker library: init makes the one checker for the
 * application, getInstance hands it out. The app only calls these two.
 */
public class InternetAvailabilityChecker {
    private static InternetAvailabilityChecker instance;

    private final Context context;

    private InternetAvailabilityChecker(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (instance == null) {
            instance = new InternetAvailabilityChecker(context.getApplicationContext());
        }
    }

    /**
     * Like the library, it refuses to answer before init.
     */
    public static InternetAvailabilityChecker getInstance() {
        if (instance == null) {
            throw new IllegalStateException("call init() before getInstance()");
        }
        return instance;
    }
}
