/*
 * Lets the user write a support email. The recipient comes from the "support_email" preference and
 * is shown in a TextView. The send button hands the subject and message to a mail app through an
 * ACTION_SEND chooser, and a toast is shown if starting it raises ActivityNotFoundException.
 */
package com.mellabex.quotes.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mellabex.quotes.R;
import com.mellabex.quotes.utils.PreferenceHelper;

public class SupportActivity extends AppCompatActivity {
    Button buttonSend;
    Intent intent;
    EditText edittextSubject, edittextMessage;
    String TO, SUBJECT, MESSAGE;
    TextView edittextTo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        edittextTo = findViewById(R.id.editText);
        edittextSubject = findViewById(R.id.editText2);
        edittextMessage = findViewById(R.id.editText3);
        buttonSend = findViewById(R.id.button);
        // Read once here. The send intent uses this value, not the text shown in the TextView.
        TO = PreferenceHelper.getString("support_email","");
        edittextTo.setText(TO);
        buttonSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Must run first, so SUBJECT and MESSAGE hold the current field text before they
                // are put into the intent.
                GetData();
                intent = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL takes an array of addresses. Here it holds one address, which is
                // empty if the preference was never set.
                intent.putExtra(Intent.EXTRA_EMAIL,
                        new String[]{TO});
                intent.putExtra(Intent.EXTRA_SUBJECT, SUBJECT);
                intent.putExtra(Intent.EXTRA_TEXT, MESSAGE);
                intent.setType("text/plain");
                // Restricts the send intent to a single package.
                intent.setPackage("com.google.android.gm");
                try {
                    startActivity(Intent.createChooser(intent, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(SupportActivity.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    public void GetData() {
        // Copies the field text into SUBJECT and MESSAGE. Empty fields give empty strings.
        SUBJECT = edittextSubject.getText().toString();
        MESSAGE = edittextMessage.getText().toString();
    }
}
