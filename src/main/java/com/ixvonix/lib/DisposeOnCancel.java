/*
 * Adapts a DisposableHandle to a cancel handler. cancel disposes the handle whatever the cause,
 * null included. invoke casts its argument to Throwable, forwards it to cancel and returns Unit.
 * toString shows the handle in brackets.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlinx.coroutines.DisposableHandle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DisposeOnCancel extends CancelHandler
{
  @NotNull
  public final DisposableHandle handle;

  public DisposeOnCancel(@NotNull DisposableHandle handle)
  {
    this.handle = handle;
  }

  @Override
  public final void cancel(@Nullable Throwable cause)
  {
    this.handle.dispose();
  }

  @Override
  public final Object invoke(Object o)
  {
    // An argument that is not a Throwable makes this cast throw ClassCastException.
    cancel((Throwable) o);
    return Unit.INSTANCE;
  }

  @Override
  @NotNull
  public final String toString()
  {
    StringBuilder sb = CommonUtils.newBuilder("DisposeOnCancel[");
    sb.append(this.handle);
    sb.append(']');
    return sb.toString();
  }
}
