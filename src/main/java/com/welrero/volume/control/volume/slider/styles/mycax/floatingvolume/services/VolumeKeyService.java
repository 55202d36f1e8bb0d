/*
 * Intercepts the hardware volume keys through the accessibility service's key filtering. The
 * enabling flag arrives as an intent extra each time the service is started. While it is set, each
 * press steps the music stream and the key is consumed, so the system volume panel never sees it.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.services;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityEvent;

/**
 * While showCustomVolumeSlider is on, the volume keys raise or lower the media volume through the
 * app, without the system volume panel; otherwise they pass on.
 */
public class VolumeKeyService extends AccessibilityService {
    private boolean showCustomVolumeSlider;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a sticky restart, leaves the flag unchanged.
        if (intent != null) {
            showCustomVolumeSlider = intent.getBooleanExtra("showCustomVolumeSlider", false);
        }
        return START_STICKY;
    }

    @Override
    protected boolean onKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (!showCustomVolumeSlider || (keyCode != KeyEvent.KEYCODE_VOLUME_UP && keyCode != KeyEvent.KEYCODE_VOLUME_DOWN)) {
            // Returning false passes the key on, so other keys, and all keys while the flag is
            // off, behave normally.
            return false;
        }
        // Down and up events are both consumed, but only down adjusts, so one press is one step.
        // Flags 0 asks for no volume UI.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                    keyCode == KeyEvent.KEYCODE_VOLUME_UP ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
        }
        return true;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public void onInterrupt() {
    }
}
