/*
 * Halloween variant of HintDialog: it sets the event name prefix to HalloweenPush, supplies its
 * own layout, and adds no view setup of its own.
 */
package com.norsalix.art.activity.fragment;

import com.color.by.numbers.coloring.events.R;

public final class HalloweenHintDialog extends HintDialog {
    
    public HalloweenHintDialog() {
        super();
        this.hintName = "HalloweenPush";
    }

    @Override
    public final void setupViews() {
        // no-op
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_halloween_hint;
    }

}
