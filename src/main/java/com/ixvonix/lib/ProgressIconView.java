/*
 * Adds nothing to ProgressImageView. The three constructors pass straight through, so the view can
 * be built in code or inflated from XML, with or without a default style.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;

import com.norsalix.art.view.ProgressImageView;

/** A picture's progress icon: the image with its progress ring. */
public class ProgressIconView extends ProgressImageView {

    public ProgressIconView(Context context) {
        super(context);
    }

    public ProgressIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
