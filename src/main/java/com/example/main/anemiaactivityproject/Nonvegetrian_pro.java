/*
 * Shows the non-vegetarian plan's heading and text in PlanScreen's shared layout.
 */
package com.example.main.anemiaactivityproject;

public class Nonvegetrian_pro extends PlanScreen {
    public Nonvegetrian_pro() {
        super(R.string.nonvegetarian_plan_heading, R.string.nonvegetarian_plan_text);
    }
}
