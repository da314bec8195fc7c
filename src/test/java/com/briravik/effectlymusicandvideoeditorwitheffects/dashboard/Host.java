package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import android.content.Context;

import androidx.core.content.FileProvider;

import com.briravik.effectlymusicandvideoeditorwitheffects.custom.Temp;
import com.briravik.effectlymusicandvideoeditorwitheffects.utils.StringUtils;
import com.google.android.gms.ads.AdView;

import org.robolectric.shadows.ShadowEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.Map;

/** Device state Robolectric leaves out, and static state it keeps between tests. */
final class Host {

    static void reset() throws Exception {
        // ButterKnife's click gate is static: a test that ends right after a click leaves it shut.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        // FileProvider caches its roots statically, and each test has its own external storage folder.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // A device lists its primary external volume (Environment.isExternalStorageManager reads it).
        ShadowEnvironment.addExternalDir("emulated-0");
        // No ads and no static ad lists unless a test sets them.
        StringUtils.isEnableAds = false;
        SplashActivity.interstitialAd = null;
        Temp.bannerStaticAdView.clear();
        Temp.coinStaticAdView.clear();
        Temp.nativeStaticAds.clear();
        Temp.fullScreenStaticAd.clear();
    }

    /** A banner that records whether its screen destroyed it; put in place of a screen's bannerView. */
    static final class WatchedBanner extends AdView {
        boolean destroyed;

        WatchedBanner(Context context) {
            super(context);
        }

        @Override
        public void destroy() {
            destroyed = true;
            super.destroy();
        }
    }
}
