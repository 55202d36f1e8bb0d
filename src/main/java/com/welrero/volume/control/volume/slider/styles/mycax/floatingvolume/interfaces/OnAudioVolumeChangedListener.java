package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.interfaces;

/**
 * Told the new volume of the watched stream, and that stream's maximum, after each change.
 */
public interface OnAudioVolumeChangedListener {
    void onAudioVolumeChanged(int currentVolume, int maxVolume);
}
