/*
 * Bridges renderer wake-up events to a PlayerLoop: sleep sets its requestForSleep flag, and
 * wake-up posts an empty message with what 2 to its handler.
 */
package com.ixvonix.lib;

import com.google.android.exoplayer2.Renderer;

public final class PowerStateListener implements Renderer.WakeupListener {
    public final PlayerLoop owner;

    public PowerStateListener(PlayerLoop owner) {
      this.owner = owner;
    }

    @Override
    public final void onSleep() {
      this.owner.requestForSleep = true;
    }

    @Override
    public final void onWakeup() {
      this.owner.handler.sendEmptyMessage(2);
    }
  }
