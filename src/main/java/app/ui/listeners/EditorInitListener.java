package app.ui.listeners;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.EditorActivity;

/**
 * One shared instance with no state, so every registration can reuse it.
 */
public final class EditorInitListener implements OnInitializationCompleteListener {

    public static final EditorInitListener instance = new EditorInitListener () ;

    @Override
    public final void onInitializationComplete (InitializationStatus status) {
        // Only reads the app context; the status is not inspected.
        Context context = EditorActivity.AppContext ;
    }
}
