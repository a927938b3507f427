/*
 * Function object for a NotificationStyles.BigPicture style. It keeps a title, summary, big
 * picture and large icon, and invoke copies all four onto the style it receives, then returns
 * Unit. The arity of 1 given to the base class matches invoke's single argument.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.graphics.Bitmap;

public final class BigPictureStyleApplier extends ComposeLambdaBase implements Function1 {

    public final String title;

    public final String summary;

    public final Bitmap bigPicture;

    public final Bitmap largeIcon;

    public BigPictureStyleApplier(String str, String str2, Bitmap bitmap, Bitmap bitmap2) {
        super(1);
        this.title = str;
        this.summary = str2;
        this.bigPicture = bitmap;
        this.largeIcon = bitmap2;
    }

    @Override
    public final Object invoke(Object obj) {
        NotificationStyles.BigPicture style = (NotificationStyles.BigPicture) obj;
        // Fails on a null style before any field is written, so the style is never left partly
        // filled.
        KotlinChecks.checkNotNullParameter(style, "$this$asBigPicture");
        style.title = this.title;
        style.summary = this.summary;
        style.bigPicture = this.bigPicture;
        style.largeIcon = this.largeIcon;
        return Unit.INSTANCE;
    }
}
