/*
 * Launcher screen that wires three buttons from activity_first so that each one starts a single
 * feature activity with an explicit intent. The launcher never calls finish, so it stays on the
 * back stack beneath the screen it opens.
 */
package com.almefen.gps.driving.navigation.maps.directions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * The launcher: three buttons, each opening one feature screen.
 */
public class FirstActivity extends AppCompatActivity {
    Button voiceButton, nearbyButton, wondersButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        voiceButton = findViewById(R.id.voice_gps);
        nearbyButton = findViewById(R.id.nearby_places);
        wondersButton = findViewById(R.id.world_wonders);
        open(voiceButton, VoiceActivity.class);
        open(nearbyButton, Nearby_Places.class);
        open(wondersButton, WorldWondersActivity.class);
    }

    /**
     * The screen parameter is final so the anonymous listener can capture it. Each call builds its
     * own listener, so each button keeps its own target no matter how often it is tapped.
     */
    private void open(Button button, final Class<?> screen) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(FirstActivity.this, screen));
            }
        });
    }
}
