package com.example.main.anemiaactivityproject;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

public class TechnicianActivity extends Activity {
    EditText problem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technician);
        problem = findViewById(R.id.problem);
        findViewById(R.id.send).setOnClickListener(v -> {
            String text = problem.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, R.string.describe_problem, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.support_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " - " + getString(R.string.tech_support));
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(intent);
        });
    }
}
