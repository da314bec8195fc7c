/*
 * Runnable whose only effect is clearing the editor activity's isExecuting flag.
 */
package app.ui.listeners;

import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.EditorActivity;

public final class EditorResetRunnable implements Runnable {
    @Override
    public final void run() {
        activity.isExecuting = false;
    }

    public final EditorActivity activity ;

    public EditorResetRunnable (EditorActivity activity) {
        this.activity = activity ;
    }
}
