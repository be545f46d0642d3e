/*
 * Shows the week diet plan's heading and text in PlanScreen's shared layout.
 */
package com.example.main.anemiaactivityproject;

public class WeekDietPlan extends PlanScreen {
    public WeekDietPlan() {
        super(R.string.week_plan_heading, R.string.week_plan_text);
    }
}
