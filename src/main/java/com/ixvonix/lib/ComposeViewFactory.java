/*
 * Declares how ComposeView instances are built. A static helper wraps a composable lambda in a new
 * ComposeView, while implementers of createView build one from state, theme, modifier and click,
 * change, dismiss and result callbacks, and may return null.
 */
package com.ixvonix.lib;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.ComposeView;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ComposeViewFactory extends ComposeViewProvider {
    /** A ComposeView that shows the given composable content. */
    @NotNull
    @SuppressWarnings("unchecked")
    static ComposeView create(@NotNull Context context, @NotNull Function2<? super Composer, ? super Integer, ?> content) {
        ComposeView view = new ComposeView(context);
        // The raw cast drops the wildcard types so setContent accepts the lambda, which is why
        // unchecked warnings are suppressed.
        view.setContent((Function2) content);
        return view;
    }

    @Nullable
    ComposeView createView(@NotNull Context context, @NotNull ComposeState composeState, @NotNull ComposeTheme theme, @NotNull ComposeCallbacks.Click click, @NotNull ComposeCallbacks.Change change, boolean skipCompositionPostAction, @NotNull ComposeModifier composeModifier, @NotNull ComposeCallbacks.Dismiss onDismiss, @NotNull ComposeCallbacks.Result onResult);
}
