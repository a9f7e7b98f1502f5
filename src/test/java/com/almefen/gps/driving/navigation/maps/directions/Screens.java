package com.almefen.gps.driving.navigation.maps.directions;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** What the tests do as the user: tap an item by its word, and the NOADS purchase flag. */
final class Screens {
    private Screens() {
    }

    static void tap(Activity activity, String word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    static void setNoAds() {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("NOADS", true).commit();
    }
}
