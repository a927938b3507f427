/*
 * Click handler shared by buttons on DeveloperActivity; the actionId fixed at construction chooses
 * which test action runs on each click. The actions add items to a card event and open the puzzle,
 * badge, daily guide, hint unlock and holiday discount dialogs. Others turn on auto-accomplish for
 * test events, open Firebase verification, fire a local or idle push, and post a background task.
 * The three event actions follow one pattern: read an id from an edit text, fall back to the
 * active event, then act. Every branch returns after its action, so one click runs exactly one
 * action.
 */
package com.ixvonix.lib;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Editable;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.color.by.numbers.coloring.events.R;
import com.norsalix.art.activity.DeveloperActivity;
import com.norsalix.art.activity.FirebaseVerificationActivity;
import com.norsalix.art.activity.SplashActivity;
import com.norsalix.art.activity.fragment.BadgeEventDialog;
import com.norsalix.art.activity.fragment.BaseDialogFragment;
import com.norsalix.art.activity.fragment.ChristmasDiscountDialogFragment;
import com.norsalix.art.activity.fragment.DailyGuideDialogFragment;
import com.norsalix.art.activity.fragment.PuzzleEventDialog;
import com.norsalix.art.activity.fragment.RewardUnlockDialog;
import com.norsalix.art.model.BadgeEventInfo;
import com.norsalix.art.model.CardEventInfo;
import com.norsalix.art.model.PuzzleEventInfo;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.smartcross.app.pushmsg.IdlePushMsgManager;

import java.util.List;

