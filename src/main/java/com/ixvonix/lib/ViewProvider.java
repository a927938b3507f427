/*
 * A lifecycle owner that also exposes a non-null view of type T.
 */
package com.ixvonix.lib;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

public interface ViewProvider<T extends View> extends LifecycleOwner
{
   @NotNull
   T getView();
}
