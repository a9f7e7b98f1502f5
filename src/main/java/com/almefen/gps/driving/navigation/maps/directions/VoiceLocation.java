/*
 * Shows the destination recognized by VoiceActivity in an editable field and, on a tap, hands the
 * field's current text to Google Maps turn-by-turn navigation. In onCreate the field is filled
 * from VoiceActivity.spokenDestination, after the binding has connected destinationField. The user
 * can therefore correct the recognized text before starting. Two banners follow the NOADS
 * preference as in VoiceActivity.
 */
package com.almefen.gps.driving.navigation.maps.directions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class VoiceLocation extends AppCompatActivity {
    /**
     * Assigned by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.latlongLocation)
    EditText destinationField;
    String navi;
    Toolbar toolbar;
    AdView banner,banner1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        // Must run after setContentView so the field exists, and before destinationField is used
        // below.
        ButterKnife.bind(this);
        toolbar=findViewById(R.id.toolbar);
        if (toolbar!=null)
        {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("World Wonders");
        }
        banner = findViewById(R.id.banner_ad);
        banner1 = findViewById(R.id.banner_ad1);
        ad();
        ad1();
        // A null spokenDestination leaves the field empty.
        destinationField.setText(VoiceActivity.spokenDestination);
        // Captures the text once, as it stood in onCreate; cardview_click reads the field again at
        // tap time.
        navi=destinationField.getText().toString();
    }



    /**
     * Click handler named from the layout, so it must stay public and take a View. It reads the
     * field at tap time, so edits the user made are used. The toast appears only when the maps app
     * was launched.
     */
    public void cardview_click(View v)
    {
        if (showMap(destinationField.getText().toString()))
            Toast.makeText(getApplicationContext(), destinationField.getText().toString()+" Navigation Started", Toast.LENGTH_SHORT).show();
    }
    /**
     * Builds a navigation URI straight from the text and restricts it to the Google Maps app. For
     * example, "Central Station" gives google.navigation:q=Central Station. Returns true once the
     * activity starts, or shows a toast and returns false when no activity matches, so the
     * caller's success toast follows only a launch.
     */
    private boolean showMap(String streetAddress) throws ActivityNotFoundException {
        try {
            Uri uri = Uri.parse("google.navigation:q="+streetAddress);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
            return true;
        }
        catch (ActivityNotFoundException a)
        {
            Toast.makeText(getApplicationContext(), "Oops! Google Maps navigation is not available", Toast.LENGTH_SHORT).show();
            return false;
        }
    }
    /**
     * Hidden when NOADS is true; otherwise shown, loaded, and hidden again if the load fails.
     */
    public void ad() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean hide = prefs.getBoolean("NOADS", false);

        if (!hide) {
            AdRequest adRequest = new AdRequest.Builder().build();
            banner.setVisibility(View.VISIBLE);
            banner.loadAd(adRequest);
            banner.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    banner.setVisibility(View.VISIBLE);
                }

                public void onAdFailedToLoad(int error) {
                    banner.setVisibility(View.GONE);
                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }
    }
    /**
     * Same rule as ad, for the second banner.
     */
    public void ad1(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean hide = prefs.getBoolean("NOADS", false);

        if (!hide) {
            AdRequest adRequest = new AdRequest.Builder().build();
            banner1.setVisibility(View.VISIBLE);
            banner1.loadAd(adRequest);
            banner1.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    banner1.setVisibility(View.VISIBLE);
                }

                public void onAdFailedToLoad(int error) {
                    banner1.setVisibility(View.GONE);
                }
            });
        } else {
            banner1.setVisibility(View.GONE);
        }
    }
    /**
     * The up arrow acts as back, returning to the previous screen.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
