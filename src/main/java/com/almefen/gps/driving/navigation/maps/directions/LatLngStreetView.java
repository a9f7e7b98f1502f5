package com.almefen.gps.driving.navigation.maps.directions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Opens Google Maps' Street View at the landmark that flag selects, then finishes.
 */
public class LatLngStreetView extends AppCompatActivity {
    /**
     * Set by WorldWondersActivity's handlers before they start this screen: 1 to 8, in the order
     * of LANDMARKS.
     */
    static int flag;
    /**
     * Great Wall of China, Petra, Christ the Redeemer, Machu Picchu, Chichen Itza, Colosseum,
     * Taj Mahal, Great Pyramid of Giza.
     */
    static final String[] LANDMARKS = {
            "40.4319,116.5704", "30.3285,35.4444", "-22.9519,-43.2105", "-13.1631,-72.5450",
            "20.6843,-88.5678", "41.8902,12.4922", "27.1751,78.0421", "29.9792,31.1342"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStreetView(LANDMARKS[flag - 1]);
        finish();
    }

    private void showStreetView(String latLng) {
        try {
            Uri uri = Uri.parse("google.streetview:cbll=" + latLng);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        }
        catch (ActivityNotFoundException a)
        {
        }
    }
}
