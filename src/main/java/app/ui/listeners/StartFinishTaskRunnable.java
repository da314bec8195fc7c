/*
 * Wraps a StartActivity in a Runnable that, when run, finishes the activity and removes its task
 * from the recent-apps list.
 */
package app.ui.listeners;

import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.StartActivity;

public class StartFinishTaskRunnable implements Runnable {
    public final StartActivity activity;

    public StartFinishTaskRunnable(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finishAndRemoveTask();
    }
}
