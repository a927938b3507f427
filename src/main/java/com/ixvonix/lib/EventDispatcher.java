/*
 * Forwards a stored value and flag to one of three SDK callbacks, depending on which interface
 * method is called. The value's type must match that method: a casts it to the AppLovin type, get
 * casts it to String, and invoke casts it to EventTime.
 */
package com.ixvonix.lib;

import io.bidmachine.BidMachine;
import io.bidmachine.media3.common.util.ListenerSet;
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener;
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import io.bidmachine.utils.lazy.LazyValue;

  public final class EventDispatcher implements com.applovin.impl.gc.a, LazyValue, ListenerSet.Event {

      public final boolean flag;
      public final Object value;

      public EventDispatcher(Object value, boolean flag) {
          this.value = value;
          this.flag = flag;
      }

      public EventDispatcher(boolean flag, String value) {
          this.flag = flag;
          this.value = value;
      }

      /**
       * With the wrong value type, each of the three methods throws ClassCastException, so a given
       * instance serves only one interface; the String constructor fits get.
       */
      @Override
      public final void a(Object listener) {
          com.applovin.impl.r0.O((com.applovin.impl.s0.a) this.value, this.flag, (com.applovin.impl.s0) listener);
      }

      @Override
      public final Object get() {
          return BidMachine.a((String) value, flag);
      }

      @Override
      public final void invoke(Object listener) {
          DefaultAnalyticsCollector.P((AnalyticsListener.EventTime) this.value, flag, (AnalyticsListener) listener);
      }
  }
