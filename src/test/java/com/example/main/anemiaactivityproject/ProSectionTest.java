/*
 * Robolectric tests for the PRO section, plus the helpers that ContactTest and OrdersTest import.
 * prefs opens the app's preferences, start creates a screen and runs pending main-looper work, and
 * click taps a view and returns the next started intent. boughtLog reads the product ids logged
 * under the "BillingClient" tag when a purchase flow is launched. The tests cover the locked and
 * unlocked PRO list, purchase results, the topic and plan screens, and the unlock screen.
 */
package com.example.main.anemiaactivityproject;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ProSectionTest {

    /**
     * Uses the application context, so values committed here are the ones activities started
     * afterwards read.
     */
    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup runs the activity through create, start, resume and visible; idling then runs
        // callbacks posted to the main looper during creation.
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    // Taps a view and returns the screen or intent that it started, if any.
    static Intent click(Activity activity, int id) {
        // The looper is idled so that work posted by the click listener finishes before the result
        // is read.
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started, so each call sees only starts made since the last one.
        return shadowOf(activity).getNextStartedActivity();
    }

    // The products that the billing stand-in was asked to sell, in order.
    static String boughtLog() {
        // Example: log messages "launchBillingFlow dietitian.consultation" then "launchBillingFlow
        // unlock.pro" yield "dietitian.consultation unlock.pro".
        StringBuilder bought = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingClient")) {
            if (item.msg.startsWith("launchBillingFlow ")) {
                // Each product id is followed by a space; the trim below removes the last one, and
                // an empty log gives "".
                bought.append(item.msg.substring("launchBillingFlow ".length())).append(' ');
            }
        }
        return bought.toString().trim();
    }

    /**
     * Builds a result that carries only a response code, for calling onPurchasesUpdated directly.
     */
    static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    static Purchase paidPurchase() throws Exception {
        // A Purchase built from a JSON order with an order id and a token, passed as the paid
        // purchase in the success test.
        return new Purchase("{\"orderId\":\"GPA.1234\",\"purchaseToken\":\"token\",\"purchaseState\":0}", "signature");
    }

    private static void tap(ProFeatures pro, int position) {
        ListView list = pro.findViewById(R.id.listview);
        // Clicks the list row at that position with no row view, using the position as the item id
        // as well.
        list.performItemClick(null, position, position);
    }

    @Test
    public void lockedEntriesAskBillingForUnlockProAndOpenNothing() {
        ProFeatures pro = start(ProFeatures.class);
        // Ten entries, each tapped while locked; none may start a screen.
        for (int position = 0; position < 10; position++) {
            tap(pro, position);
            shadowOf(getMainLooper()).idle();
            assertNull(shadowOf(pro).getNextStartedActivity());
        }
        // Each locked tap launches a flow for unlock.pro, so the log holds ten copies,
        // space-separated.
        assertEquals(String.join(" ", Collections.nCopies(10, "unlock.pro")), boughtLog());
        // No purchase result arrives, so "pro" keeps its default of true and the list stays
        // locked.
        assertTrue(prefs("unlock").getBoolean("pro", true));
        // The upgrade banner stays visible while locked.
        assertEquals(View.VISIBLE, pro.findViewById(R.id.FrameLayout).getVisibility());
    }

    @Test
    public void paidPurchaseShowsSuccessUnlocksAndHidesTheBanner() throws Exception {
        ProFeatures pro = start(ProFeatures.class);
        // An OK result with one paid purchase is expected to show the success dialog, unlock and
        // hide the banner views.
        pro.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), Collections.singletonList(paidPurchase()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.ContinueButton).isShown());
        assertFalse(prefs("unlock").getBoolean("pro", true));
        assertEquals(View.GONE, pro.findViewById(R.id.FrameLayout).getVisibility());
        assertEquals(View.GONE, pro.findViewById(R.id.View).getVisibility());
    }

    @Test
    public void itemAlreadyOwnedUnlocksToo() {
        ProFeatures pro = start(ProFeatures.class);
        // ITEM_ALREADY_OWNED unlocks even with a null purchase list.
        pro.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED), null);
        assertFalse(prefs("unlock").getBoolean("pro", true));
        assertEquals(View.GONE, pro.findViewById(R.id.FrameLayout).getVisibility());
    }

    @Test
    public void unlockedEntriesOpenTheirScreens() {
        // Stored as unlocked before start, so the list opens screens instead of buying.
        prefs("unlock").edit().putBoolean("pro", false).commit();
        ProFeatures pro = start(ProFeatures.class);
        assertEquals(View.GONE, pro.findViewById(R.id.FrameLayout).getVisibility());
        // The target screen for each of the ten list positions, in list order.
        Class<?>[] screens = {Comman_pro.class, WeekDietPlan.class, Comman_pro.class, Comman_pro.class, Comman_pro.class,
                Comman_pro.class, Comman_pro.class, DietPlan.class, Vegeterian_pro.class, Nonvegetrian_pro.class};
        // The "key" extra each target must receive; 0 is also what getIntExtra returns when the
        // extra is absent, as expected for the week, vegetarian and non-vegetarian plans.
        int[] keys = {1, 0, 2, 3, 4, 5, 6, 7, 0, 0};
        for (int position = 0; position < screens.length; position++) {
            tap(pro, position);
            Intent started = shadowOf(pro).getNextStartedActivity();
            assertEquals(screens[position].getName(), started.getComponent().getClassName());
            assertEquals(keys[position], started.getIntExtra("key", 0));
            // Each started intent is also used to build its screen, so a screen that fails to
            // start with its key fails the test.
            Robolectric.buildActivity(screens[position].asSubclass(Activity.class), started).setup();
        }
        // An unlocked list launches no billing flow.
        assertEquals("", boughtLog());
    }

    @Test
    public void bannerOpensUnlockProFeatures() {
        ProFeatures pro = start(ProFeatures.class);
        // Tapping the upgrade banner opens the unlock screen.
        pro.findViewById(R.id.linearpro).performClick();
        assertEquals(Unlock_pro_features.class.getName(),
                shadowOf(pro).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Creates Comman_pro with the given "key" extra, as the PRO list does.
     */
    private static Comman_pro topic(int key) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Comman_pro.class).putExtra("key", key);
        return Robolectric.buildActivity(Comman_pro.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        // Returns null for a view that is not shown, so tests can assert both text and visibility
        // in one call.
        return view.isShown() ? view.getText().toString() : null;
    }

    @Test
    public void proTopicsShowTheHeadingAndTextsOfTheirKey() {
        // Keys 1 to 6 map in order to these headings and first texts, looked up as index key - 1.
        int[] headings = {R.string.diet30, R.string.diet40, R.string.diet50, R.string.diet60, R.string.diet70, R.string.diet80};
        int[] firstTexts = {R.string.diet31_C1, R.string.diet41_C1, R.string.diet51_C1, R.string.diet61_C1,
                R.string.diet71_C1, R.string.diet81_C1};
        for (int key = 1; key <= 6; key++) {
            Comman_pro activity = topic(key);
            assertEquals(activity.getString(headings[key - 1]), text(activity, R.id.HeadingText));
            assertEquals(activity.getString(firstTexts[key - 1]), text(activity, R.id.TextContent1));
        }
        Comman_pro risk = topic(1);
        // Key 1 shows Text8 but hides image1, Linear9 and TextContent.
        assertEquals(risk.getString(R.string.diet31_h8), text(risk, R.id.Text8));
        assertFalse(risk.findViewById(R.id.image1).isShown());
        assertFalse(risk.findViewById(R.id.Linear9).isShown());
        assertNull(text(risk, R.id.TextContent));
        Comman_pro yoga = topic(6);
        // Key 6 shows TextContent and TextContent13 and hides image9.
        assertEquals(yoga.getString(R.string.diet81_C), text(yoga, R.id.TextContent));
        assertEquals(yoga.getString(R.string.diet81_C13), text(yoga, R.id.TextContent13));
        assertFalse(yoga.findViewById(R.id.image9).isShown());
    }

    @Test
    public void planScreensShowTheirPlan() {
        // The four plan screens, each paired with its heading at the same index.
        Class<?>[] plans = {WeekDietPlan.class, DietPlan.class, Vegeterian_pro.class, Nonvegetrian_pro.class};
        int[] headings = {R.string.week_plan_heading, R.string.diet_plan_heading, R.string.vegetarian_plan_heading,
                R.string.nonvegetarian_plan_heading};
        for (int i = 0; i < plans.length; i++) {
            Activity plan = start(plans[i].asSubclass(Activity.class));
            assertEquals(plan.getString(headings[i]), text(plan, R.id.HeadingText));
            // text returns null for a hidden view, so this call also fails if the body is not
            // shown.
            assertFalse(text(plan, R.id.TextContent).isEmpty());
            // Back must finish each plan screen.
            plan.findViewById(R.id.back).performClick();
            assertTrue(plan.isFinishing());
        }
    }

    @Test
    public void unlockProFeaturesBuysUnlockProAndUnlocksOnlyWhenPaid() {
        Unlock_pro_features unlock = start(Unlock_pro_features.class);
        // The tap launches a flow, which shows that the details query had already set the buy
        // listener by the time start returned.
        unlock.findViewById(R.id.buy).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("unlock.pro", boughtLog());
        // No purchase result arrives from the tap, so the screen stays open and locked.
        assertTrue("the stand-in answers unpaid", prefs("unlock").getBoolean("pro", true));
        assertFalse(unlock.isFinishing());

        // An OK result unlocks and closes the screen.
        unlock.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), null);
        assertFalse(prefs("unlock").getBoolean("pro", true));
        assertTrue(unlock.isFinishing());

        // Locked again so that the next screen has to unlock by itself.
        prefs("unlock").edit().putBoolean("pro", true).commit();
        Unlock_pro_features owned = start(Unlock_pro_features.class);
        // ITEM_ALREADY_OWNED unlocks a fresh screen in the same way as OK.
        owned.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED), null);
        assertFalse(prefs("unlock").getBoolean("pro", true));
    }
}
