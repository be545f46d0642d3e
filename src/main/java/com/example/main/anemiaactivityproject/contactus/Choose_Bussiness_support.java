package com.example.main.anemiaactivityproject.contactus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.example.main.anemiaactivityproject.R;

public class Choose_Bussiness_support extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_bussiness_support);
        findViewById(R.id.business).setOnClickListener(v -> mail(R.string.business_email, R.string.business));
        findViewById(R.id.support).setOnClickListener(v -> mail(R.string.support_email, R.string.support));
    }

    private void mail(int address, int topic) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(address)));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - " + getString(topic));
        startActivity(intent);
    }
}
