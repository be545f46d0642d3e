/*
 * Checks MainActivity's list against the screens its rows start, and the openings counter kept
 * under key in the My Pref preferences.
 */
package com.example.main.anemiaactivityproject;

import static com.example.main.anemiaactivityproject.ProSectionTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void listsEveryScreenAndOpensEach() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.list);
        // Row order, not class number: rows 5 to 9 start Activity7, Activity6, Activity10,
        // Activity8, Activity9.
        Class<?>[] expected = {Activity1.class, Activity2.class, Activity3.class, Activity4.class, Activity5.class,
                Activity7.class, Activity6.class, Activity10.class, Activity8.class, Activity9.class,
                ProFeatures.class, Consult.class, Order.class, Aboutus.class};
        assertEquals(expected.length, list.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            list.performItemClick(null, i, i);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(expected[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void countsOpeningsUpToThreeAndKeepsDontAsk() {
        // Each setup counts an opening: 1, 2, 3, then still 3 on the fourth, so the count stops at
        // 3.
        for (int opening = 1; opening <= 4; opening++) {
            Robolectric.buildActivity(MainActivity.class).setup();
            assertEquals(Math.min(opening, 3), prefs("My Pref").getInt("key", 0));
        }
        // 4, the don't-ask value, is left as it is by a further opening rather than lowered to 3.
        prefs("My Pref").edit().putInt("key", 4).commit();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(4, prefs("My Pref").getInt("key", 0));
    }
}
