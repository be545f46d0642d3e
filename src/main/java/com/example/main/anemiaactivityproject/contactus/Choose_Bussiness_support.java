/*
 * Offers two buttons that open an email app, one addressed to the business address and one to
 * support. The static mail helper builds those intents and is also used by the tech-support and
 * order-email screens, which add their own bodies to what it returns.
 */
package com.example.main.anemiaactivityproject.contactus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.example.main.anemiaactivityproject.R;

public class Choose_Bussiness_support extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bussiness_support);
        findViewById(R.id.business).setOnClickListener(v ->
                startActivity(mail(this, R.string.business_email, getString(R.string.business))));
        findViewById(R.id.support).setOnClickListener(v ->
                startActivity(mail(this, R.string.support_email, getString(R.string.support))));
    }

    // An email to one of the app's addresses, its subject naming the app and the topic.
    public static Intent mail(Context context, int address, String topic) {
        // ACTION_SENDTO with a mailto: URI lets only email apps handle the intent; the address
        // comes from a string resource read through the given context.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + context.getString(address)));
        // Subject is the app name, " - ", then the topic; for an order email the topic is the
        // formatted order number, so the subject carries it too.
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + " - " + topic);
        return intent;
    }
}
