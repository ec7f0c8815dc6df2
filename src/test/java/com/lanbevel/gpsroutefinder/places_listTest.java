/*
 * Tests places_list when built from hand-made intents: a caller with the menu's package name gets
 * the category buttons, and any other caller is sent home while the screen finishes. Each button's
 * started intent is fed to a freshly built place screen, whose own map intent is then checked. The
 * orientation and banner tests also cover speedometer2.
 */
package com.lanbevel.gpsroutefinder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class places_listTest {
    /**
     * Index-aligned with QUERIES: the button at each index must produce the query at the same
     * index.
     */
    private static final int[] BUTTONS = {R.id.restaurant, R.id.cafe, R.id.hotel, R.id.mosque, R.id.hospital, R.id.gas,
            R.id.school, R.id.bus, R.id.zoo, R.id.police, R.id.shop, R.id.train, R.id.plan};
    /**
     * Queries as place writes them. Uri.encode turns a space into %20, so the R.id.gas button's
     * extra must be "gas station" to give "gas%20station".
     */
    private static final String[] QUERIES = {"restaurant", "cafe", "hotel", "mosque", "hospital", "gas%20station",
            "school", "bus%20station", "zoo", "police", "shopping%20mall", "train%20station", "airport"};

    private places_list open(Intent intent) {
        return Robolectric.buildActivity(places_list.class, intent).setup().get();
    }

    private places_list openFromMenu() {
        return open(new Intent().putExtra("StringName", "com.lanbevel.gpsroutefinder"));
    }

    @Test
    public void eachButtonSearchesTheMapForItsPlace() {
        places_list list = openFromMenu();
        assertFalse(list.isFinishing());
        for (int i = 0; i < BUTTONS.length; i++) {
            list.findViewById(BUTTONS[i]).performClick();
            // Robolectric only records a started intent, so the place screen is built from it
            // here. create() runs its onCreate, which starts the map intent and finishes.
            place search = Robolectric.buildActivity(place.class, shadowOf(list).getNextStartedActivity()).create().get();
            Intent map = shadowOf(search).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, map.getAction());
            assertEquals("geo:0,0?q=" + QUERIES[i], map.getDataString());
            assertTrue(search.isFinishing());
        }
    }

    @Test
    public void anyOtherCallerIsSentHome() {
        // Covers both a missing extra and a wrong value.
        for (Intent intent : new Intent[] {new Intent(), new Intent().putExtra("StringName", "other")}) {
            places_list list = open(intent);
            Intent home = shadowOf(list).getNextStartedActivity();
            assertEquals(Intent.ACTION_MAIN, home.getAction());
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
            // Compares the whole flag set, so any further flag on the home intent fails this.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void bothScreensStayInPortrait() {
        for (Activity screen : new Activity[] {openFromMenu(), Robolectric.buildActivity(speedometer2.class).setup().get()}) {
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
            screen.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            // Simulates the configuration change of a rotation; the screen must put portrait back
            // while handling it.
            screen.onConfigurationChanged(screen.getResources().getConfiguration());
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        }
    }

    @Test
    public void bothScreensLoadTheirBanner() {
        speedometer2 speedometer = Robolectric.buildActivity(speedometer2.class).setup().get();
        Activity[] screens = {openFromMenu(), speedometer};
        int[] layouts = {R.id.adlayout, R.id.layout};
        for (int i = 0; i < screens.length; i++) {
            LinearLayout banner = screens[i].findViewById(layouts[i]);
            // The AdView here only keeps the request passed to loadAd. A non-null value therefore
            // shows that each screen called loadAd on the view it added as the layout's first
            // child.
            assertNotNull(((AdView) banner.getChildAt(0)).request);
        }
        // No ad server answers, so the interstitial never loads and nothing is shown.
        speedometer.displayInterstitial();
    }
}
