/*
 * Runs the app's jobs once under Robolectric as a caller would and prints each result. It bumps
 * the stored open count, initialises and shows an interstitial ad, then decodes the image named by
 * system properties.
 */
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.utils.PreferenceManager;
import com.view.RpxView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric and runs its jobs as a caller does (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() {
        System.out.println("open count: " + PreferenceManager.get_opencnt());
        PreferenceManager.set_opencnt(PreferenceManager.get_opencnt() + 1);
        System.out.println("open count: " + PreferenceManager.get_opencnt());

        PreferenceManager.ad_ini(RuntimeEnvironment.getApplication());
        // Running the main looper delivers the load that loadAd posted, so the ad can report
        // loaded before it is shown.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ad loaded: " + PreferenceManager.mInterstitialAd.isLoaded());
        PreferenceManager.show_ad();
        System.out.println("ad loaded after show: " + PreferenceManager.mInterstitialAd.isLoaded());
        // Idling again delivers any load posted while the ad closed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ad loaded after closing: " + PreferenceManager.mInterstitialAd.isLoaded());

        // An unset "image" property passes null as the path. A non-numeric "orientation" makes
        // parseInt throw NumberFormatException.
        Bitmap bitmap = RpxView.getBitmap(System.getProperty("image"),
                Integer.parseInt(System.getProperty("orientation", "0")));
        System.out.println("bitmap: " + (bitmap == null ? "none" : bitmap.getWidth() + "x" + bitmap.getHeight()));
    }
}
