/*
 * Shows a screen of nearby-place categories where a tap asks the maps app to search for that
 * category around a stored position, sometimes after a full-screen ad. onCreate binds five banner
 * views and a toolbar, starts each banner through ad() to ad4(), and creates one interstitial that
 * every category handler shares. Each handler reads the NOADS preference at tap time. With ads
 * allowed, it shows the interstitial if one is loaded and leaves the map launch to the ad's close
 * callback; otherwise it opens the map at once through showMap. Closing an ad requests the next
 * one through requestNewInterstitial, so one interstitial at a time is loaded, shown and replaced.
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The category handlers below differ only in the query text they pass to showMap. The ad gating
 * logic is copied into each one, so a change to that logic has to be made in all of them.
 */
public class Nearby_Places extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Five banner slots, each filled on its own by one of ad() to ad4(). A slot ends up GONE when
     * ads are switched off or when its load fails.
     */
    private AdView banner, banner2, banner1, banner3, banner4;
    /**
     * A single interstitial is shared by all category buttons. Its listener is replaced on every
     * tap with ads allowed, so the category tapped last decides which map opens when the ad
     * closes.
     */
    InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_nearby);

        // The banner fields must be bound before ad() through ad4() run, because those methods use
        // the fields directly.
        banner = findViewById(R.id.banner_main);
        banner1 = findViewById(R.id.banner_main1);
        banner2 = findViewById(R.id.banner_main2);
        banner3 = findViewById(R.id.banner_main3);
        banner4 = findViewById(R.id.banner_main4);

        toolbar = findViewById(R.id.toolbar);
        // The null check lets a layout without a toolbar still open. Inside this block
        // getSupportActionBar() follows setSupportActionBar with a real toolbar, so it returns an
        // action bar.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // This shows the up arrow, and tapping it reaches onSupportNavigateUp.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("Nearby Places");
        }
        // Each call re-reads NOADS and then either requests a banner or hides it. The five calls
        // share no state, so one slot failing leaves the others as they are.
        ad();
        ad1();
        ad2();
        ad3();
        ad4();
        // The interstitial is created whatever NOADS holds. Every handler calls setAdListener on
        // it, even on the ad-free path, and would throw a NullPointerException if it were null.
        interstitial = new InterstitialAd(getApplicationContext());
        // The ad unit id is set before any loadAd call, which needs it.
        interstitial.setAdUnitId(getString(R.string.Interstitial));

        // Any exception from reading preferences or starting the load is printed and swallowed.
        // The screen stays open with nothing loading, and the handlers then find isLoaded() false
        // and open maps directly.
        try {

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);
            if (!isRemoveAds) {
                // This stops a second load while one is pending or an ad is already waiting. For
                // the object created just above neither is true, so the load goes ahead.
                if (!interstitial.isLoading() && !interstitial.isLoaded()) {
                    AdRequest adRequest = new AdRequest.Builder().build();

                    interstitial.loadAd(adRequest);
                }
            } else {
                // With ads switched off no request is made, and the listener is cleared so nothing
                // reacts to interstitial events.
                interstitial.setAdListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Starts loading the next interstitial. It is called only from the onAdClosed callbacks in the
     * category handlers, so the interstitial is refreshed once for each ad that is shown and
     * closed.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        // Back keeps the default behaviour, and onSupportNavigateUp goes through here as well.
        super.onBackPressed();
    }

    /**
     * Fills the first banner slot. With ads allowed, the view is shown while the request is in
     * flight, stays visible on success and collapses on failure. With NOADS true, no request is
     * sent and the view is hidden.
     */
    public void ad() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);
        if (!isRemoveAds) {

            AdRequest adRequest = new AdRequest.Builder().build();
            banner.setVisibility(View.VISIBLE);
            banner.loadAd(adRequest);
            // The listener is attached just after loadAd. The load finishes later on a callback,
            // so the listener is already in place when onAdLoaded or onAdFailedToLoad is
            // delivered.
            banner.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    banner.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // GONE, not INVISIBLE, so a failed slot takes no space in the layout.
                    banner.setVisibility(View.GONE);
                }
            });
        }
        else {
            // When ads are off, the slot is removed from the layout and no request is ever built.
            banner.setVisibility(View.GONE);
        }

    }

    /**
     * The same show-or-hide logic as ad(), applied to banner1. Its outcome does not depend on what
     * happens to any other slot.
     */
    public void ad1() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);
        if (!isRemoveAds) {

            AdRequest adRequest = new AdRequest.Builder().build();
            banner1.setVisibility(View.VISIBLE);
            banner1.loadAd(adRequest);
            banner1.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    banner1.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    banner1.setVisibility(View.GONE);
                }
            });
        }
        else {
            banner1.setVisibility(View.GONE);
        }

    }

    /**
     * Handles banner2. getBoolean defaults to false, so before NOADS has ever been written, ads
     * count as allowed and this banner is requested.
     */
    public void ad2() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);
        if (!isRemoveAds) {

            AdRequest adRequest = new AdRequest.Builder().build();
            banner2.setVisibility(View.VISIBLE);
            banner2.loadAd(adRequest);
            banner2.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    banner2.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    banner2.setVisibility(View.GONE);
                }
            });
        }
        else {
            banner2.setVisibility(View.GONE);
        }

    }

    /**
     * Handles banner3. This is called only from onCreate, so a failed load keeps this slot GONE
     * for the rest of the activity's life.
     */
    public void ad3() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);
        if (!isRemoveAds) {

            AdRequest adRequest = new AdRequest.Builder().build();
            banner3.setVisibility(View.VISIBLE);
            banner3.loadAd(adRequest);
            banner3.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    banner3.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    banner3.setVisibility(View.GONE);
                }
            });
        }
        else {
            banner3.setVisibility(View.GONE);
        }

    }

    /**
     * Handles banner4, the last slot. The order of the ad() to ad4() calls only sets the order in
     * which requests are sent, not the order in which they finish.
     */
    public void ad4() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);
        if (!isRemoveAds) {

            AdRequest adRequest = new AdRequest.Builder().build();
            banner4.setVisibility(View.VISIBLE);
            banner4.loadAd(adRequest);
            banner4.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    banner4.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    banner4.setVisibility(View.GONE);
                }
            });
        }
        else {
            banner4.setVisibility(View.GONE);
        }

    }

    /**
     * Opens the maps app with a search for the given text. The catch below absorbs the
     * ActivityNotFoundException from startActivity, so callers never see the exception the
     * signature declares, and the user gets no message when the launch fails.
     */
    private void showMap(String Destination) throws ActivityNotFoundException {
        try {
            // The geo position is read from Nearby_Fragment.currentLatLng at call time, and z=10
            // asks the maps app for zoom level 10. The text after "q=" is passed to the maps app
            // exactly as given, so the search words come straight from the handler that called
            // this method.
            Uri gmmIntentUri = Uri.parse("geo:" + Nearby_Fragment.currentLatLng + "?z=10&q=" + Destination);
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Naming the package limits the intent to that one app, so no chooser appears. If the
            // app is absent, startActivity throws instead of offering another handler.
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        } catch (ActivityNotFoundException e) {
            // Google Maps is not installed; nothing to open
        }

    }

    /**
     * Button handler for the Hospital category; every handler below copies this pattern. With ads
     * allowed and an ad loaded, show() displays it, and the listener set just after gets
     * onAdClosed when the user dismisses it, which reloads and opens the Hospital map. With no ad
     * loaded, the map opens at once. The View argument is unused; the (View) shape is what
     * android:onClick requires.
     */
    public void hospital(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            // The ad is shown only when fully loaded. A pending or failed load does not delay the
            // user, who gets the map directly.
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Hospital");
            }
            // The listener can be set after show() because the ad closes later, after this method
            // has returned. A listener set on a tap that showed no ad cannot fire: only a handler
            // calls show(), and each one installs its own listener right after.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // The next interstitial is requested before the map opens, so it can load
                    // while the user is in the maps app.
                    requestNewInterstitial();
                    showMap("Hospital");
                }
            });

        }
        else{
            showMap("Hospital");
            // The listener is cleared so one set while ads were still allowed cannot open a second
            // map later.
            interstitial.setAdListener(null);
        }

    }

    /**
     * Hotel search, gated like Hospital. Each tap makes only one of its two showMap calls: the
     * direct one runs when isLoaded() is false, and the one in onAdClosed runs only after an ad
     * shown by this tap closes.
     */
    public void hotel(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Hotel");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Hotel");
                }
            });

        }
        else{
            showMap("Hotel");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Mosque search. With NOADS true, showMap("Mosque") runs at once, no ad is requested, and the
     * only change to the interstitial is that its listener is cleared.
     */
    public void mosque(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Mosque");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Mosque");
                }
            });

        }
        else{
            showMap("Mosque");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Airport search. NOADS is read on each tap, so changing it while this screen is open affects
     * the next button press. The banners set up in onCreate keep their state until the activity is
     * created again.
     */
    public void airport(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Airport");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Airport");
                }
            });

        }
        else{
            showMap("Airport");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Bank search. If the load started in onCreate has not finished when the user taps, isLoaded()
     * is false and the map opens directly. The ad, once loaded, is shown on a later tap.
     */
    public void bank(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Bank");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Bank");
                }
            });

        }
        else{
            showMap("Bank");
            interstitial.setAdListener(null);
        }
    }

    /**
     * The query sent is Drink Bar rather than the method's name, so the maps app searches for
     * those two words.
     */
    public void bar(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Drink Bar");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Drink Bar");
                }
            });

        }
        else{
            showMap("Drink Bar");
            interstitial.setAdListener(null);
        }
    }

    /**
     * The query text is Atm, and the maps app receives it with exactly this capitalisation.
     */
    public void atm(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Atm");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Atm");
                }
            });

        }
        else{
            showMap("Atm");
            interstitial.setAdListener(null);
        }
    }

    /**
     * The query is Post Office. As with every multi-word category, the space stays as written in
     * the string given to Uri.parse.
     */
    public void postoffice(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Post Office");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Post Office");
                }
            });

        }
        else{
            showMap("Post Office");
            interstitial.setAdListener(null);
        }
    }

    /**
     * School search, traced with an ad loaded: show() runs and nothing else opens yet. The School
     * search appears only after the user closes the ad, and at that moment the next ad starts
     * loading.
     */
    public void school(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("School");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("School");
                }
            });

        }
        else{
            showMap("School");
            interstitial.setAdListener(null);
        }
    }

    /**
     * University search. A new AdListener object is created on every tap with ads allowed, even
     * when no ad is shown, and it replaces the one set before.
     */
    public void university(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("University");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("University");
                }
            });

        }
        else{
            showMap("University");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Zoo search. On the deferred path, showMap reads Nearby_Fragment.currentLatLng when the ad
     * closes, not when the button was tapped, so the position used is the one stored at close
     * time.
     */
    public void zoo(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Zoo");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Zoo");
                }
            });

        }
        else{
            showMap("Zoo");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Restaurant search. Loads are requested only in onCreate and after an ad closes, so if the
     * first load fails, every later tap takes the direct path.
     */
    public void restaurant(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Restaurant");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Restaurant");
                }
            });

        }
        else{
            showMap("Restaurant");
            interstitial.setAdListener(null);
        }
    }

    /**
     * The query is Fire Station. This method returns right after show() or startActivity, so it
     * does not wait for the ad or the map.
     */
    public void firestation(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Fire Station");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Fire Station");
                }
            });

        }
        else{
            showMap("Fire Station");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Police Station search, as an ordering example. Tap Hospital with no ad loaded: the map opens
     * and a Hospital listener is set. Come back and tap here with an ad loaded: the Hospital
     * listener is replaced, so closing the ad opens Police Station.
     */
    public void policestation(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Police Station");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Police Station");
                }
            });

        }
        else{
            showMap("Police Station");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Park search. With ads allowed and no ad loaded, the map opens and a listener for Park stays
     * installed until the next tap replaces or clears it.
     */
    public void park(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Park");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Park");
                }
            });

        }
        else{
            showMap("Park");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Church search. The literal appears three times in this method, and all three must match for
     * the direct, deferred and ad-free paths to search for the same thing.
     */
    public void church(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Church");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Church");
                }
            });

        }
        else{
            showMap("Church");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Cinema search. Neither this method nor showMap reports whether the map opened, so a missing
     * maps app leaves the user on this screen with no feedback.
     */
    public void cinema(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Cinema");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Cinema");
                }
            });

        }
        else{
            showMap("Cinema");
            interstitial.setAdListener(null);
        }
    }

    /**
     * The query is Clothing Store. On the deferred path, the map is launched from inside the ad's
     * close callback, after the ad screen has been dismissed.
     */
    public void clothingstore(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Clothing Store");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Clothing Store");
                }
            });

        }
        else{
            showMap("Clothing Store");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Dentist search. Each tap fetches the default preference file through
     * getApplicationContext(), the same file that onCreate and the banner methods read NOADS from.
     */
    public void dentist(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Dentist");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Dentist");
                }
            });

        }
        else{
            showMap("Dentist");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Doctor search. The category string is the only thing that differs from the Dentist handler
     * above.
     */
    public void doctor(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Doctor");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Doctor");
                }
            });

        }
        else{
            showMap("Doctor");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Grocery search, traced with ads allowed and an ad loaded: show() runs, the user closes the
     * ad, then requestNewInterstitial() is called and then showMap("Grocery") runs.
     */
    public void grocery(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Grocery");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Grocery");
                }
            });

        }
        else{
            showMap("Grocery");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Gym search. isLoaded() is checked only at tap time, so an ad that finishes loading a moment
     * after the tap waits for the next tap.
     */
    public void gym(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Gym");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Gym");
                }
            });

        }
        else{
            showMap("Gym");
            interstitial.setAdListener(null);
        }
    }

    /**
     * The query is Gas Station, and it leads to a geo URI ending in ?z=10&q=Gas Station after the
     * position from Nearby_Fragment.
     */
    public void gasstation(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Gas Station");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Gas Station");
                }
            });

        }
        else{
            showMap("Gas Station");
            interstitial.setAdListener(null);
        }
    }

    /**
     * The query Beauty Saloon is sent exactly as spelled here, and the maps app searches for those
     * words.
     */
    public void beautysaloon(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Beauty Saloon");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Beauty Saloon");
                }
            });

        }
        else{
            showMap("Beauty Saloon");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Bakery search. The URI built is geo:, then the stored position, then ?z=10&q=Bakery, opened
     * directly or after the ad closes.
     */
    public void bakery(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Bakery");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Bakery");
                }
            });

        }
        else{
            showMap("Bakery");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Cafe search, gated the same way. With NOADS true, the search opens on the first tap and no
     * ad is ever shown on this screen.
     */
    public void cafe(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Cafe");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Cafe");
                }
            });

        }
        else{
            showMap("Cafe");
            interstitial.setAdListener(null);
        }
    }

    /**
     * The query is Car Wash. A failed map launch here leaves the interstitial state unchanged,
     * because showMap runs after the ad logic on every path.
     */
    public void carwash(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Car Wash");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Car Wash");
                }
            });

        }
        else{
            showMap("Car Wash");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Pet Store search. If an ad is loaded, this tap uses it up, and the next category tap finds
     * isLoaded() false until the replacement finishes loading.
     */
    public void petstore(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Pet Store");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Pet Store");
                }
            });

        }
        else{
            showMap("Pet Store");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Pharmacy search. The reload in the close callback happens even if the maps app then fails to
     * open, because requestNewInterstitial runs before showMap.
     */
    public void pharmacy(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Pharmacy");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Pharmacy");
                }
            });

        }
        else{
            showMap("Pharmacy");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Spa search. A one-word query, passed to showMap unchanged on all three paths.
     */
    public void spa(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Spa");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Spa");
                }
            });

        }
        else{
            showMap("Spa");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Temple search. With ads allowed, any earlier listener, whatever category it was for, is
     * overwritten here.
     */
    public void temple(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Temple");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Temple");
                }
            });

        }
        else{
            showMap("Temple");
            interstitial.setAdListener(null);
        }
    }

    /**
     * The method is named train, but the query is Metro, so the maps search looks for that word.
     */
    public void train(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Metro");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Metro");
                }
            });

        }
        else{
            showMap("Metro");
            interstitial.setAdListener(null);
        }
    }

    /**
     * The query is Taxi Stand. The deferred launch in onAdClosed uses the same text as the direct
     * and ad-free launches.
     */
    public void taxistand(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Taxi Stand");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Taxi Stand");
                }
            });

        }
        else{
            showMap("Taxi Stand");
            interstitial.setAdListener(null);
        }
    }

    /**
     * Shoe Store search. When the ad shows, the map opens only if the user closes the ad, since
     * showMap on this path lives in onAdClosed alone.
     */
    public void shoestore(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Shoe Store");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Shoe Store");
                }
            });

        }
        else{
            showMap("Shoe Store");
            interstitial.setAdListener(null);
        }
    }

    /**
     * The method is named shopping, but the query it sends is Shopping Mall.
     */
    public void shopping(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("Shopping Mall");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("Shopping Mall");
                }
            });

        }
        else{
            showMap("Shopping Mall");
            interstitial.setAdListener(null);
        }
    }

    /**
     * The method is named busstation, but it sends SubWay as the query, with that capitalisation.
     */
    public void busstation(View v) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        boolean isRemoveAds = sharedPref.getBoolean("NOADS", false);

        if (!isRemoveAds) {
            if (interstitial.isLoaded()) {

                interstitial.show();
            }
            else{
                showMap("SubWay");
            }
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    requestNewInterstitial();
                    showMap("SubWay");
                }
            });

        }
        else{
            showMap("SubWay");
            interstitial.setAdListener(null);
        }
    }
}
