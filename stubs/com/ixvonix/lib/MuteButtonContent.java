// Stand-in for the Moloco SDK's mute button body (compiled into the app under this name): the
// content that the mute overlay shows while visible. The served Compose runtime composes it; there
// is no ad player here, so the body draws nothing of its own.
package com.ixvonix.lib;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class MuteButtonContent implements Function3<AnimatedVisibilityScope, Composer, Integer, Unit> {
    public final boolean muted;
    public final Painter icon;
    public final Painter mutedIcon;
    public final MutableState buttonState;
    public final Object onButtonRendered;
    public final int changed;
    public final Function1 onMuteChange;
    public final ResultProvider<Unit> onDismiss;
    public final boolean visible;
    public final long backgroundColor;
    public final long borderColor;
    public final long iconColor;
    public final Shape shape;
    public final long shadowColor;
    public final int size;

    public MuteButtonContent(boolean muted, Painter icon, Painter mutedIcon, MutableState buttonState, Object onButtonRendered,
            int changed, Function1 onMuteChange, ResultProvider<Unit> onDismiss, boolean visible, long backgroundColor,
            long borderColor, long iconColor, Shape shape, long shadowColor, int size) {
        this.muted = muted;
        this.icon = icon;
        this.mutedIcon = mutedIcon;
        this.buttonState = buttonState;
        this.onButtonRendered = onButtonRendered;
        this.changed = changed;
        this.onMuteChange = onMuteChange;
        this.onDismiss = onDismiss;
        this.visible = visible;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.iconColor = iconColor;
        this.shape = shape;
        this.shadowColor = shadowColor;
        this.size = size;
    }

    @Override
    public Unit invoke(AnimatedVisibilityScope scope, Composer composer, Integer changedFlags) {
        return Unit.INSTANCE;
    }
}
