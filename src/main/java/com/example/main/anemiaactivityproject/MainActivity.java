package com.example.main.anemiaactivityproject;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class MainActivity extends Activity {

    // In the order of R.array.screens; the topic screens in the order their Next links chain.
    static final Class<?>[] SCREENS = {Activity1.class, Activity2.class, Activity3.class, Activity4.class,
            Activity5.class, Activity7.class, Activity6.class, Activity10.class, Activity8.class, Activity9.class,
            ProFeatures.class, Consult.class, Order.class, Aboutus.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Counts the app's openings up to 3, when the topic screens ask for a rating.
        SharedPreferences pref = getSharedPreferences("My Pref", MODE_PRIVATE);
        int rate = pref.getInt("key", 0);
        if (rate < 3) {
            pref.edit().putInt("key", rate + 1).apply();
        }

        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.screens)));
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(this, SCREENS[position])));
    }
}
