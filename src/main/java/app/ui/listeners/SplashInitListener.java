package app.ui.listeners;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.SplashActivity;

/**
 * One shared instance with no state, so every registration can reuse it.
 */
public final class SplashInitListener implements OnInitializationCompleteListener {

    public static final SplashInitListener instance = new SplashInitListener () ;

    @Override
    public final void onInitializationComplete (InitializationStatus status) {
        // Only reads the interstitial; the status is not inspected.
        InterstitialAd interstitial = SplashActivity.interstitialAd ;
    }
}
