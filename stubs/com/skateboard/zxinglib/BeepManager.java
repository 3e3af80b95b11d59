// Stand-in for the zxinglib capture library (com.skateboard.zxinglib, not served by any registry):
// signals a scan with a sound effect (preference preferences_play_beep, on by default, and only in
// normal ringer mode) and a vibration (preference preferences_vibrate, off by default).
package com.skateboard.zxinglib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Vibrator;
import android.preference.PreferenceManager;

public final class BeepManager {
    private static final long VIBRATE_DURATION_MS = 200L;

    private final Activity activity;
    private boolean playBeep;
    private boolean vibrate;

    public BeepManager(Activity activity) {
        this.activity = activity;
        updatePrefs();
    }

    public synchronized void updatePrefs() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        playBeep = prefs.getBoolean("preferences_play_beep", true)
                && audio != null && audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
        vibrate = prefs.getBoolean("preferences_vibrate", false);
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (playBeep) {
            AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            audio.playSoundEffect(AudioManager.FX_KEYPRESS_STANDARD);
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(VIBRATE_DURATION_MS);
            }
        }
    }

    public synchronized void close() {
        playBeep = false;
        vibrate = false;
    }
}
