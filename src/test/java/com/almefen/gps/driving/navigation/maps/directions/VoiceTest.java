/*
 * Drives the Voice GPS flow under Robolectric. The voice button asks for speech recognition with
 * request code 1. The first recognized phrase is toasted and handed to VoiceLocation, whose card
 * then starts Google Maps navigation to whatever its text field holds. The file also covers a
 * cancelled result, a device with no recognizer, and the plain map button.
 */
package com.almefen.gps.driving.navigation.maps.directions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** Voice GPS: speech to VoiceLocation, then Google Maps navigation. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    /**
     * Clears the started-activity queue after taking the recognizer intent, so a later
     * getNextStartedActivity sees only what handling the result starts.
     */
    private IntentForResult askRecognizer(VoiceActivity voice) {
        voice.findViewById(R.id.voice).performClick();
        IntentForResult asked = shadowOf(voice).getNextStartedActivityForResult();
        shadowOf(voice).clearNextStartedActivities();
        return asked;
    }

    @Test
    public void voiceButtonAsksRecognizer() {
        IntentForResult asked = askRecognizer(Robolectric.buildActivity(VoiceActivity.class).setup().get());
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        assertEquals(1, asked.requestCode);
    }

    @Test
    public void firstPhraseOpensVoiceLocation() {
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        // Results are ordered best first. Only index 0, "Paris", should be used; "Parish" must be
        // ignored.
        Intent result = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("Paris", "Parish")));
        shadowOf(voice).receiveResult(askRecognizer(voice).intent, Activity.RESULT_OK, result);
        assertEquals("Paris", ShadowToast.getTextOfLatestToast());
        Intent opened = shadowOf(voice).getNextStartedActivity();
        assertEquals(VoiceLocation.class.getName(), opened.getComponent().getClassName());
        // Builds VoiceLocation from the exact intent VoiceActivity started, to check that the
        // phrase reaches its text field.
        VoiceLocation location = Robolectric.buildActivity(VoiceLocation.class, opened).setup().get();
        assertEquals("Paris", ((EditText) location.findViewById(R.id.latlongLocation)).getText().toString());
    }

    @Test
    public void cancelledResultOpensNothing() {
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        // A cancelled result with null data must start nothing and must not throw.
        shadowOf(voice).receiveResult(askRecognizer(voice).intent, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(voice).getNextStartedActivity());
    }

    @Test
    public void noRecognizerSaysOops() {
        // checkActivities(true) makes starting an unresolvable intent fail, as on a device without
        // a speech recognizer; the button then has to show this toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        voice.findViewById(R.id.voice).performClick();
        assertEquals("Oops! Your device doesn't support Speech to Text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardNavigatesToEditedText() {
        // spokenDestination is static, so it is set directly. The field is then overwritten to
        // prove that navigation uses the edited text rather than the spoken one.
        VoiceActivity.spokenDestination = "Paris";
        VoiceLocation location = Robolectric.buildActivity(VoiceLocation.class).setup().get();
        ((EditText) location.findViewById(R.id.latlongLocation)).setText("Louvre");
        Screens.tap(location, "Start Navigation");
        Intent navigation = shadowOf(location).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navigation.getAction());
        // Trace: "Louvre" follows google.navigation:q= and also opens the confirmation toast.
        assertEquals("google.navigation:q=Louvre", navigation.getDataString());
        assertEquals("com.google.android.apps.maps", navigation.getPackage());
        assertEquals("Louvre Navigation Started", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mapButtonOpensMap() {
        VoiceActivity voice = Robolectric.buildActivity(VoiceActivity.class).setup().get();
        voice.findViewById(R.id.button2).performClick();
        Intent map = shadowOf(voice).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // With nothing appended, both the position and the query parts of the geo URI come out
        // empty.
        assertEquals("geo:?z=10&q=", map.getDataString());
        assertEquals("com.google.android.apps.maps", map.getPackage());
    }
}
