package com.briravik.effectlymusicandvideoeditorwitheffects.dashboard;

import androidx.core.content.FileProvider;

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
    }
}
