/*
 * Runnable that scrolls the main activity's scroll view back to its top-left corner when run.
 */
package app.ui.listeners;

import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.MainActivity;

public final class MainScrollToTopRunnable implements Runnable {
    @Override
    public final void run() {
        this.activity.scrollview.scrollTo(0, 0);
    }

    public final MainActivity activity ;

    public MainScrollToTopRunnable (MainActivity activity) {
        this.activity = activity ;
    }
}
