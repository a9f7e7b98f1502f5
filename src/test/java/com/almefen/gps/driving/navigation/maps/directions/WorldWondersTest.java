/*
 * Checks the landmark list. Tapping a name sets LatLngStreetView.flag to that landmark's 1-based
 * place in LANDMARKS and starts that screen, with or without an interstitial first.
 * LatLngStreetView then turns the flag into a Street View intent and finishes.
 */
package com.almefen.gps.driving.navigation.maps.directions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 8 Wonders of World: a landmark handler, then Street View. */
@RunWith(RobolectricTestRunner.class)
public class WorldWondersTest {

    @Test
    public void landmarkOpensStreetViewWithItsFlag() {
        Screens.setNoAds();
        WorldWondersActivity wonders = Robolectric.buildActivity(WorldWondersActivity.class).setup().get();
        // Petra is second in LANDMARKS, so the tap must leave flag at 2.
        Screens.tap(wonders, "Petra");
        assertEquals(LatLngStreetView.class.getName(),
                shadowOf(wonders).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, LatLngStreetView.flag);
    }

    @Test
    public void interstitialShowsBeforeLandmark() {
        WorldWondersActivity wonders = Robolectric.buildActivity(WorldWondersActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // flag is static, so it is reset here to prove that this tap, and not an earlier test,
        // sets it.
        LatLngStreetView.flag = 0;
        Screens.tap(wonders, "Machu Picchu");
        // The tap only shows the interstitial. LatLngStreetView starts when the posted close
        // callback runs at the next idle, with flag at Machu Picchu's place, 4.
        assertNull(shadowOf(wonders).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LatLngStreetView.class.getName(),
                shadowOf(wonders).getNextStartedActivity().getComponent().getClassName());
        assertEquals(4, LatLngStreetView.flag);
    }

    @Test
    public void streetViewOpensChosenLandmark() {
        // Flag 5 selects LANDMARKS[4], Chichen Itza, which gives the cbll value checked below. The
        // screen finishes right after starting Maps.
        LatLngStreetView.flag = 5;
        LatLngStreetView street = Robolectric.buildActivity(LatLngStreetView.class).setup().get();
        Intent view = shadowOf(street).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("google.streetview:cbll=20.6843,-88.5678", view.getDataString());
        assertEquals("com.google.android.apps.maps", view.getPackage());
        assertTrue(street.isFinishing());
    }
}
