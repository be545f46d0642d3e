/*
 * Shows the vegetarian plan's heading and text in PlanScreen's shared layout.
 */
package com.example.main.anemiaactivityproject;

public class Vegeterian_pro extends PlanScreen {
    public Vegeterian_pro() {
        super(R.string.vegetarian_plan_heading, R.string.vegetarian_plan_text);
    }
}
