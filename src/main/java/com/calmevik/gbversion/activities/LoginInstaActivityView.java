/*
 * Takes a user name, passes it to InstagramSignIn.signIn, and stores the returned value as the
 * session cookie along with a signed-in flag, both under StatusInstaActivityView's preference
 * keys. The caller learns of success only through the activity result, and StatusInstaActivityView
 * reads the same two keys to decide whether to load stories.
 */
package com.calmevik.gbversion.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.latestversion.gbversion.gbgbwhatslatestgb.gbwhats.R;

import app.download.AppPreferences;
import signin.InstagramSignIn;

/**
 * Instagram sign-in for StatusInstaActivityView (request 100): signs the user name in, keeps the
 * session cookie in AppPreferences and finishes with RESULT_OK. Back finishes without a result.
 */
public class LoginInstaActivityView extends AppCompatActivity {
    public EditText userNameEdit;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        userNameEdit = findViewById(R.id.et_username);
        findViewById(R.id.btn_signin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String userName = userNameEdit.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected here, so this screen does
                // not call signIn with a blank name.
                if (userName.isEmpty()) {
                    Toast.makeText(LoginInstaActivityView.this, "Enter user name", Toast.LENGTH_SHORT).show();
                    return;
                }
                AppPreferences preferences = AppPreferences.getInstance(LoginInstaActivityView.this);
                // The cookie is written before the flag, so by the time IS_INSTA_LOGIN reads true
                // the COOKIES value that the story request sends as its Cookie header is already
                // stored.
                preferences.writeString(StatusInstaActivityView.COOKIES, InstagramSignIn.signIn(userName));
                preferences.writeBoolean(StatusInstaActivityView.IS_INSTA_LOGIN, true);
                // StatusInstaActivityView.onActivityResult loads stories only when it sees request
                // 100 together with this RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
