/*
 * Same as its base ProgressImageView. The three constructors only forward, covering creation in
 * code and inflation from layouts, with or without a default style attribute.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.util.AttributeSet;

import com.norsalix.art.view.ProgressImageView;

/** A picture's progress label: the image with its progress ring. */
public class ProgressLabelView extends ProgressImageView {

    public ProgressLabelView(Context context) {
        super(context);
    }

    public ProgressLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
