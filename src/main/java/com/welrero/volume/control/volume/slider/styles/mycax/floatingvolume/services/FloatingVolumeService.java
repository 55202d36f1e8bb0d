/*
 * Puts a media volume slider in a window drawn over other apps for as long as the service lives.
 * onCreate inflates the panel, inserts the media row into its linear container, binds that row's
 * seek bar to the music stream through an AudioVolumeObserver, and adds the window. onDestroy
 * releases the observer and then the window. The three fields exist so that onDestroy can reach
 * what onCreate made.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.welrero.volume.control.volume.slider.styles.R;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.Select_Theme_temp;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.audio.AudioVolumeObserver;

/**
 * Keeps the floating media volume slider over other apps while it runs.
 */
public class FloatingVolumeService extends Service {
    private WindowManager windowManager;
    private View floatingView;
    private AudioVolumeObserver audioVolumeObserver;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is started, not bound; returning a null binder refuses bind requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LayoutInflater inflater = LayoutInflater.from(this);
        floatingView = inflater.inflate(R.layout.floating_layout_vert_two, null);
        LinearLayout linear = floatingView.findViewById(R.id.linear);
        // Inflating with linear as parent but without attaching gives the row linear's layout
        // parameters; addView then places it inside linear.
        linear.addView(inflater.inflate(R.layout.linearlayoutmedia, linear, false));

        audioVolumeObserver = new AudioVolumeObserver(this);
        Select_Theme_temp.seekbarData(floatingView.findViewById(R.id.SeekBarMedia), AudioManager.STREAM_MUSIC, audioVolumeObserver);

        // From Android 8 (API 26) overlays must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input, back included, with the app underneath. TRANSLUCENT
        // lets transparent parts of the panel show through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // The same side as the preview: left_ya_right true (the default) is the end of the screen.
        params.gravity = getSharedPreferences("default_theme", Context.MODE_PRIVATE).getBoolean("left_ya_right", true)
                ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.START | Gravity.CENTER_VERTICAL;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(floatingView, params);
    }

    @Override
    public void onDestroy() {
        // The observer is unregistered before the view is removed, so no volume callback reaches a
        // detached slider.
        audioVolumeObserver.unregister();
        windowManager.removeView(floatingView);
        super.onDestroy();
    }
}
