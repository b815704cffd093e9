/*
 * Checks that the Robolectric application is PreferenceManager and that the open count is stored
 * as the "cnt" int in the private "PictureBlender" preferences. It also checks the interstitial
 * cycle: show does nothing before ad_ini, a load finishes when the main looper runs, show uses the
 * ad up, and a new load follows.
 */
package com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceManagerTest {
    @Test
    public void startsAsTheAppAndOpensItsPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof PreferenceManager);
        PreferenceManager.set_opencnt(7);
        // Reading the preferences file directly pins both its name and the key, not just the
        // getter.
        assertEquals(7, app.getSharedPreferences("PictureBlender", Context.MODE_PRIVATE).getInt("cnt", 0));
    }

    @Test
    public void openCountIsZeroUntilSet() {
        // Expects 0 when nothing has been written, since get_opencnt falls back to that default.
        assertEquals(0, PreferenceManager.get_opencnt());
        PreferenceManager.set_opencnt(3);
        assertEquals(3, PreferenceManager.get_opencnt());
    }

    @Test
    public void interstitialLoadsShowsAndLoadsTheNext() {
        PreferenceManager.show_ad();
        // show_ad before ad_ini must neither throw nor create an ad.
        assertNull(PreferenceManager.mInterstitialAd);
        PreferenceManager.ad_ini(RuntimeEnvironment.getApplication());
        // The load is posted to the main looper, so isLoaded is false until it runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.mInterstitialAd.isLoaded());
        PreferenceManager.show_ad();
        // Showing consumes the loaded ad; it opens and closes within show.
        assertFalse(PreferenceManager.mInterstitialAd.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        // This passes only if closing the ad queued a fresh load for this idle to run.
        assertTrue(PreferenceManager.mInterstitialAd.isLoaded());
    }
}
