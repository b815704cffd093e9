/*
 * Keeps app-wide state in static fields, set up by an Application subclass. onCreate opens a
 * private preferences file and keeps a reader and an editor, so get_opencnt and set_opencnt only
 * work after it has run. The same class holds one shared interstitial ad. ad_ini creates it, sets
 * its unit id and starts a load, and load_ad also expects ad_ini to have run first. The listener
 * starts a new load each time an ad is closed, so show_ad finds a ready ad on later calls.
 */
package com.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.sworld.magicphoto.R;

public final class PreferenceManager extends Application {

    public static InterstitialAd mInterstitialAd;
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor prefEditor;

    @Override
    public void onCreate() {
        super.onCreate();
        // The preferences file name is fixed, so every read and write shares the same store.
        preferences = getSharedPreferences("PictureBlender", Context.MODE_PRIVATE);
        prefEditor = preferences.edit();
    }

    public static int get_opencnt() {
        // Returns 0 until a count has been saved.
        return preferences.getInt("cnt", 0);
    }

    public static final void set_opencnt(int value) {
        // commit writes to disk before returning, unlike apply.
        prefEditor.putInt("cnt", value).commit();
    }


    public static void ad_ini(Context con) {
        mInterstitialAd = new InterstitialAd(con);
        // The ad unit id comes from a string resource, not from code.
        mInterstitialAd.setAdUnitId(con.getResources().getString(R.string.intrestial));
        load_ad();
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Preload the next interstitial once this one is dismissed.
                load_ad();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    public static void load_ad() {
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void show_ad() {
        // Does nothing before ad_ini has run or while no ad has finished loading.
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }
        }
    }
}