public final class DeveloperClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 to 8 each have their own case, and any other value,
     * negative ones included, runs the discount dialog branch.
     */
    public final int actionId;
    /**
     * The activity whose views, fields and fragment manager every action uses; it is final, so the
     * listener keeps it for its own lifetime.
     */
    public final DeveloperActivity activity;

    public DeveloperClickListener(DeveloperActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Stays null unless one of the event branches, cases 0 to 2, finds an id.
        String eventId = null;
        switch (this.actionId) {
            case 0: {
                DeveloperActivity activity = this.activity;
                boolean enabled = DeveloperActivity.isTestEventEnabled;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                // The card key field is read at click time, so text typed after the listener was
                // built is used.
                AppCompatEditText editText = activity.etCardEventKey;
                // If the field was never set, throwUninitialized is called, and the throw null
                // after it ends the branch with a NullPointerException should that call return.
                if (editText == null) {
                    KotlinChecks.throwUninitialized("etCardEventKey");
                    throw null;
                }
                Editable text = editText.getText();
                String input;
                if (text != null) {
                    input = text.toString();
                } else {
                    input = null;
                }
                // Typed text wins. Empty or missing text falls back to the active card event's id,
                // which can also be absent and leave eventId null. Example: typing abc looks up
                // abc, while a blank field with active event e1 looks up e1.
                if (input != null && input.length() != 0) {
                    eventId = input;
                } else {
                    CardEventInfo activateEvent = CardEventInfo.Companion.getActivateEvent();
                    if (activateEvent != null) {
                        eventId = activateEvent.getId();
                    }
                }
                // The lookup runs even with a null id. A null result shows the hint to open the
                // card event page instead of adding items.
                CardEventInfo event = CardEventInfo.Companion.getEvent(eventId);
                if (event != null) {
                    // Adds 2000 to the found event, then confirms with a toast naming its id, such
                    // as Added for event e1.
                    event.addItem(2000);
                    int toastStyle = ToastHelper.DEFAULT_STYLE;
                    ToastHelper.Companion.makeText(activity, CommonUtils.newBuilder("Added for event ").append(event.getId()).toString(), 1, 0).show();
                } else {
                    int toastStyle = ToastHelper.DEFAULT_STYLE;
                    ToastHelper.Companion.makeText(activity, "No activate event. Enter card event page first", 1, 0).show();
                }
                return;
            }
            case 1: {
                DeveloperActivity activity = this.activity;
                boolean enabled = DeveloperActivity.isTestEventEnabled;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                // Same read-then-fall-back pattern as the card branch, using the puzzle key field
                // and the active puzzle event.
                AppCompatEditText editText = activity.etPuzzleEventKey;
                if (editText == null) {
                    KotlinChecks.throwUninitialized("etPuzzleEventKey");
                    throw null;
                }
                Editable text = editText.getText();
                String input;
                if (text != null) {
                    input = text.toString();
                } else {
                    input = null;
                }
                if (input != null && input.length() != 0) {
                    eventId = input;
                } else {
                    PuzzleEventInfo activateEvent = PuzzleEventInfo.Companion.getActivateEvent();
                    if (activateEvent != null) {
                        eventId = activateEvent.getId();
                    }
                }
                // With neither a typed nor an active id, the click does nothing and shows no
                // toast, unlike the card branch.
                if (eventId != null) {
                    int dialogCount = PuzzleEventDialog.dialogCount;
                    BaseDialogFragment dialog = PuzzleEventDialog.Companion.newInstance(eventId, false);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    KotlinChecks.checkNotNullValue(supportFragmentManager, "supportFragmentManager");
                    // The tag test_puzzle_event identifies this dialog in the activity's fragment
                    // manager.
                    dialog.show(supportFragmentManager, "test_puzzle_event");
                }
                return;
            }
            case 2: {
                DeveloperActivity activity = this.activity;
                boolean enabled = DeveloperActivity.isTestEventEnabled;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                // Same pattern again, using the badge key field and the active badge event.
                AppCompatEditText editText = activity.etBadgeEventKey;
                if (editText == null) {
                    KotlinChecks.throwUninitialized("etBadgeEventKey");
                    throw null;
                }
                Editable text = editText.getText();
                String input;
                if (text != null) {
                    input = text.toString();
                } else {
                    input = null;
                }
                if (input != null && input.length() != 0) {
                    eventId = input;
                } else {
                    BadgeEventInfo activateEvent = BadgeEventInfo.Companion.getActivateEvent();
                    if (activateEvent != null) {
                        eventId = activateEvent.getId();
                    }
                }
                // As in the puzzle branch, a missing id makes the click silent.
                if (eventId != null) {
                    int dialogCount = BadgeEventDialog.DEFAULT_VALUE;
                    // newGuideDialog builds the dialog from the id alone, and it is shown under
                    // the tag test_badge_event.
                    BaseDialogFragment dialog = BadgeEventDialog.BadgeEventDialogFactory.newGuideDialog(eventId);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    KotlinChecks.checkNotNullValue(supportFragmentManager, "supportFragmentManager");
                    dialog.show(supportFragmentManager, "test_badge_event");
                }
                return;
            }
            case 3: {
                DeveloperActivity activity = this.activity;
                boolean enabled = DeveloperActivity.isTestEventEnabled;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                // Turns the shared static flag on. No branch of this listener turns it off, so
                // repeated clicks change nothing further.
                DeveloperActivity.isTestEventEnabled = true;
                int toastStyle = ToastHelper.DEFAULT_STYLE;
                ToastHelper.Companion.makeText(activity, "Enable Auto Accomplish", 0, 0).show();
                return;
            }
            case 4: {
                DeveloperActivity activity = this.activity;
                boolean enabled = DeveloperActivity.isTestEventEnabled;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                // Starts the activity through the wrapper method below rather than calling
                // startActivity directly.
                safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(activity,
                        new Intent(activity, FirebaseVerificationActivity.class));
                return;
            }
            case 5: {
                FragmentActivity activity = this.activity;
                boolean enabled = DeveloperActivity.isTestEventEnabled;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                // The guide dialog is built with no guide data, cannot be dismissed by cancelling,
                // gets a marginStart argument of 0, and is shown under debug_show_guide.
                DailyGuideDialogFragment dialog = new DailyGuideDialogFragment();
                dialog.guideData = null;
                dialog.setCancelable(false);
                Bundle bundle = new Bundle();
                bundle.putInt("marginStart", 0);
                dialog.setArguments(bundle);
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                KotlinChecks.checkNotNullValue(supportFragmentManager, "supportFragmentManager");
                dialog.show(supportFragmentManager, "debug_show_guide");
                return;
            }
            case 6: {
                AppCompatActivity activity = this.activity;
                boolean enabled = DeveloperActivity.isTestEventEnabled;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                // Chooses between showing a system notification at once and driving the idle push
                // manager.
                if (AppSettings.isLocalPushEnabled()) {
                    // Tapping the notification opens SplashActivity with the local push info extra
                    // set to a fixed test value.
                    Intent intent = new Intent(activity, SplashActivity.class);
                    intent.putExtra("EXTRA_LOCAL_PUSH_INFO", "5 PushTypeAllUserTest");
                    PendingIntent clickIntent = PendingIntent.getActivity(activity, 0, intent, 201326592);
                    Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher);
                    List<Long> pushTimes = LocalPushNotifier.pushTimes;
                    KotlinChecks.checkNotNullValue(clickIntent, "clickIntent");
                    // Passes fixed test texts and the decoded launcher icon bitmap along with the
                    // click intent.
                    LocalPushNotifier.showNotification(activity, "channel name", "Local push test", "subtitle", bitmap, clickIntent);
                } else {
                    // The manager is initialised and given its item callback before an item is
                    // added and update and check run.
                    IdlePushMsgManager.init();
                    IdlePushMsgManager.setGetItemCallback(new PushItemProvider(15));
                    IdlePushMsgManager.addItem(0, 0);
                    IdlePushMsgManager.update();
                    IdlePushMsgManager.check();
                }
                return;
            }
            case 7: {
                DeveloperActivity activity = this.activity;
                boolean enabled = DeveloperActivity.isTestEventEnabled;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                // The task is posted to the looper of the thread returned by startHandlerThread,
                // so it runs there and not on the thread handling the click.
                ActivityTask task = new ActivityTask(activity, 28);
                HandlerThread thread = CommonUtils.startHandlerThread("clip thread");
                new Handler(thread.getLooper()).post(task);
                return;
            }
            case 8: {
                FragmentActivity activity = this.activity;
                boolean enabled = DeveloperActivity.isTestEventEnabled;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                String sourceKey = RewardUnlockDialog.SOURCE_KEY;
                // Opens the hint unlock dialog for the get_hint_when_painting source with a new
                // RandomChanceListener attached, shown under the tag hint.
                RewardUnlockDialog dialog = RewardUnlockDialog.UnlockDialogFactory.INSTANCE.newInstance("get_hint_when_painting");
                dialog.setListener(new RandomChanceListener());
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                KotlinChecks.checkNotNullValue(supportFragmentManager, "supportFragmentManager");
                dialog.show(supportFragmentManager, "hint");
                return;
            }
            default: {
                DeveloperActivity activity = this.activity;
                boolean enabled = DeveloperActivity.isTestEventEnabled;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                // The dialog appears only while the discount is active; otherwise the click does
                // nothing.
                if (ChristmasDiscountDialogFragment.ChristmasDiscountUtil.isDiscountActive()) {
                    ChristmasDiscountDialogFragment dialog = new ChristmasDiscountDialogFragment();
                    dialog.setCancelable(false);
                    // The callback comes from the activity's lazy dialogActionHandler and is cast
                    // to ChristmasDiscountCallback, so a value of any other type throws
                    // ClassCastException here.
                    dialog.callback = (ChristmasDiscountCallback) activity.dialogActionHandler.getValue();
                    dialog.isDebug = true;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    KotlinChecks.checkNotNullValue(supportFragmentManager, "supportFragmentManager");
                    dialog.show(supportFragmentManager, "debug_christmas_discount_dialog");
                }
                return;
            }
        }
    }

    /**
     * Logs the call first. It then passes the intent to BrandSafetyUtils.detectAdClick with the
     * label bolts and starts the activity. A null intent is logged but returns before the check,
     * so nothing starts.
     */
    public static void safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "bolts");
        context.startActivity(intent);
    }
}
