package com.ixvonix.lib;

import android.content.Context;

import androidx.compose.ui.platform.ComposeView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds a ComposeView from state, theme, callbacks and modifier. The result may be null, and
 * callers must handle that.
 */
public interface ComposeViewFactory extends ComposeViewProvider {
    @Nullable
    ComposeView createView(@NotNull Context context, @NotNull ComposeState composeState, @NotNull ComposeTheme theme, @NotNull ComposeCallbacks.Click click, @NotNull ComposeCallbacks.Change change, boolean skipCompositionPostAction, @NotNull ComposeModifier composeModifier, @NotNull ComposeCallbacks.Dismiss onDismiss, @NotNull ComposeCallbacks.Result onResult);
}
