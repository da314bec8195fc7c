package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

/**
 * Finishes the given activity and removes its task from recents.
 */
public class StartActivity$3 implements Runnable {
    public final StartActivity activity;

    public StartActivity$3(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finishAndRemoveTask();
    }
}
