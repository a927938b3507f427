package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One day of the check-in row. {@link #status}: 0 can be made up, 1 checked in, 2 can check in
 * now, 3 a future day; {@link #dayCount} is the day's number in the row.
 */
public class CheckInDayView extends AppCompatTextView {

    public int status;
    public int dayCount;

    public CheckInDayView(Context context) {
        super(context);
    }

    public CheckInDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckInDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
