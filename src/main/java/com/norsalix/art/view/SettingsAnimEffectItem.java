/*
 * A settings option view holding a fixed on/off effect value, read once from its layout
 * attributes, with checked mapped onto the standard selected state so anything styled on that
 * state follows it.
 */
package com.norsalix.art.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One choice of the painting animation effect in the settings: the effect it stands for (on or
 * off, from the layout's {@code app:animEffect}) and whether it is the checked one, shown through
 * the view's selected state.
 */
public class SettingsAnimEffectItem extends FrameLayout {
    private final boolean animEffect;

    public SettingsAnimEffectItem(Context context) {
        this(context, null);
    }

    public SettingsAnimEffectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read straight from the res-auto namespace without a styleable; a view built in code
        // (attrs null) or one whose layout omits the attribute gets false.
        animEffect = attrs != null
                && attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "animEffect", false);
    }

    public boolean getAnimEffect() {
        return animEffect;
    }

    public void setChecked(boolean checked) {
        setSelected(checked);
    }
}
