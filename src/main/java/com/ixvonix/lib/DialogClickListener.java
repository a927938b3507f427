/*
 * One dialog button handler shared by several dialogs: kind picks the action, and target is cast
 * to the type that action expects, so a target of another type throws ClassCastException. Kind 0
 * hands the JsResult, dialog and button to Q9.a; kind 1 removes a stored forced value and shows a
 * restart notice; any other kind finishes the QuestionnaireActivity.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.Q9;
import com.norsalix.art.activity.QuestionnaireActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                Q9.a((JsResult) target, dialog, which);
                return;
            case 1: {
                FirebaseConfigAdapter.ViewHolder holder = (FirebaseConfigAdapter.ViewHolder) target;
                KotlinChecks.checkNotNullParameter(holder, "this$0");
                // The preference key is the fixed prefix plus the key text currently shown in the
                // holder.
                PrefUtils.remove("prefFirebaseForceValue_" + holder.keyText.getText());
                Context context = holder.itemView.getContext();
                KotlinChecks.checkNotNullExpressionValue(context, "itemView.context");
                ToastHelper.Companion.makeText(context, "Restart app to take effect.", 1, 0).show();
                return;
            }
            default: {
                Activity activity = (QuestionnaireActivity) target;
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
        }
    }
}
