/*
 * An image view that keeps a magnified flag, which starts false. Each click flips the flag and
 * mirrors it in the selected state, so a state-list drawable can show it.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/** The magnifier toggle of the library: each tap switches magnification and tells the listener. */
public class MagnifyView extends AppCompatImageView {

    public interface Listener {
        void onMagnifyChanged(boolean isMagnified);
    }

    private Listener listener;
    private boolean magnified;

    public MagnifyView(Context context) {
        this(context, null);
    }

    public MagnifyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MagnifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                magnified = !magnified;
                // The selected state is set before the listener runs, so the listener already sees
                // the view in its new state.
                setSelected(magnified);
                if (listener != null) {
                    listener.onMagnifyChanged(magnified);
                }
            }
        });
    }

    public final void setListener(Listener listener) {
        // Setting a listener does not report the current state; the listener hears only later
        // taps.
        this.listener = listener;
    }
}
