/*
 * Lets the user speak a destination or open the maps app directly, with two banner ads on the
 * screen. A tap on the voice button starts the platform speech recognizer. Its result comes back
 * through onActivityResult, which stores the first transcription in the static spokenDestination
 * and then starts VoiceLocation to read it. The map button instead opens the maps app with an
 * empty query. Both banners follow the NOADS preference: they are hidden when it is true, and
 * otherwise they are loaded and stay shown unless loading fails.
 */
package com.almefen.gps.driving.navigation.maps.directions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class VoiceActivity extends AppCompatActivity {
    /**
     * Written in onActivityResult just before VoiceLocation is started and read by VoiceLocation
     * in its onCreate, so the write must come before the launch.
     */
    public static String spokenDestination;
    Button voiceButton;
    Button mapButton;
    AdView banner,banner1;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);
        voiceButton=findViewById(R.id.voice);
        mapButton=findViewById(R.id.button2);
        banner = findViewById(R.id.banner_ad);
        banner1 = findViewById(R.id.banner_ad1);
        toolbar=findViewById(R.id.toolbar);
        // The action bar is set up only when the layout supplies a toolbar.
        if (toolbar!=null)
        {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle("Voice Gps");
        }

        // Both banner fields are assigned above because ad and ad1 use them directly.
        ad();
        ad1();
        voiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The free-form model asks for general speech rather than short phrases. Request
                // code 1 must match the check in onActivityResult, or the result is ignored.
                Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                        RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                try {
                    startActivityForResult(intent, 1);
                } catch (ActivityNotFoundException a) {
                    Toast t = Toast.makeText(getApplicationContext(),
                            "Oops! Your device doesn't support Speech to Text",
                            Toast.LENGTH_SHORT);
                    t.show();
                }
            }
        });
        mapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMap(" ");

            }
        });
    }

    /**
     * Opens the maps app at zoom level 10 with an empty search query, and setPackage limits the
     * intent to the Google Maps app. If that app is not installed, the exception is caught and the
     * tap does nothing.
     */
    private void showMap(String streetAddress) throws ActivityNotFoundException  {
        try {
            Uri uri = Uri.parse("geo:?z=10&q=");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, uri);
            mapIntent.setPackage("com.google.android.apps.maps");
            startActivity(mapIntent);
        }
        catch (ActivityNotFoundException a)
        {
        }
    }


    //handle voice input speech
    @Override
    public void onActivityResult(int request_code, int result_code, Intent data) {
        super.onActivityResult(request_code, result_code, data);
        // Only a completed speech request passes; a cancelled recognition returns a result code
        // other than RESULT_OK and is ignored.
        if (request_code == 1 && result_code == RESULT_OK&& data != null ) {
            ArrayList<String> thingsYouSaid = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                // The recognizer lists candidates best first, so index 0 is the likeliest. For
                // results ["city museum", "city museums"], the destination becomes "city museum".
                String spokenText = thingsYouSaid.get(0);
                Toast.makeText(getApplicationContext(), spokenText, Toast.LENGTH_LONG).show();
                // Stored before startActivity because VoiceLocation reads this field when it is
                // created.
                spokenDestination = spokenText;
                Intent intent = new Intent(getApplicationContext(),VoiceLocation.class);
                startActivity(intent);

        }
    }
    /**
     * NOADS defaults to false, so ads load unless the preference was set true. The banner is made
     * visible before the load, and the listener hides it again if loading fails.
     */
    public void ad(){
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
     * Same rule as ad, applied to the second banner.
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
     * The up arrow behaves like back, and returning true marks the event handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


}
