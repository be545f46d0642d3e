package com.example.main.anemiaactivityproject.consult_form_payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.example.main.anemiaactivityproject.Consult;
import com.example.main.anemiaactivityproject.Order;
import com.example.main.anemiaactivityproject.R;

// Says what the topic screen's button ordered (1: a dietitian consultation, 2: a diet chart) and
// goes on to the screen where it is paid for.
public class Contact_Dietician_page extends Activity {
    int orderConsultNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_dietician_page);
        orderConsultNo = getSharedPreferences("orderConsultPref", MODE_PRIVATE).getInt("orderConsultNo", 1);
        boolean chart = orderConsultNo == 2;
        ((TextView) findViewById(R.id.ordertext)).setText(chart ? R.string.order_diet_chart : R.string.order_consultation);
        findViewById(R.id.continue_button).setOnClickListener(v ->
                startActivity(new Intent(this, chart ? Order.class : Consult.class)));
    }
}
