/*
 * Robolectric tests that each build one activity fresh and check what it does with its input.
 * Sign-in is driven by clicking its button and feeding a cancelled result back to the captured
 * request. The questionnaire and the ad screen are driven by their launch extras. The event report
 * and remote config screens show state that was logged or fetched before they were built. The
 * static reporting switch the test turns on is turned off again in a finally block, so later tests
 * run without it.
 */
package com.norsalix.art.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import backend.BackendServer;

import com.color.by.numbers.coloring.events.R;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.ixvonix.lib.AdShower;
import com.ixvonix.lib.Analytics;
import com.norsalix.art.ad.AdManager;
import com.norsalix.art.request.RequestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Sign-in and the side screens: the questionnaire, the remote config check, the event report and the full-screen ad. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
    @Test
    public void signInWithNoAccountLeavesTheScreenOpen() {
        // The click starts the sign-in intent for a result; Robolectric records it instead of
        // opening it, and the next two assertions read its action and request code.
        LogInActivity login = Robolectric.buildActivity(LogInActivity.class).setup().get();
        login.findViewById(R.id.btn_google_sign_in).performClick();
        ShadowActivity.IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(GoogleSignInClient.ACTION_SIGN_IN, signIn.intent.getAction());
        assertEquals(LogInActivity.REQUEST_SIGN_IN, signIn.requestCode);

        // A cancelled result with no data is what returns when no account is chosen, and the
        // screen must stay open for another try.
        shadowOf(login).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertFalse(login.isFinishing());
    }

    @Test
    public void questionnaireOpensItsUrlAndClosesWithoutOne() {
        String url = "https://docs.google.com/forms/d/x";
        QuestionnaireActivity page = Robolectric.buildActivity(QuestionnaireActivity.class,
                new Intent().putExtra(QuestionnaireActivity.EXTRA_URL, url)).setup().get();
        // The shadow WebView records the last URL it loaded, so this proves the extra reached the
        // web view during setup.
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
        assertFalse(page.isFinishing());
        // Built with no URL extra, the activity is already finishing when setup returns.
        assertTrue(Robolectric.buildActivity(QuestionnaireActivity.class).setup().get().isFinishing());
    }

    @Test
    public void firebaseVerificationShowsTheValuesTheStartFetched() {
        ShadowLooper.idleMainLooper(); // the fetch that the application started completes
        FirebaseVerificationActivity page = Robolectric.buildActivity(FirebaseVerificationActivity.class).setup().get();
        // Once the fetch result has arrived, the received field reads "true" and the adapter lists
        // at least one fetched value.
        assertEquals("true", page.tvReceived.getText().toString());
        assertTrue(page.firebaseAdapter.getItemCount() > 0);
    }

    @Test
    public void eventReportListsTheLoggedEventsItsFilterMatches() throws Exception {
        // Points requests at a new backend server, so the report has somewhere to send the logged
        // events.
        RequestManager.setBaseUrl(BackendServer.start(0).baseUrl());
        Analytics.remoteReportEnabled = true; // the developer screen's "Report event" switch
        try {
            // Both names are logged while reporting is on, each with a null context.
            Analytics.logEvent(null, "Alpha_onClick");
            Analytics.logEvent(null, "Beta_onClick");
        } finally {
            // Turned off in finally so later tests log without remote reporting.
            Analytics.remoteReportEnabled = false;
        }
        // The screen is built after the logging and lists both events.
        EventReportActivity report = Robolectric.buildActivity(EventReportActivity.class).setup().get();
        assertTrue(report.tvText.getText().toString().contains("Alpha_onClick"));
        assertTrue(report.tvText.getText().toString().contains("Beta_onClick"));

        // Typing sets the filter. The lowercase "alpha" still matches "Alpha_onClick" but not
        // "Beta_onClick", so the match ignores case, and the list updates on the text change with
        // no further action.
        report.etInput.setText("alpha");
        assertTrue(report.tvText.getText().toString().contains("Alpha_onClick"));
        assertFalse(report.tvText.getText().toString().contains("Beta_onClick"));
    }

    @Test
    public void fullScreenAdShowsTheLoadedAdAndEnds() {
        // A plain Activity is enough to host loading the ad under the key "continue".
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        AdShower.load(splash, "continue");
        // Idling runs the load's callbacks on the main looper before isLoaded is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(AdManager.isLoaded("continue"));

        // With key_end_and_finish set to true, the screen shows the loaded ad and then finishes.
        ShowFullScreenAdActivity ad = Robolectric.buildActivity(ShowFullScreenAdActivity.class,
                new Intent().putExtra("key_end_and_finish", true)).setup().get();
        ShadowLooper.idleMainLooper();
        // Showing the ad consumes it, so the key no longer reports a loaded ad.
        assertFalse(AdManager.isLoaded("continue"));
        assertTrue(ad.isFinishing());
        // No further screen was started after the ad.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
