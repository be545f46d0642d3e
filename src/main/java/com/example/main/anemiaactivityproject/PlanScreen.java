/*
 * Subclasses pass two string resource ids to the constructor. onCreate inflates the shared plan
 * layout and sets those ids as the heading and body text, so each plan screen differs only by the
 * ids it passes. Back and about are wired the same way for every subclass.
 */
package com.example.main.anemiaactivityproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

// A PRO plan screen in Comman_pro's manner: back, about, a heading and the plan's text.
public abstract class PlanScreen extends Activity {
    private final int heading;
    private final int text;

    /**
     * Package-private, so only classes in this package can extend it; Android creates each
     * subclass through its public no-argument constructor, which supplies the two ids.
     */
    PlanScreen(int heading, int text) {
        this.heading = heading;
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan);
        // onBackPressed finishes the screen when nothing else consumes the press, which
        // planScreensShowTheirPlan checks through isFinishing.
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.imgabout).setOnClickListener(v -> startActivity(new Intent(this, Aboutus.class)));
        ((TextView) findViewById(R.id.HeadingText)).setText(heading);
        ((TextView) findViewById(R.id.TextContent)).setText(text);
    }
}
