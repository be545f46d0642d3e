/*
 * Shows an about screen: it loads the layout, hides the video icon and both ad rows, and wires
 * buttons for back navigation, a technician screen, a business-support chooser, the company
 * website and a video channel. A "payment" preference flag read in onCreate decides whether
 * AdMethod fills the ad placeholder, which also receives the third ad row.
 */
package com.example.main.anemiaactivityproject;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.main.anemiaactivityproject.contactus.Choose_Bussiness_support;

public class Aboutus extends Activity {

    TextView website;

    Button techsupport;
    String appname;
    ImageView  youtube;
    SharedPreferences pref1;
    Boolean check;
    FrameLayout frameLayout;
    LinearLayout linearads1,linearads3;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_us);
             website = findViewById(R.id.website);
             appname =getResources().getString(R.string.app_name);

             youtube =findViewById(R.id.youtube);
             youtube.setVisibility(View.GONE);

            // The flag defaults to true when the key was never written, so a fresh install gets
            // ads.
            pref1 = getSharedPreferences("payment",MODE_PRIVATE);
            check=pref1.getBoolean("stop_add",true);

        techsupport=findViewById(R.id.techsupport);
        techsupport.setOnClickListener((v)-> startActivity(new Intent(getApplicationContext(),TechnicianActivity.class)));


            ImageView back = findViewById(R.id.imgback);
            back.setOnClickListener((v)->{ onBackPressed(); });

            linearads1=findViewById(R.id.linearads1);
            // Both ad rows start hidden, and only linearads3 is passed on to AdMethod.ShowAds
            // below.
            linearads1.setVisibility(View.GONE);
            linearads3=findViewById(R.id.linearads3);
            linearads3.setVisibility(View.GONE);

        // Ads are shown unless the user has paid to stop them
        if (check){
            frameLayout=findViewById(R.id.fl_adplaceholder);
            AdMethod.ShowAds(Aboutus.this,frameLayout,linearads3);}

        // ACTION_VIEW with a web Uri lets the system choose an installed app that can view the
        // page.
        website.setOnClickListener((v)-> {
            Uri webpage = Uri.parse("https://www.company.example");
            Intent webintent = new Intent(Intent.ACTION_VIEW, webpage);
            startActivity(webintent);
        });

              youtube.setOnClickListener((v)-> {
                  Intent intent = new Intent(Intent.ACTION_VIEW);
                  intent.setData(Uri.parse("https://www.youtube.com/channel/UCexamplechannel00000000?sub_confirmation=1"));
                  startActivity(intent);
              });

             Button contact = findViewById(R.id.contact);

            contact.setOnClickListener((v)-> startActivity(new Intent(Aboutus.this,  Choose_Bussiness_support.class)));


        }

    @Override
    protected void onStart() {
        super.onStart();


        // Rereads the flag each time the activity becomes visible, so a value written by another
        // screen while this one was stopped shows up in check.
        pref1 = getSharedPreferences("payment",MODE_PRIVATE);
        check=pref1.getBoolean("stop_add",true);

    }
}
