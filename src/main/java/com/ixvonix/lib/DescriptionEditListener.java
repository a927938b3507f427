/*
 * Handles a long press on a config item by opening a dialog titled with the holder's key text. The
 * dialog shows an inflated layout with a description field. FORCE passes that field and the holder
 * to ForceClickListener, RESET passes the holder to DialogClickListener with mode 1, and CANCEL
 * uses CancelClickListener.
 */
package com.ixvonix.lib;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.color.by.numbers.coloring.events.R;

public final class DescriptionEditListener implements View.OnLongClickListener {
    public final FirebaseConfigAdapter.ViewHolder holder;

    public DescriptionEditListener(FirebaseConfigAdapter.ViewHolder viewHolder) {
        this.holder = viewHolder;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        FirebaseConfigAdapter.ViewHolder viewHolder = this.holder;
        KotlinChecks.checkNotNullParameter(viewHolder, "this$0");
        // Inflated without a parent because the view is handed to the dialog through setView,
        // which attaches it.
        View inflate = LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout.layout_firebase_verification_item, null);
        View findViewById = inflate.findViewById(R.id.et_description);
        KotlinChecks.checkNotNullExpressionValue(findViewById, "customLayout.findViewById(R.id.et_description)");
        AppCompatEditText appCompatEditText = (AppCompatEditText) findViewById;
        AlertDialog.Builder builder = new AlertDialog.Builder(viewHolder.itemView.getContext());
        builder.setTitle(viewHolder.keyText.getText().toString()).setView(inflate).setPositiveButton("FORCE", new ForceClickListener(appCompatEditText, 0, viewHolder)).setNegativeButton("RESET", new DialogClickListener(viewHolder, 1)).setNeutralButton("CANCEL", new CancelClickListener());
        builder.create();
        builder.show();
        // Returning true consumes the long press, so the view does not treat it as unhandled.
        return true;
    }
}
