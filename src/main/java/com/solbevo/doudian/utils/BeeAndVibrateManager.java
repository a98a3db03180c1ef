/*
 * Vibration and sound start together; the listener is called once, when the sound ends or straight
 * away if no player could be created.
 */
package com.solbevo.doudian.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;

/**
 * 描    述：播放系统提示音并振动，提示音播完（或无法播放）后回调 PlayerCompleteListener
 */
public class BeeAndVibrateManager {

    public interface PlayerCompleteListener {
        void onCompletion(MediaPlayer mp);
    }

    /**
     * @param milliseconds 振动时长
     */
    public static void playBeeAndVibrate(Context context, long milliseconds, final PlayerCompleteListener listener) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) vibrator.vibrate(milliseconds);
        // create 在无法打开声音时返回 null
        MediaPlayer player = MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        if (player == null) {
            // Called synchronously with a null player, so the listener must accept null; the
            // listener itself must not be null.
            listener.onCompletion(null);
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                listener.onCompletion(mp);
                // Released after the listener returns, so the listener must not keep mp for later
                // use.
                mp.release();
            }
        });
        player.start();
    }
}
