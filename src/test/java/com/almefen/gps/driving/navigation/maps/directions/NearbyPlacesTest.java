/*
 * Drives Nearby_Places under Robolectric: it seeds the location manager's last GPS fix, grants or
 * withholds the location permission, taps a category and reads the Google Maps intent that gets
 * started. Tests that set NOADS see the map intent straight after the tap. Tests without it first
 * go through the interstitial, which only moves on when the main looper runs.
 */
package com.almefen.gps.driving.navigation.maps.directions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;

/** Nearby Places: a category search in Google Maps around the current position. */
@RunWith(RobolectricTestRunner.class)
public class NearbyPlacesTest {

    @Before
    public void noPositionYet() {
        // currentLatLng is static and outlives each activity. Without this reset, a position read
        // in one test would leak into the geo URI of the next.
        Nearby_Fragment.currentLatLng = "0,0";
    }

    private void lastKnownAt(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is seeded, and readLocation tries it first, so the network
        // provider is never consulted.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    private void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Checks that the started intent is a VIEW aimed at the Google Maps package, then returns its
     * URI. The intent is removed from the queue.
     */
    private String searchedFor(Nearby_Places nearby) {
        Intent map = shadowOf(nearby).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("com.google.android.apps.maps", map.getPackage());
        return map.getDataString();
    }

    @Test
    public void categorySearchesAroundLastKnownLocation() {
        Screens.setNoAds();
        grantLocation();
        lastKnownAt(48.85, 2.35);
        Nearby_Places nearby = Robolectric.buildActivity(Nearby_Places.class).setup().get();
        Screens.tap(nearby, "Hospital");
        // Trace: 48.85 and 2.35 make currentLatLng "48.85,2.35", which sits between geo: and
        // ?z=10&q= with the tapped word appended.
        assertEquals("geo:48.85,2.35?z=10&q=Hospital", searchedFor(nearby));
    }

    @Test
    public void interstitialShowsBeforeMap() {
        grantLocation();
        Nearby_Places nearby = Robolectric.buildActivity(Nearby_Places.class).setup().get();
        // InterstitialAd.loadAd posts its completion to the main looper, so this idle lets the
        // load finish before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tap(nearby, "Pharmacy");
        // With an ad loaded, the tap shows the ad instead of the map. show() posts onAdClosed, and
        // the map intent only appears once the second idle runs it.
        assertNull(shadowOf(nearby).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        // No fix was seeded here, so the search falls back to "0,0".
        assertEquals("geo:0,0?z=10&q=Pharmacy", searchedFor(nearby));
    }

    @Test
    public void noKnownLocationSearchesAroundUser() {
        Screens.setNoAds();
        grantLocation();
        Nearby_Places nearby = Robolectric.buildActivity(Nearby_Places.class).setup().get();
        Screens.tap(nearby, "Hospital");
        assertEquals("geo:0,0?z=10&q=Hospital", searchedFor(nearby));
    }

    @Test
    public void asksForLocationAndReadsItOnceGranted() {
        // A fix exists, but no permission is granted at creation, so the fragment only asks and
        // currentLatLng stays "0,0".
        lastKnownAt(40.5, -3.5);
        Nearby_Places nearby = Robolectric.buildActivity(Nearby_Places.class).setup().get();
        PermissionsRequest asked = shadowOf(nearby).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        assertEquals("0,0", Nearby_Fragment.currentLatLng);
        grantLocation();
        // The request code goes back as it was asked, so the activity can route the result to the
        // fragment. One GRANTED entry is enough for the fragment to read the seeded fix.
        nearby.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("40.5,-3.5", Nearby_Fragment.currentLatLng);
    }
}
