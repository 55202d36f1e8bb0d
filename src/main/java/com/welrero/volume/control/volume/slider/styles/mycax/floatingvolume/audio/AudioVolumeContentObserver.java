/*
 * Turns settings-change notifications into volume callbacks for one audio stream. The last volume
 * starts as the stream's level at construction, so the first callback reports a real change. The
 * handler passed in decides which thread onChange runs on.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.audio;

import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.interfaces.OnAudioVolumeChangedListener;

/**
 * Settings observer registered by AudioVolumeObserver. On each change it reads the stream's volume
 * and reports it only when it differs from the last one reported.
 */
public class AudioVolumeContentObserver extends ContentObserver {
    private final AudioManager mAudioManager;
    private final int mAudioStreamType;
    private final OnAudioVolumeChangedListener mListener;
    private int mLastVolume;

    public AudioVolumeContentObserver(Handler handler, AudioManager audioManager, int audioStreamType,
                                      OnAudioVolumeChangedListener listener, AudioVolumeObserver observer) {
        super(handler);
        mAudioManager = audioManager;
        mAudioStreamType = audioStreamType;
        mListener = listener;
        mLastVolume = audioManager.getStreamVolume(audioStreamType);
    }

    @Override
    public void onChange(boolean selfChange) {
        int currentVolume = mAudioManager.getStreamVolume(mAudioStreamType);
        // Settings changes that do not touch this stream also fire onChange, and this comparison
        // filters them out. For example, with 5 stored, a reading of 5 sends nothing, while a
        // reading of 7 sends (7, max) and stores 7.
        if (currentVolume != mLastVolume) {
            mLastVolume = currentVolume;
            mListener.onAudioVolumeChanged(currentVolume, mAudioManager.getStreamMaxVolume(mAudioStreamType));
        }
    }
}
