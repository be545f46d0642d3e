/*
 * Robolectric tests for the About us, contact and tech-support screens, driven through
 * ProSectionTest's start and click helpers and checked by the intents each tap starts. They also
 * check that About us shows a banner by default and none once the "payment" preference "stop_add"
 * is false. Finally, they check that an empty problem description yields a toast instead of an
 * email.
 */
package com.example.main.anemiaactivityproject;

import static com.example.main.anemiaactivityproject.ProSectionTest.click;
import static com.example.main.anemiaactivityproject.ProSectionTest.prefs;
import static com.example.main.anemiaactivityproject.ProSectionTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.example.main.anemiaactivityproject.contactus.Choose_Bussiness_support;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Test
    public void aboutUsOpensTheWebsiteContactUsAndTechSupport() {
        Aboutus about = start(Aboutus.class);
        // click returns the intent of the screen the tap started, so its action and data can be
        // compared directly.
        Intent website = click(about, R.id.website);
        assertEquals(Intent.ACTION_VIEW, website.getAction());
        assertEquals("https://www.company.example", website.getDataString());
        // Each button is checked by the class name of the activity its intent targets.
        assertEquals(Choose_Bussiness_support.class.getName(), click(about, R.id.contact).getComponent().getClassName());
        assertEquals(TechnicianActivity.class.getName(), click(about, R.id.techsupport).getComponent().getClassName());
        // The back image finishes About us rather than starting another screen.
        about.findViewById(R.id.imgback).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void aboutUsShowsTheBannerOnlyWhileAdsAreOn() {
        Aboutus about = start(Aboutus.class);
        // By default the placeholder's first child is the AdView that was placed there, and its
        // row is visible.
        assertTrue(((FrameLayout) about.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, about.findViewById(R.id.linearads3).getVisibility());

        // commit writes synchronously, so the screen started next reads the new value; false under
        // "stop_add" turns the banner off.
        prefs("payment").edit().putBoolean("stop_add", false).commit();
        // A new instance is started so that it is created with the changed flag.
        Aboutus paid = start(Aboutus.class);
        // With ads off, the placeholder stays empty and its row is gone.
        assertEquals(0, ((FrameLayout) paid.findViewById(R.id.fl_adplaceholder)).getChildCount());
        assertEquals(View.GONE, paid.findViewById(R.id.linearads3).getVisibility());
    }

    @Test
    public void eachContactButtonMailsItsOwnAddress() {
        Choose_Bussiness_support contact = start(Choose_Bussiness_support.class);
        Intent business = click(contact, R.id.business);
        Intent support = click(contact, R.id.support);
        // Both buttons go through mail, so both use SENDTO; each must reach its own address
        // resource.
        assertEquals(Intent.ACTION_SENDTO, business.getAction());
        assertEquals("mailto:business@company.example", business.getDataString());
        assertEquals("mailto:support@company.example", support.getDataString());
        // Only the subject's prefix is checked, since the topic after " - " differs per button.
        assertTrue(business.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(contact.getString(R.string.app_name)));
    }

    @Test
    public void techSupportMailsTheProblemAndRefusesAnEmptyOne() {
        TechnicianActivity tech = start(TechnicianActivity.class);
        // With the field empty, no activity starts, so click returns null and the toast is the
        // only effect.
        assertNull(click(tech, R.id.send));
        assertEquals(tech.getString(R.string.describe_problem), ShadowToast.getTextOfLatestToast());

        ((EditText) tech.findViewById(R.id.problem)).setText("The list does not scroll");
        Intent mail = click(tech, R.id.send);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@company.example", mail.getDataString());
        // The body is exactly the typed text; it has no surrounding spaces, so trimming leaves it
        // unchanged.
        assertEquals("The list does not scroll", mail.getStringExtra(Intent.EXTRA_TEXT));
    }
}
