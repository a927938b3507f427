/*
 * Thin wrappers: one registers the volume-change receiver on the given Context with the filter and
 * a flags value of 4, and the other abandons a given AudioFocusRequest.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import net.pubnative.lite.sdk.receiver.VolumeChangedActionReceiver;

public final class AudioReceiverUtils {
    public static void registerVolumeReceiver(Context context, VolumeChangedActionReceiver volumeChangedActionReceiver, IntentFilter intentFilter) {
        context.registerReceiver(volumeChangedActionReceiver, intentFilter, 4);
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
}
