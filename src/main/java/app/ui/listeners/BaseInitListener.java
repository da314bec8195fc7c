package app.ui.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.BaseActivity;

/**
 * One shared instance with no state, so every registration can reuse it.
 */
public final class BaseInitListener implements OnInitializationCompleteListener {

    public static final BaseInitListener instance = new BaseInitListener () ;

    @Override
    public final void onInitializationComplete (InitializationStatus status) {
        // Only reads the default index; the status is not inspected.
        int Index = BaseActivity.DEFAULT_INDEX ;
    }
}
