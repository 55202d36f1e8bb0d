/*
 * Robolectric tests of the two services and their manifest entries. FloatingVolumeService is
 * checked for the overlay view it adds through the window manager, the side it sits on, two-way
 * sync with the media stream and cleanup on destroy. VolumeKeyService is checked for consuming
 * volume keys only while the extra from its latest start command is true. floatingViews reads the
 * views held by the shadow window manager, so it reflects both addView and removeView.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.welrero.volume.control.volume.slider.styles.R;
import com.welrero.volume.control.volume.slider.styles.mycax.MyNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

    private List<View> floatingViews() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    @Test
    public void floatingSliderShowsWhileRunningAndMovesMediaVolume() {
        // create() alone, with no start command, adds exactly one overlay view.
        ServiceController<FloatingVolumeService> service = Robolectric.buildService(FloatingVolumeService.class).create();
        assertEquals(1, floatingViews().size());
        View panel = floatingViews().get(0);
        // With left_ya_right unset the panel sits on the right edge, centred vertically.
        assertEquals(Gravity.END | Gravity.CENTER_VERTICAL, ((WindowManager.LayoutParams) panel.getLayoutParams()).gravity);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, ((WindowManager.LayoutParams) panel.getLayoutParams()).type);

        SeekBar media = panel.findViewById(R.id.SeekBarMedia);
        media.setProgress(5);
        // The media bar's progress maps one to one onto STREAM_MUSIC: progress 5 sets volume 5.
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        // An outside volume change is announced on Settings.System.CONTENT_URI. The looper is
        // idled so the service's observer runs and moves the bar to 9.
        app.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, media.getProgress());

        service.destroy();
        assertTrue(floatingViews().isEmpty());
        // Destroying removes the overlay and unregisters the settings observer.
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).isEmpty());
    }

    @Test
    public void floatingSliderFollowsTheChosenSide() {
        // Written to the default_theme file that the service reads on create, so it must be
        // committed before create().
        app.getSharedPreferences("default_theme", Context.MODE_PRIVATE).edit().putBoolean("left_ya_right", false).commit();
        Robolectric.buildService(FloatingVolumeService.class).create();
        assertEquals(Gravity.START | Gravity.CENTER_VERTICAL, ((WindowManager.LayoutParams) floatingViews().get(0).getLayoutParams()).gravity);
    }

    @Test
    public void volumeKeysMoveMediaOnlyWhileTheSliderIsOn() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        Intent on = new Intent(app, VolumeKeyService.class).putExtra("showCustomVolumeSlider", true);
        // startCommand delivers the intent with the extra set to true, which enables key handling.
        VolumeKeyService service = Robolectric.buildService(VolumeKeyService.class, on).create().startCommand(0, 1).get();
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
        // Both the down and up events are consumed, yet the volume moves only one step, from 5 to
        // 6, so only ACTION_DOWN changes it.
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Keys other than volume keys are not consumed.
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));

        // A later start command with the extra false turns handling off: volume keys pass through
        // and the volume stays at 5.
        service.onStartCommand(new Intent(app, VolumeKeyService.class).putExtra("showCustomVolumeSlider", false), 0, 2);
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void servicesAreDeclaredForTheirSettingsScreens() {
        // Resolves the services this package declares for each binding action. Each check reads
        // only the first match in its list.
        List<ResolveInfo> listeners = app.getPackageManager().queryIntentServices(
                new Intent("android.service.notification.NotificationListenerService").setPackage(app.getPackageName()), 0);
        assertEquals(MyNotificationService.class.getName(), listeners.get(0).serviceInfo.name);
        List<ResolveInfo> accessibility = app.getPackageManager().queryIntentServices(
                new Intent("android.accessibilityservice.AccessibilityService").setPackage(app.getPackageName()), 0);
        assertEquals(VolumeKeyService.class.getName(), accessibility.get(0).serviceInfo.name);
    }
}
