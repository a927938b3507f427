/*
 * Provides the seven-argument composable body that places a mute button inside a Box. It reads
 * five arguments plus the composer and change mask, and remembers one mute-button state. The
 * button is shown through AnimatedVisibility, and drawing is left to MuteButtonContent, which
 * receives every stored colour, shape, icon and size.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;

public final class MuteButtonOverlay extends ComposeLambdaBase implements Function7Interface {
    public final Alignment $alignment;
    public final long $backgroundColor;
    public final long $borderColor;
    public final long $iconColor;
    public final Painter $icon;
    public final Painter $mutedIcon;
    public final ResultProvider<Unit> $onDismiss;
    public final PaddingValues $padding;
    public final Shape $shape;
    public final long $shadowColor;
    public final int $size;

    public MuteButtonOverlay(Alignment alignment, PaddingValues paddingValues, Painter painter, Painter painter2, ResultProvider<Unit> resultProvider, long j, long j2, long j3, Shape shape, long j4, int i) {
        // Seven is the arity that invoke implements.
        super(7);
        this.$alignment = alignment;
        this.$padding = paddingValues;
        this.$icon = painter;
        this.$mutedIcon = painter2;
        this.$onDismiss = resultProvider;
        this.$backgroundColor = j;
        this.$borderColor = j2;
        this.$iconColor = j3;
        this.$shape = shape;
        this.$shadowColor = j4;
        this.$size = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        BoxScope boxScope = (BoxScope) obj;
        boolean z = (Boolean) obj2;
        boolean z2 = (Boolean) obj3;
        Function2Interface function2 = (Function2Interface) obj4;
        Function1 callback1 = (Function1) obj5;
        Composer composer = (Composer) obj6;
        int i = ((Number) obj7).intValue();
        int i3;
        // Each argument owns a 3-bit field in the mask. When the caller left a field zero, the
        // composer is asked and 4 (changed) or 2 (same) is stored, shifted into that field. For
        // the second argument, these are 32 and 16.
        if ((i & 14) == 0) {
            i3 = (composer.changed(boxScope) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i & 112) == 0) {
            i3 |= composer.changed(z) ? 32 : 16;
        }
        if ((i & 896) == 0) {
            i3 |= composer.changed(z2) ? 256 : 128;
        }
        if ((i & 7168) == 0) {
            i3 |= composer.changed(function2) ? 2048 : 1024;
        }
        if ((i & 57344) == 0) {
            i3 |= composer.changed(callback1) ? 16384 : 8192;
        }
        // skip when no input changed since the last composition
        if ((374491 & i3) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function3 composeBlock = null;
            // The remembered lookup must sit inside a start/end group pair.
            composer.startReplaceableGroup(-492369756);
            Object remembered = composer.rememberedValue();
            // The state is built only on first composition: a MUTE button at position 0,0 and size
            // 0,0. Structural equality keeps equal replacement values from triggering
            // recomposition.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = SnapshotStateKt.mutableStateOf(new PlayerButtons.Button.ComposeState(PlayerButtons.Button.ComposeState.Kind.MUTE, new PlayerButtons.Button.Position(0.0f, 0.0f), new PlayerButtons.Button.Dimensions(0.0f, 0.0f)), SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceableGroup();
            MutableState mutableState = (MutableState) remembered;
            // The second argument drives visibility. The modifier aligns by $alignment, then adds
            // system bar padding and $padding. (i3 >> 3) & 14 moves that argument's change bits
            // into the first field of the mask.
            AnimatedVisibilityKt.AnimatedVisibility(z, PaddingKt.padding(WindowInsetsPadding_androidKt.systemBarsPadding(boxScope.align(Modifier.Companion, this.$alignment)), this.$padding), null, null, null, (Function3) ComposableLambdaKt.composableLambda(composer, -844484331, true, new MuteButtonContent(z2, this.$icon, this.$mutedIcon, mutableState, function2, i3, callback1, this.$onDismiss, z, this.$backgroundColor, this.$borderColor, this.$iconColor, this.$shape, this.$shadowColor, this.$size)), composer, ((i3 >> 3) & 14) | 196608, 28);
        }
        return Unit.INSTANCE;
    }
}
