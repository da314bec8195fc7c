/*
 * Runnable that leaves the splash screen by opening the start activity and then finishing the
 * splash activity, so it does not stay on the back stack.
 */
package app.ui.listeners;

import android.content.Intent;

import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.SplashActivity;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.StartActivity;

public final class SplashStartRunnable implements Runnable {
    @Override
    public final void run() {
        Intent intent = new Intent(activity, StartActivity.class) ;
        activity.startActivity(intent);
        activity.finish() ;
    }

    public final SplashActivity activity ;

    public SplashStartRunnable (SplashActivity activity) {
        this.activity = activity ;
    }
}
