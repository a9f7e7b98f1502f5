/*
 * Builds the launcher under Robolectric, taps each button by its label and checks that the next
 * started intent names the matching screen class.
 */
package com.almefen.gps.driving.navigation.maps.directions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app at its launcher. */
@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {

    @Test
    public void launcherOpensEachScreen() {
        FirstActivity launcher = Robolectric.buildActivity(FirstActivity.class).setup().get();
        String[] words = {"Voice GPS", "Nearby Places", "8 Wonders of World"};
        Class<?>[] screens = {VoiceActivity.class, Nearby_Places.class, WorldWondersActivity.class};
        // words and screens pair up by index. getNextStartedActivity removes the intent it
        // returns, so the i-th check sees only the intent from the i-th tap.
        for (int i = 0; i < words.length; i++) {
            Screens.tap(launcher, words[i]);
            assertEquals(screens[i].getName(),
                    shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
