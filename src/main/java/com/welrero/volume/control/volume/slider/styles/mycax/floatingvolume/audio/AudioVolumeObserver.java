/*
 * Relays changes in the system settings provider to a volume listener for one audio stream. The
 * constructor looks up the audio manager. register wraps the manager, stream number, listener and
 * this object in a content observer and subscribes it to the system settings URI. unregister drops
 * that subscription.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.audio;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.interfaces.OnAudioVolumeChangedListener;

/**
 * Volume Change observer that notifies volume
 */
public class AudioVolumeObserver {
    private AudioVolumeContentObserver mAudioVolumeContentObserver;
    private final Context mContext;
    private final AudioManager mAudioManager;

    public AudioVolumeObserver(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void register(int audioStream, OnAudioVolumeChangedListener listener) {
        // handler bound to the calling thread's looper
        Handler mHandle = new Handler();
        mAudioVolumeContentObserver = new AudioVolumeContentObserver(mHandle, mAudioManager, audioStream, listener,this);
        // With true, a change to any single setting below the system settings URI is delivered
        // too, not only a change to the root.
        mContext.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true,
                mAudioVolumeContentObserver);

    }

    public void unregister() {
        // Calling unregister twice, or before register, does nothing.
        if (mAudioVolumeContentObserver != null) {
            mContext.getContentResolver().unregisterContentObserver(mAudioVolumeContentObserver);
            mAudioVolumeContentObserver = null;
        }
    }
}
