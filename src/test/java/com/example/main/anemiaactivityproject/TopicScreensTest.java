/*
 * Runs each of the ten topic screens through the same checks: where its buttons lead and the order
 * number they store, the banner and interstitial with ads on or off, and the rating dialog that
 * leaving shows when the openings counter is 3. Screens come from ProSectionTest.start and
 * preferences from ProSectionTest.prefs. Within one test method, preferences carry over from one
 * topic to the next, so checks that read a value first clear it or set it.
 */
package com.example.main.anemiaactivityproject;

import static android.os.Looper.getMainLooper;
import static com.example.main.anemiaactivityproject.ProSectionTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.example.main.anemiaactivityproject.consult_form_payment.Contact_Dietician_page;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TopicScreensTest {
    private static final Class<?>[] TOPICS = {Activity1.class, Activity2.class, Activity3.class, Activity4.class,
            Activity5.class, Activity6.class, Activity7.class, Activity8.class, Activity9.class, Activity10.class};

    private static Activity start(Class<?> topic) {
        return ProSectionTest.start(topic.asSubclass(Activity.class));
    }

    /**
     * The screen's simple name is the failure message, so a failure names the topic.
     */
    private static void assertOpens(Activity activity, int button, Class<?> screen) {
        activity.findViewById(button).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.getClass().getSimpleName(), screen.getName(), started.getComponent().getClassName());
    }

    /**
     * Clearing first means a button that stores nothing reads back as 0, not the previous button's
     * number.
     */
    private static void assertOrders(Activity activity, int button, int orderConsultNo) {
        prefs("orderConsultPref").edit().clear().commit();
        assertOpens(activity, button, Contact_Dietician_page.class);
        assertEquals(orderConsultNo, prefs("orderConsultPref").getInt("orderConsultNo", 0));
    }

    @Test
    public void buttonsOpenTheOrderPageProFeaturesAndAbout() {
        for (Class<?> topic : TOPICS) {
            Activity activity = start(topic);
            // btn and btn3 store order number 1 and btn1 stores 2; all three open the dietician
            // contact page.
            assertOrders(activity, R.id.btn, 1);
            assertOrders(activity, R.id.btn1, 2);
            assertOrders(activity, R.id.btn3, 1);
            assertOpens(activity, R.id.btn4, ProFeatures.class);
            assertOpens(activity, R.id.promo, Aboutus.class);
        }
    }

    @Test
    public void withAdsABannerFillsThePlaceholderAndLeavingShowsTheInterstitial() {
        for (Class<?> topic : TOPICS) {
            Activity activity = start(topic);
            FrameLayout frame = activity.findViewById(R.id.fl_adplaceholder);
            assertTrue(frame.getChildAt(0) instanceof AdView);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.linearads3).getVisibility());
            activity.findViewById(R.id.back).performClick();
            // Back shows the interstitial instead of finishing; the activity finishes only after
            // the ad's dismissal, posted to the main looper, runs on idle.
            assertFalse("waits for the interstitial", activity.isFinishing());
            shadowOf(getMainLooper()).idle();
            assertTrue(topic.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void withoutAdsThereIsNoBannerAndLeavingJustFinishes() {
        // stop_add false turns ads off: no banner child, the ad row gone, and back finishes at
        // once without idling.
        prefs("payment").edit().putBoolean("stop_add", false).commit();
        for (Class<?> topic : TOPICS) {
            Activity activity = start(topic);
            FrameLayout frame = activity.findViewById(R.id.fl_adplaceholder);
            assertEquals(0, frame.getChildCount());
            assertEquals(View.GONE, activity.findViewById(R.id.linearads3).getVisibility());
            activity.findViewById(R.id.back).performClick();
            assertTrue(topic.getSimpleName(), activity.isFinishing());
        }
    }

    /**
     * A counter of 3 is rating time: back shows a dialog instead of leaving, and the latest dialog
     * Robolectric saw is returned.
     */
    private static Dialog leaveAtRatingTime(Class<?> topic) {
        prefs("My Pref").edit().putInt("key", 3).commit();
        Activity activity = start(topic);
        activity.findViewById(R.id.back).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(topic.getSimpleName(), dialog.isShowing());
        return dialog;
    }

    @Test
    public void rateUsDontAskAndLaterStoreTheirChoice() {
        for (Class<?> topic : TOPICS) {
            // breason stores 4; blater stores 0, read with default 3 so a missing write fails.
            leaveAtRatingTime(topic).findViewById(R.id.breason).performClick();
            assertEquals(topic.getSimpleName(), 4, prefs("My Pref").getInt("key", 0));
            leaveAtRatingTime(topic).findViewById(R.id.blater).performClick();
            assertEquals(topic.getSimpleName(), 0, prefs("My Pref").getInt("key", 3));
        }
    }

    @Test
    public void rateUsRunsTheInAppReviewFirstThenOpensTheStorePage() {
        for (Class<?> topic : TOPICS) {
            // Cleared so key1 is unset before each topic's review.
            prefs("My Pref").edit().clear().commit();
            Dialog dialog = leaveAtRatingTime(topic);
            // bawesome runs the in-app review, whose completion listeners run once the looper
            // idles; key1 is then 3.
            dialog.findViewById(R.id.bawesome).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(topic.getSimpleName(), 3, prefs("My Pref").getInt("key1", 0));

            // StarLinear goes straight to the store: counter 4 and a VIEW intent for the Play
            // details page.
            leaveAtRatingTime(topic).findViewById(R.id.StarLinear).performClick();
            assertEquals(topic.getSimpleName(), 4, prefs("My Pref").getInt("key", 0));
            Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details"));
        }
    }
}
