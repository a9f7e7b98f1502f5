/*
 * Lists eight wonders and opens LatLngStreetView for the one tapped, passing the choice as a
 * number from 1 to 8 in the static LatLngStreetView.flag rather than in the Intent. When the NOADS
 * preference allows ads, a tap shows a loaded interstitial and the street view opens when the ad
 * closes. If no interstitial is ready, the street view opens at once. One interstitial is created
 * in onCreate and reloaded after each close, and each tap replaces its listener so the close
 * callback carries that tap's number.
 */
package com.almefen.gps.driving.navigation.maps.directions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class WorldWondersActivity extends AppCompatActivity {
    Toolbar toolbar;
    FirstActivity startAct;
    /**
     * Shared by all eight handlers; whether it is loaded decides if a tap shows an ad first or
     * goes straight to the street view.
     */
    InterstitialAd interstitial;
    AdView banner,banner1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_wonders);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.Interstitial));
        // This first listener only reloads the ad after a close; the first tap replaces it with
        // one that also opens a wonder.
        interstitial.setAdListener(new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();
                requestNewInterstitial();
            }
        });
        // Starts the first load now so an ad may be ready by the first tap; isLoaded stays false
        // until loading finishes.
        requestNewInterstitial();
        banner = findViewById(R.id.banner_ad);
        banner1 = findViewById(R.id.banner_ad1);

        adview();
        adview1();

        toolbar=findViewById(R.id.toolbar);
        if (toolbar!=null)
        {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("8 Wonders of World");
        }
        startAct=new FirstActivity();
    }

    /**
     * Builds a fresh request each time, because a shown interstitial cannot be shown again. Called
     * at startup and from every close listener.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
    }
    /**
     * Opens the street view with flag 1. With ads allowed and an ad loaded, the launch waits for
     * the ad to close; otherwise the street view starts now.
     */
    public void Great_Wall_of_China(View v) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean hide = prefs.getBoolean("NOADS", false);

        if (!hide) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                // The flag is set before startActivity because the new screen receives it through
                // the static field.
                LatLngStreetView.flag = 1;
                startActivity(new Intent(this, LatLngStreetView.class));
            }
            // Installed whether or not an ad was shown, right after show() and so before the user
            // can dismiss it. Traced: tap, ad shown, user closes it, a new ad starts loading, flag
            // becomes 1, and LatLngStreetView starts.
            interstitial.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    LatLngStreetView.flag = 1;
                    startActivity(new Intent(WorldWondersActivity.this, LatLngStreetView.class));
                }
            });
        } else {
            // With NOADS true, the street view opens straight away. The listener is cleared so no
            // close callback can launch a screen, and the first banner is hidden.
            LatLngStreetView.flag = 1;
            startActivity(new Intent(this, LatLngStreetView.class));
            interstitial.setAdListener(null);
            banner.setVisibility(View.GONE);
        }

    }

    /**
     * Same flow as Great_Wall_of_China with flag 2.
     */
    public void Petra(View v){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean hide = prefs.getBoolean("NOADS", false);

        if (!hide) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                LatLngStreetView.flag = 2;
                startActivity(new Intent(this, LatLngStreetView.class));
            }
            // The flag written in this close callback must equal the one in the not-loaded branch
            // above, 2, or the ad and no-ad paths would open different places.
            interstitial.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    LatLngStreetView.flag = 2;
                    startActivity(new Intent(WorldWondersActivity.this, LatLngStreetView.class));
                }
            });
        } else {
            LatLngStreetView.flag = 2;
            startActivity(new Intent(this, LatLngStreetView.class));
            interstitial.setAdListener(null);
            banner.setVisibility(View.GONE);
        }
    }
    /**
     * Same flow with flag 3.
     */
    public void Christ_the_Redeemer(View v){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean hide = prefs.getBoolean("NOADS", false);

        if (!hide) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                LatLngStreetView.flag = 3;
                startActivity(new Intent(this, LatLngStreetView.class));
            }
            interstitial.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    LatLngStreetView.flag = 3;
                    startActivity(new Intent(WorldWondersActivity.this, LatLngStreetView.class));
                }
            });
        } else {
            LatLngStreetView.flag = 3;
            startActivity(new Intent(this, LatLngStreetView.class));
            interstitial.setAdListener(null);
            banner.setVisibility(View.GONE);
        }
    }
    /**
     * Same flow with flag 4.
     */
    public void Machu_Picchu(View v){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean hide = prefs.getBoolean("NOADS", false);

        if (!hide) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                LatLngStreetView.flag = 4;
                startActivity(new Intent(this, LatLngStreetView.class));
            }
            interstitial.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    LatLngStreetView.flag = 4;
                    startActivity(new Intent(WorldWondersActivity.this, LatLngStreetView.class));
                }
            });
        } else {
            LatLngStreetView.flag = 4;
            startActivity(new Intent(this, LatLngStreetView.class));
            interstitial.setAdListener(null);
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Same flow with flag 5.
     */
    public  void Chichen_Itza(View v){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean hide = prefs.getBoolean("NOADS", false);

        if (!hide) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                LatLngStreetView.flag = 5;
                startActivity(new Intent(this, LatLngStreetView.class));
            }
            interstitial.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    LatLngStreetView.flag = 5;
                    startActivity(new Intent(WorldWondersActivity.this, LatLngStreetView.class));
                }
            });
        } else {
            LatLngStreetView.flag = 5;
            startActivity(new Intent(this, LatLngStreetView.class));
            interstitial.setAdListener(null);
            banner.setVisibility(View.GONE);
        }


    }

    /**
     * Same flow with flag 6.
     */
    public void Colosseum(View v){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean hide = prefs.getBoolean("NOADS", false);

        if (!hide) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                LatLngStreetView.flag = 6;
                startActivity(new Intent(this, LatLngStreetView.class));
            }
            interstitial.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    LatLngStreetView.flag = 6;
                    startActivity(new Intent(WorldWondersActivity.this, LatLngStreetView.class));
                }
            });
        } else {
            LatLngStreetView.flag = 6;
            startActivity(new Intent(this, LatLngStreetView.class));
            interstitial.setAdListener(null);
            banner.setVisibility(View.GONE);
        }
    }
    /**
     * Same flow with flag 7.
     */
    public void TajMahal(View v){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean hide = prefs.getBoolean("NOADS", false);

        if (!hide) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                LatLngStreetView.flag = 7;
                startActivity(new Intent(this, LatLngStreetView.class));
            }
            interstitial.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    LatLngStreetView.flag = 7;
                    startActivity(new Intent(WorldWondersActivity.this, LatLngStreetView.class));
                }
            });
        } else {
            LatLngStreetView.flag = 7;
            startActivity(new Intent(this, LatLngStreetView.class));
            interstitial.setAdListener(null);
            banner.setVisibility(View.GONE);
        }
    }
    /**
     * Same flow with flag 8, the highest number passed to LatLngStreetView here.
     */
    public void Great_Pyramid_of_Giza(View v){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean hide = prefs.getBoolean("NOADS", false);

        if (!hide) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            } else {
                LatLngStreetView.flag = 8;
                startActivity(new Intent(this, LatLngStreetView.class));
            }
            // As in each handler, this replaces the listener left by the previous tap, so a later
            // close opens the wonder tapped last.
            interstitial.setAdListener(new AdListener() {
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    LatLngStreetView.flag = 8;
                    startActivity(new Intent(WorldWondersActivity.this, LatLngStreetView.class));
                }
            });
        } else {
            LatLngStreetView.flag = 8;
            startActivity(new Intent(this, LatLngStreetView.class));
            interstitial.setAdListener(null);
            banner.setVisibility(View.GONE);
        }
    }
    /**
     * The up arrow behaves like back, and returning true marks it handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * Hidden when NOADS is true; otherwise made visible, loaded, and hidden again by the listener
     * if the load fails.
     */
    public void adview(){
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
     * Same rule as adview, applied to the second banner.
     */
    public void adview1(){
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
}
