/*
 * Shows the general diet plan's heading and text in PlanScreen's shared layout.
 */
package com.example.main.anemiaactivityproject;

public class DietPlan extends PlanScreen {
    public DietPlan() {
        super(R.string.diet_plan_heading, R.string.diet_plan_text);
    }
}
