package com.welrezo.Utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.PowerManager;

import com.welrezo.R;

public class PlayM4aUtils {
    /**
     * Plays R.raw.dangdang once at full volume and hands completion to listener; any failure is
     * only printed.
     */
    public static void playm4a(Context context, final MediaPlayer.OnCompletionListener listener) {

        MediaPlayer mMediaPlayer;
        try {
            mMediaPlayer = new MediaPlayer();
            // create() replaces the player built above, so that one is released first; create()
            // can return null, which the catch then absorbs.
            mMediaPlayer.release();
            mMediaPlayer = MediaPlayer.create(context, R.raw.dangdang);
            mMediaPlayer.setVolume(1, 1);
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setWakeMode(context, PowerManager.PARTIAL_WAKE_LOCK);
            // The player is released once the listener has had it.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    listener.onCompletion(mp);
                    mp.release();
                }
            });
            mMediaPlayer.setLooping(false);
            mMediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
