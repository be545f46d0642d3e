/*
 * Robolectric tests for the order flow: the page that routes to Consult or Order, the purchases
 * those screens launch, the links they offer and the email that carries a stored order number.
 * They share ProSectionTest's helpers and set preferences with commit before starting a screen, so
 * each screen reads them in onCreate. Purchase results are fed by calling onPurchasesUpdated
 * directly with a built BillingResult.
 */
package com.example.main.anemiaactivityproject;

import static com.example.main.anemiaactivityproject.ProSectionTest.boughtLog;
import static com.example.main.anemiaactivityproject.ProSectionTest.click;
import static com.example.main.anemiaactivityproject.ProSectionTest.prefs;
import static com.example.main.anemiaactivityproject.ProSectionTest.result;
import static com.example.main.anemiaactivityproject.ProSectionTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.example.main.anemiaactivityproject.consult_form_payment.Contact_Dietician_page;
import com.example.main.anemiaactivityproject.consult_form_payment.Email_order_Details;
import com.example.main.anemiaactivityproject.contactus.Choose_Bussiness_support;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * The exact text Consult is expected to store under "info" in "orderprefs" once a paid
     * consultation is reported.
     */
    private static final String INFO =
            "you need to email this order number to our support team.Please press following Button to send us your order number :-";

    @Test
    public void theOrderPageRoutesConsultationAndDietChart() {
        // 1 selects the consultation, so the page shows that text and continues to Consult.
        prefs("orderConsultPref").edit().putInt("orderConsultNo", 1).commit();
        Contact_Dietician_page consultation = start(Contact_Dietician_page.class);
        assertEquals(consultation.getString(R.string.order_consultation),
                ((TextView) consultation.findViewById(R.id.ordertext)).getText().toString());
        assertEquals(Consult.class.getName(), click(consultation, R.id.continue_button).getComponent().getClassName());

        // 2 selects the diet chart, which leads to Order instead.
        prefs("orderConsultPref").edit().putInt("orderConsultNo", 2).commit();
        Contact_Dietician_page chart = start(Contact_Dietician_page.class);
        assertEquals(chart.getString(R.string.order_diet_chart),
                ((TextView) chart.findViewById(R.id.ordertext)).getText().toString());
        assertEquals(Order.class.getName(), click(chart, R.id.continue_button).getComponent().getClassName());
    }

    @Test
    public void consultBuysTheConsultationAndUnlockPro() {
        Consult consult = start(Consult.class);
        // Each tap launches one billing flow; boughtLog lists their product ids in tap order.
        click(consult, R.id.contact);
        click(consult, R.id.unlock);
        assertEquals("dietitian.consultation unlock.pro", boughtLog());
        // Launching a flow delivers no purchase result, so "pro" keeps its default of true
        // (locked) and the order id stays hidden.
        assertTrue("the stand-in answers unpaid", prefs("unlock").getBoolean("pro", true));
        assertEquals(View.GONE, consult.findViewById(R.id.orderid).getVisibility());
    }

    @Test
    public void consultLinksEmailTheOrderContactUsAndTheWebsite() {
        Consult consult = start(Consult.class);
        assertEquals(Email_order_Details.class.getName(), click(consult, R.id.contact2).getComponent().getClassName());
        // Tapping contact2 stores mailid 1, so Email_order_Details picks the consultation number.
        assertEquals(1, prefs("mailpref").getInt("mailid", 0));
        assertEquals(Choose_Bussiness_support.class.getName(), click(consult, R.id.sendmail).getComponent().getClassName());
        // The website link opens a VIEW intent rather than another screen of the app.
        assertEquals(Intent.ACTION_VIEW, click(consult, R.id.visitwebsite).getAction());
    }

    @Test
    public void aPaidConsultPurchaseUnlocksProWhileItIsLocked() {
        Consult consult = start(Consult.class);
        // Simulates billing's callback with OK and no purchase list.
        consult.onPurchasesUpdated(result(BillingClient.BillingResponseCode.OK), null);
        // Consult writes false under "pro", the unlocked state, and then closes.
        assertFalse(prefs("unlock").getBoolean("pro", true));
        assertTrue(consult.isFinishing());
    }

    @Test
    public void aPaidConsultationStoresTheOrderInfoAndShowsIt() {
        // Starts already unlocked with a stored consultation number, so Consult shows that number
        // as soon as it is created.
        prefs("unlock").edit().putBoolean("pro", false).commit();
        prefs("orderprefs").edit().putString("dietitian", "GPA.77").commit();
        Consult consult = start(Consult.class);
        assertEquals("GPA.77", ((TextView) consult.findViewById(R.id.orderid)).getText().toString());
        // An ITEM_ALREADY_OWNED result while unlocked stores the INFO text and leaves the stored
        // number unchanged.
        consult.onPurchasesUpdated(result(BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED), null);
        assertEquals(INFO, prefs("orderprefs").getString("info", ""));
        assertEquals("GPA.77", prefs("orderprefs").getString("dietitian", ""));
        // Both the order id and the info text become visible after the result.
        assertEquals(View.VISIBLE, consult.findViewById(R.id.orderid).getVisibility());
        assertEquals(View.VISIBLE, consult.findViewById(R.id.info).getVisibility());
        // Unlocked, the unlock button leads to the PRO list instead of buying.
        assertEquals(ProFeatures.class.getName(), click(consult, R.id.unlock).getComponent().getClassName());
    }

    @Test
    public void orderBuysTheDietChartAndUnlockPro() {
        Order order = start(Order.class);
        // The diet chart is launched first and unlock.pro second, matching the order in the log.
        click(order, R.id.contact3);
        click(order, R.id.unlock);
        assertEquals("diet.chart unlock.pro", boughtLog());
    }

    @Test
    public void orderLinksEmailTheOrderConsultationContactUsAndTheWebsite() {
        Order order = start(Order.class);
        assertEquals(Email_order_Details.class.getName(), click(order, R.id.order).getComponent().getClassName());
        // Tapping order stores mailid 2, so Email_order_Details picks the diet-chart number.
        assertEquals(2, prefs("mailpref").getInt("mailid", 0));
        assertEquals(Consult.class.getName(), click(order, R.id.consult).getComponent().getClassName());
        assertEquals(Choose_Bussiness_support.class.getName(), click(order, R.id.sendmail).getComponent().getClassName());
        assertEquals(Intent.ACTION_VIEW, click(order, R.id.visitwebsite).getAction());
    }

    /**
     * Stores mailid, opens the email screen, fills the name and details, and taps send; returns
     * the started intent, or null when nothing started.
     */
    private static Intent emailOrder(int mailid, String name) {
        prefs("mailpref").edit().putInt("mailid", mailid).commit();
        Email_order_Details details = start(Email_order_Details.class);
        ((EditText) details.findViewById(R.id.name)).setText(name);
        ((EditText) details.findViewById(R.id.details)).setText("Evenings are best");
        return click(details, R.id.send);
    }

    @Test
    public void theOrderEmailCarriesTheStoredNumberOfItsOrder() {
        // Both numbers are stored, so each mailid has to select its own: mailid 1 expects GPA.1, 2
        // expects GPA.2, through numbers[mailid - 1].
        prefs("orderprefs").edit().putString("dietitian", "GPA.1").putString("diet.chart", "GPA.2").commit();
        String[] numbers = {"GPA.1", "GPA.2"};
        for (int mailid = 1; mailid <= 2; mailid++) {
            Intent mail = emailOrder(mailid, "Asha");
            assertEquals(Intent.ACTION_SENDTO, mail.getAction());
            assertEquals("mailto:support@company.example", mail.getDataString());
            String text = mail.getStringExtra(Intent.EXTRA_TEXT);
            // The body is given as the failure message so that a mismatch shows what was sent.
            assertTrue(text, text.contains(numbers[mailid - 1]) && text.contains("Asha") && text.contains("Evenings are best"));
            // The subject carries the number because Email_order_Details passes the formatted
            // number to mail as its topic.
            assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains(numbers[mailid - 1]));
        }
    }

    @Test
    public void theOrderEmailRefusesAnEmptyName() {
        // Two spaces trim to an empty name, so nothing starts; the application context supplies
        // the expected toast text because the screen itself is not returned.
        assertNull(emailOrder(1, "  "));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.enter_name), ShadowToast.getTextOfLatestToast());
    }
}
