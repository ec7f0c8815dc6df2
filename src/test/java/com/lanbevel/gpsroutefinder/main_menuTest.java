/*
 * Builds the menu through a full Robolectric lifecycle, clicks each button in turn and reads back
 * the intent it started from the shadow activity's queue. getNextStartedActivity removes the
 * intent it returns, so once the first click's intent is read, the next read gives the speedometer
 * intent.
 */
package com.lanbevel.gpsroutefinder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class main_menuTest {

    @Test
    public void buttonsOpenPlacesListWithThePackageNameAndTheSpeedometer() {
        main_menu menu = Robolectric.buildActivity(main_menu.class).setup().get();

        menu.findViewById(R.id.places).performClick();
        Intent places = shadowOf(menu).getNextStartedActivity();
        assertEquals(places_list.class.getName(), places.getComponent().getClassName());
        // Fails if the application id changes, since the menu sends getPackageName().
        assertEquals("com.lanbevel.gpsroutefinder", places.getStringExtra("StringName"));

        menu.findViewById(R.id.speedometer).performClick();
        assertEquals(speedometer2.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
