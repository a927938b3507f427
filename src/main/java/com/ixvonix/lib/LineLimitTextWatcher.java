/*
 * Watches the signature field on the task finished screen. It keeps the text to at most three
 * lines and logs a sign click event the first time the text changes. After each change it reads
 * the field's layout and tracks line-count crossings with lineAdjustment and a stack of earlier
 * text lengths. It then trims the text if it has gone past three lines.
 */
package com.ixvonix.lib;

import kotlin.Unit;

import android.os.Bundle;
import android.text.Editable;
import android.text.Layout;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import com.norsalix.art.activity.TaskFinishedWithRecommendListActivity;

import java.util.ArrayDeque;

import org.jetbrains.annotations.NotNull;

public final class LineLimitTextWatcher implements TextWatcher {
    public final TaskFinishedWithRecommendListActivity activity;
    /**
     * Text length at the previous change, pushed onto lengthHistory when the text grows past two
     * lines.
     */
    public int lastLength;
    /**
     * Moves in steps of 2 between 0 and 4. Each push adds 2 and each pop subtracts 2, so within
     * this class it stays at twice the stack size.
     */
    public float lineAdjustment;
    @NotNull
    public ArrayDeque<Integer> lengthHistory;

    public LineLimitTextWatcher(TaskFinishedWithRecommendListActivity activity2) {
        this.activity = activity2;
        this.lengthHistory = new ArrayDeque<>();
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(@NotNull Editable s) {
        CharSequence text;
        KotlinChecks.checkNotNullParameter(s, "s");
        AppCompatEditText appCompatEditText = this.activity.signatureInput;
        if (appCompatEditText != null) {
            Layout layout = appCompatEditText.getLayout();
            // Before the first layout pass getLayout returns null, so the line logic is skipped
            // while the analytics below still run.
            if (layout != null) {
                int lineCount = layout.getLineCount();
                int previousLength = this.lastLength;
                CharSequence currentText = appCompatEditText.getText();
                this.lastLength = currentText != null ? currentText.length() : 0;
                if (lineCount > 2 && this.lineAdjustment < 4.0f) {
                    this.lineAdjustment += 2.0f;
                    // Example: going past two lines when the previous length was 40 sets
                    // lineAdjustment to 2 and pushes 40. If the text later falls back to two lines
                    // at length 38, 40 is at least 38, so the adjustment returns to 0 and 40 is
                    // popped.
                    this.lengthHistory.push(Integer.valueOf(previousLength));
                } else if (lineCount < 3 && (text = appCompatEditText.getText()) != null) {
                    int length = text.length();
                    if (this.lengthHistory.size() > 0) {
                        Object peek = this.lengthHistory.peek();
                        KotlinChecks.checkNotNullExpressionValue(peek, "lastModify.peek()");
                        if (((Number) peek).intValue() >= length) {
                            this.lineAdjustment -= 2.0f;
                            this.lengthHistory.pop();
                        }
                    }
                }
                // Drop the last character when the text runs past three lines
                if (lineCount > 3) {
                    Editable text2 = appCompatEditText.getText();
                    if (text2 != null) {
                        // Deleting from the Editable inside afterTextChanged calls this watcher
                        // again with the shortened text.
                        text2.delete(text2.length() - 1, text2.length());
                    }
                }
            }
        }
        TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity = this.activity;
        // The flag lives on the activity and is set before logging, so the event is sent only
        // while it was still unset. The type thanksgiving parameter is added only when that
        // activity flag is on.
        if (!taskFinishedWithRecommendListActivity.signEventLogged) {
            taskFinishedWithRecommendListActivity.signEventLogged = true;
            AnalyticsTracker.AnalyticsEvent analytics = AnalyticsTracker.Companion;
            String eventName = this.activity.getEventPrefix() + "_onClick";
            Bundle bundle = new Bundle();
            TaskFinishedWithRecommendListActivity taskFinishedWithRecommendListActivity2 = this.activity;
            bundle.putString("button", "sign");
            if (taskFinishedWithRecommendListActivity2.isThanksgiving) {
                bundle.putString("type", "thanksgiving");
            }
            analytics.logEvent(bundle, eventName);
        }
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
        KotlinChecks.checkNotNullParameter(s, "s");
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(@NotNull CharSequence s, int start, int before, int count) {
        KotlinChecks.checkNotNullParameter(s, "s");
    }
}
