package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ixvonix.lib.ClickDispatcher3;

/**
 * One day of the Easter check-in. {@link #state} 0 is a day not yet claimed and 2 a claimed one;
 * a click on either is reported to the {@link #listener}.
 */
public class EasterCheckInDayView extends AppCompatTextView {

    public static final int DEFAULT_DAY = 0;

    public interface OnDayClickListener {
        void onDayClick(EasterCheckInDayView view, boolean claimed);
    }

    public int state;
    public OnDayClickListener listener;

    public EasterCheckInDayView(Context context) {
        super(context);
        setOnClickListener(new ClickDispatcher3(this, 20));
    }

    public EasterCheckInDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new ClickDispatcher3(this, 20));
    }

    public EasterCheckInDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(new ClickDispatcher3(this, 20));
    }
}
