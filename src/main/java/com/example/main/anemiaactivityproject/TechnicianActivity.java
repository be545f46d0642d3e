/*
 * Collects a problem description and hands it to an email app addressed to support, with a subject
 * built by Choose_Bussiness_support.mail. A description that is empty or only whitespace is
 * refused with a short toast, and no email app is started.
 */
package com.example.main.anemiaactivityproject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.example.main.anemiaactivityproject.contactus.Choose_Bussiness_support;

public class TechnicianActivity extends Activity {
    EditText problem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technician);
        problem = findViewById(R.id.problem);
        findViewById(R.id.send).setOnClickListener(v -> {
            // Trimmed so that a description of only spaces counts as empty and is refused below.
            String text = problem.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, R.string.describe_problem, Toast.LENGTH_SHORT).show();
                return;
            }
            // mail supplies the SENDTO address and the subject; only the body is added here, as
            // the trimmed description.
            Intent intent = Choose_Bussiness_support.mail(this, R.string.support_email, getString(R.string.tech_support));
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(intent);
        });
    }
}
