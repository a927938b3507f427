/*
 * Supplies Compose content that takes a Modifier, a Composer and an int of change flags. It
 * renders a native ad with a main image, built from the six ad parts and two tap callbacks stored
 * on the instance. When the composer allows skipping and the flags show no change, rendering is
 * skipped.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ComposeContentLambda extends ComposeLambdaBase implements Function3
{
    public final NativeAdContent.Image colorsSource;
    public final Function0<Unit> onFirstTap;
    public final Function0<Unit> onSecondTap;
    public final NativeAdContent.Rating alignSource;
    public final NativeAdContent.Button shapeSource;
    public final NativeAdContent.Text sizeSource;
    public final NativeAdContent.Text widthSource;
    public final NativeAdContent.Image styleSource;

    public ComposeContentLambda(NativeAdContent.Image colorsSource, NativeAdContent.Text sizeSource,
        NativeAdContent.Text widthSource, NativeAdContent.Image styleSource,
        NativeAdContent.Rating alignSource, NativeAdContent.Button shapeSource,
        Function0<Unit> callback2, Function0<Unit> callback3)
    {
        // Declares an arity of three, matching invoke's modifier, composer and flags arguments.
        super(3);
        this.colorsSource = colorsSource;
        this.sizeSource = sizeSource;
        this.widthSource = widthSource;
        this.styleSource = styleSource;
        this.alignSource = alignSource;
        this.shapeSource = shapeSource;
        // Parameters are stored in a different order than they are declared: callback2 becomes
        // onFirstTap and callback3 becomes onSecondTap.
        this.onFirstTap = callback2;
        this.onSecondTap = callback3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3)
    {
        Modifier modifier = (Modifier) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Number) obj3).intValue();
        KotlinChecks.checkNotNullParameter(modifier, "it");
        // When the modifier's bits (mask 14) are empty, they are filled with 4 or 2 depending on
        // composer.changed.
        if ((intValue & 14) == 0) {
            intValue |= composer.changed(modifier) ? 4 : 2;
        }
        // Example: flags 2|16 = 18 give 18 & 91 = 18, so skipping may replace rendering. Flags
        // 4|16 = 20 give 16, so rendering always happens.
        if ((intValue & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Only the modifier's change bits (mask 14) are passed on as render flags. A new
            // NativeAdWithMainImage is built on every call that is not skipped.
            NativeAdLayout.render(modifier, new NativeAdWithMainImage(this.colorsSource, this.sizeSource, this.widthSource, this.styleSource, this.alignSource, this.shapeSource, this.onFirstTap, this.onSecondTap), composer, intValue & 14, 0);
        }
        return Unit.INSTANCE;
    }
}
