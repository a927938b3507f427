/*
 * A one-argument function that configures a NotificationHeaderBuilder in place. It sets the icon
 * color, resolved through the stored context, and the small icon resource, then returns Unit.
 */
package com.ixvonix.lib;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class NotificationHeaderConfig extends ComposeLambdaBase implements Function1 {

  public final Context context;

  public NotificationHeaderConfig(Context context) {
    super(1);
    this.context = context;
  }

  @Override
  public final Object invoke(Object o) {
    NotificationHeaderBuilder headerBuilder = (NotificationHeaderBuilder) o;
    // getColor resolves through this context's theme and configuration, so the context must still
    // be usable whenever invoke runs.
    headerBuilder.iconColor = ContextCompat.getColor(context,
        com.color.by.numbers.coloring.events.R.color.notification_icon_color);
    headerBuilder.smallIcon = com.color.by.numbers.coloring.events.R.drawable.ic_notification;
    return Unit.INSTANCE;
  }
}
