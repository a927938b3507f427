/*
 * Shows the sign-in screen and passes a successful sign-in result back to its opener. The sign-in
 * button gets ClickDispatcher kind 17 and the close button ClickDispatcher4 kind 14.
 * onActivityResult closes this screen only for request 9002 with RESULT_OK, handing the same data
 * intent on.
 */
package com.norsalix.art.activity;

import android.content.Intent;
import android.os.Bundle;

import com.color.by.numbers.coloring.events.R;
import com.ixvonix.lib.ClickDispatcher;
import com.ixvonix.lib.ClickDispatcher4;

/**
 * The sign-in screen: "Sign in with Google" starts Google's sign-in (request 9002); its result
 * goes back to the screen that opened this one, which hands it on.
 */
public final class LogInActivity extends BaseActivity {

    public static final String TAG = "LogInActivity";
    public static final int INIT_MARKER = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int REQUEST_SIGN_IN = 9002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        findViewById(R.id.btn_google_sign_in).setOnClickListener(new ClickDispatcher(this, 17));
        findViewById(R.id.iv_close).setOnClickListener(new ClickDispatcher4(this, 14));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, or a cancelled or failed sign-in, keeps this screen open, so the user
        // can try again or close it.
        if (requestCode == REQUEST_SIGN_IN && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
