package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * One shared instance with no state, so every registration can reuse it.
 */
public final class EditorInitListener implements OnInitializationCompleteListener {

    public static final EditorInitListener instance = new EditorInitListener () ;

    @Override
    public final void onInitializationComplete (InitializationStatus status) {
        // The status is not inspected.
    }
}
