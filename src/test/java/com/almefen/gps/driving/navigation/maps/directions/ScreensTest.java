/*
 * Checks what the screens share: VoiceActivity's toolbar title and up button, and the five
 * Nearby_Places banners, whose visibility depends on ad loading and on the NOADS flag.
 */
package com.almefen.gps.driving.navigation.maps.directions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What every screen shares: its toolbar and its banners. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The five banner view ids in the Nearby Places layout; both banner tests check every one of
     * them.
     */
    private static final int[] NEARBY_BANNERS = {R.id.banner_main, R.id.banner_main1,
            R.id.banner_main2, R.id.banner_main3, R.id.banner_main4};

    @Test
    public void toolbarCarriesTitleAndUpFinishes() {
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        assertEquals("Voice Gps", voice.getSupportActionBar().getTitle());
        // android.R.id.home is the menu id of the toolbar's up arrow, and selecting it must finish
        // the screen.
        shadowOf(voice).clickMenuItem(android.R.id.home);
        assertTrue(voice.isFinishing());
    }

    @Test
    public void bannersShowOnceLoaded() {
        Nearby_Places nearby = Robolectric.buildActivity(Nearby_Places.class).setup().get();
        // AdView.loadAd posts onAdLoaded to the main looper, so banners can only become visible
        // after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : NEARBY_BANNERS) {
            assertEquals(View.VISIBLE, nearby.findViewById(id).getVisibility());
        }
    }

    @Test
    public void noAdsHidesBanners() {
        Screens.setNoAds();
        Nearby_Places nearby = Robolectric.buildActivity(Nearby_Places.class).setup().get();
        // Idling here as well checks that the banners stay gone even after any posted load
        // callback has run.
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : NEARBY_BANNERS) {
            assertEquals(View.GONE, nearby.findViewById(id).getVisibility());
        }
    }
}
