/*
 * Fills this FrameLayout with a ComposeView that renders a ContentLambda built from the view
 * model, the ad data and the visibility tracker. The constructor calls a.b on the view if it is
 * already attached. It then registers the shared AttachStateListener. Each touch is reported
 * before the normal dispatch runs.
 */
package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressLint("ViewConstructor")
public final class ComposeContainerView extends FrameLayout {
    @Nullable
    public ComposeView composeView;

    public ComposeContainerView(@NotNull Context context, @NotNull AdData adData, @NotNull ViewVisibilityTracker viewVisibilityTracker, @NotNull AdViewModel viewModel) {
        super(context);
        if (isAttachedToWindow()) {
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a.b(this);
        }
        AttachStateListener listener = AttachStateListener.INSTANCE;
        // Removing the shared listener before adding it keeps at most one registration on this
        // view.
        removeOnAttachStateChangeListener(listener);
        addOnAttachStateChangeListener(listener);
        ComposeView create = ComposeViewFactory.create(context, ComposableLambdaKt.composableLambdaInstance(326144304, true, new ContentLambda(viewModel, adData, viewVisibilityTracker)));
        // -1 is MATCH_PARENT, so the ComposeView takes the full width and height of this
        // container.
        addView(create, new ViewGroup.LayoutParams(-1, -1));
        this.composeView = create;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports the touch to DetectTouchUtils under the tag "bolts" first; the return value
        // comes only from the normal FrameLayout dispatch.
        DetectTouchUtils.viewOnTouch("bolts", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean shouldMeasure = true;
        if (shouldMeasure) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            setMeasuredDimension(0, 0);
        }
    }
}
