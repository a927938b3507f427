/*
 * A plain FrameLayout that keeps the banner effect config and paints its background when one is
 * set; a null config is stored but leaves the current background as it is.
 */
package com.norsalix.art.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container inside a native banner that holds the ad's effect layer. */
public class NativeBannerAdEffectView extends FrameLayout {

    public NativeBannerAdEffectView(Context context) {
        super(context);
    }

    public NativeBannerAdEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeBannerAdEffectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private com.ixvonix.lib.BannerEffectConfig effect;

    public com.ixvonix.lib.BannerEffectConfig getEffect() {
        return effect;
    }

    /** Takes the banner's look: its background colour now, the rest for the ad views it holds. */
    public void setEffect(com.ixvonix.lib.BannerEffectConfig effect) {
        this.effect = effect;
        if (effect != null) {
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot read;
            // forms like "#RRGGBB" parse.
            setBackgroundColor(android.graphics.Color.parseColor(effect.getBgColor()));
        }
    }
}
