package com.briravik.effectlymusicandvideoeditorwitheffects;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.briravik.effectlymusicandvideoeditorwitheffects.dashboard.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: launcher activity from the manifest, through the splash, to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherReachesTheHomeScreen() throws Exception {
        StartActivity home = AppStart.run();
        assertTrue(home.getApplication() instanceof EffectVideo);
        assertFalse(home.isFinishing());
    }
}
