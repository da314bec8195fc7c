package com.briravik.effectlymusicandvideoeditorwitheffects;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The host's part of starting the app: Robolectric has created the Application named in the
 * manifest; this finds the launcher activity through the manifest's MAIN/LAUNCHER entry, starts it,
 * runs the main looper (and the clock) while the splash works, and follows each activity that is
 * started until the home screen is up, printing each screen it reaches. Run it with the README's
 * start command; the name keeps it out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        run();
    }

    /** Starts the app from its launcher entry and returns the home screen. */
    public static StartActivity run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(intent);
        while (!(screen instanceof StartActivity)) {
            screen = open(nextStarted(screen));
        }
        return (StartActivity) screen;
    }

    private static Activity open(Intent intent) throws Exception {
        if (intent == null) {
            throw new AssertionError("no screen was started");
        }
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("screen: " + type.getSimpleName());
        return screen;
    }

    /** Runs the looper, in steps of 100 ms of app time, until the screen starts another one (60 s at most). */
    private static Intent nextStarted(Activity screen) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        return null;
    }
}
