/*
 * Plays one looping streamed track through a MediaPlayer created on the first play and prepared
 * asynchronously. The playing flag holds what the caller wants and the prepared flag whether the
 * player can start, so whichever comes last, preparation or play, starts the music. stop only
 * pauses, and release frees the player. Companion.isEnabled reads the switch; this class does not
 * check it itself.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/**
 * The painting screen's background music: the track configured as "painting_music_url", looped.
 * Switched on by the Settings music switch ("prefPlayMusic", off until the user turns it on).
 */
public final class MusicPlayer {
    public static final String tag = "MusicPlayer";
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public boolean isEnabled() {
            // Reads false until the preference has been stored.
            return PrefUtils.getBoolean(AppContextProvider.get(), "prefPlayMusic", false);
        }
    }

    /** Whether the music plays. */
    public boolean playing;
    private final Context context;
    private MediaPlayer mediaPlayer;
    private boolean prepared;

    public MusicPlayer(Context context) {
        // Only the application context is kept, so the player holds no activity.
        this.context = context.getApplicationContext();
    }

    public final void play() {
        // This is set first so that a preparation finishing later knows to start.
        playing = true;
        if (mediaPlayer == null) {
            String url = FirebaseRemoteConfigManager.Companion.getInstance().getString("painting_music_url", "");
            // When no track is configured, no player is made and the next play reads the config
            // again.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            MediaPlayer player = new MediaPlayer();
            try {
                player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
                player.setDataSource(context, android.net.Uri.parse(url));
                player.setLooping(true);
                player.setOnPreparedListener(ready -> {
                    // Preparation may end after stop, so the playing flag decides whether it
                    // starts or is only marked ready.
                    prepared = true;
                    if (playing) {
                        ready.start();
                    }
                });
                player.prepareAsync();
                // The player is kept only if setup did not throw. On failure it is released and
                // the field stays null, so the next play tries again.
                mediaPlayer = player;
            } catch (Exception e) {
                player.release();
                Log2.info(tag, "music unavailable: " + e);
            }
            return;
        }
        // Before preparation ends, a repeated play does nothing here; the prepared listener starts
        // the music.
        if (prepared) {
            mediaPlayer.start();
        }
    }

    public final void stop() {
        playing = false;
        // Pausing keeps the position, so the next play resumes. Before preparation only the flag
        // changes, and the listener then does not start.
        if (mediaPlayer != null && prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public final void release() {
        playing = false;
        if (mediaPlayer != null) {
            // After release, the next play builds a new player and streams from the start.
            mediaPlayer.release();
            mediaPlayer = null;
            prepared = false;
        }
    }
}
