/*
 * Reads the device's last known position into the shared static currentLatLng and shows it as the
 * fragment's only view. If a location permission is already granted, it reads at once in
 * onCreateView. Otherwise it asks for both location permissions and reads once a result grants at
 * least one of them. The view is returned before any read can finish, and a later read updates its
 * text in place.
 */
package com.almefen.gps.driving.navigation.maps.directions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows the device's last known position and keeps it for Nearby_Places.showMap.
 */
public class Nearby_Fragment extends Fragment {
    /**
     * "lat,lng" of the last known location; "0,0" until one is known, which Google Maps reads as
     * around the user.
     */
    public static String currentLatLng = "0,0";
    TextView place;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // place must exist before readLocation runs, because a successful read writes straight
        // into it; the stored value is shown until then.
        place = new TextView(getActivity());
        place.setText(currentLatLng);
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            readLocation();
        } else {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
        return place;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One granted entry is enough, so results of {GRANTED, DENIED} still read the location. An
        // empty or all-denied array reads nothing and leaves currentLatLng as it was.
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                readLocation();
                return;
            }
        }
    }

    /**
     * GPS first, else the network provider; with neither, currentLatLng keeps its value.
     */
    private void readLocation() {
        LocationManager locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            // Worked example: latitude 40.5 and longitude -3.5 concatenate to "40.5,-3.5". Because
            // the field is static, the value outlives this fragment and is what later map searches
            // use.
            currentLatLng = location.getLatitude() + "," + location.getLongitude();
            place.setText(currentLatLng);
        }
    }
}
