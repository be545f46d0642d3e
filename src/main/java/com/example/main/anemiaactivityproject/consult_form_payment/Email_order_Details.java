/*
 * Reads which order to send from the "mailpref" preferences, looks up that order's stored number
 * in "orderprefs" and shows it formatted through R.string.order_number. The send button builds a
 * support email whose subject and first body line both carry that formatted number. A blank name
 * stops the send with a toast.
 */
package com.example.main.anemiaactivityproject.consult_form_payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.main.anemiaactivityproject.R;
import com.example.main.anemiaactivityproject.contactus.Choose_Bussiness_support;

// Emails a stored order number (mailid 1: the consultation, 2: the diet chart) with the user's
// name and details to support.
public class Email_order_Details extends Activity {
    int mailid;
    String orderNumber;
    EditText name, details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_order_details);
        // Any mailid other than 2, including the default 0, selects the consultation number stored
        // under "dietitian".
        mailid = getSharedPreferences("mailpref", MODE_PRIVATE).getInt("mailid", 0);
        // A number that was never stored becomes an empty string, so the formatted text still
        // appears, without the id.
        String orderId = getSharedPreferences("orderprefs", MODE_PRIVATE).getString(mailid == 2 ? "diet.chart" : "dietitian", "");
        // Kept in a field because send() reuses it as both the email topic and the first body
        // line.
        orderNumber = getString(R.string.order_number, orderId);
        ((TextView) findViewById(R.id.orderid)).setText(orderNumber);
        name = findViewById(R.id.name);
        details = findViewById(R.id.details);
        findViewById(R.id.send).setOnClickListener(v -> send());
    }

    private void send() {
        String who = name.getText().toString().trim();
        // A name of only spaces trims to empty and is refused like a missing one.
        if (who.isEmpty()) {
            Toast.makeText(this, R.string.enter_name, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = Choose_Bussiness_support.mail(this, R.string.support_email, orderNumber);
        // With a name and the details "Evenings are best", the body is the order-number line, then
        // the name label, ": " and the name, then the details, each on its own line. The details
        // are neither trimmed nor required.
        intent.putExtra(Intent.EXTRA_TEXT, orderNumber + "\n"
                + getString(R.string.name) + ": " + who + "\n" + details.getText());
        startActivity(intent);
    }
}
