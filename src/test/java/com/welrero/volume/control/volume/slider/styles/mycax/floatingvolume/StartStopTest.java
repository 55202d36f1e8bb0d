/*
 * Robolectric tests that drive the Select_Theme_temp activity's start and stop buttons through the
 * chain of system settings screens it opens, and check which services it starts or stops and what
 * it stores. The grant helpers change global shadow state: overlay permission, secure
 * accessibility settings and notification listener access. Each test must grant or revoke before
 * the activity checks that state, either on the click or when a result comes back.
 * returnFromSettings and comeBack pop the next screen the activity opened for a result and hand it
 * back with RESULT_OK. assertStarted and assertStopped consume Robolectric's queues of started and
 * stopped services in order, so the calls they check must occur in that exact sequence.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume;

import static com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.SelectThemeTest.drawableOf;
import static com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.SelectThemeTest.idle;
import static com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.SelectThemeTest.prefs;
import static com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.SelectThemeTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.provider.Settings;

import com.welrero.volume.control.volume.slider.styles.R;
import com.welrero.volume.control.volume.slider.styles.mycax.MyNotificationService;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.services.FloatingVolumeService;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.services.VolumeKeyService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSettings;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartStopTest {
    /**
     * Application context shared with SelectThemeTest's static helpers, such as prefs(app), and
     * used for the settings and shadow lookups.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Assigned by each test through start() before any helper that reads it, since
     * returnFromSettings, comeBack and the assert helpers all dereference it.
     */
    private Select_Theme_temp activity;

    @Before
    public void resetState() {
        SelectThemeTest.resetAppState();
    }

    private void grantOverlay(boolean granted) {
        // Sets the value that Settings.canDrawOverlays reports for the whole process, so a later
        // change is seen by the activity's next check.
        ShadowSettings.setCanDrawOverlays(granted);
    }

    private void grantAccessibility(boolean granted) {
        // Only the enabled flag changes with the argument. The service list keeps this app's
        // VolumeKeyService even when access is denied, so denial rests on ACCESSIBILITY_ENABLED
        // being 0.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, granted ? 1 : 0);
        // The component is placed after another entry in the colon-separated list, so the
        // activity's check must search the whole list and not only its first item.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                "other.app/.Service:" + new ComponentName(app, VolumeKeyService.class).flattenToShortString());
    }

    private void grantListener() {
        // No helper revokes this access, so once granted it stays granted for the rest of the
        // test.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationListenerAccessGranted(new ComponentName(app, MyNotificationService.class), true);
    }

    private void grantAll() {
        grantOverlay(true);
        grantAccessibility(true);
        grantListener();
    }

    /** Checks that the given settings screen opened for the request code, then returns from it. */
    private void returnFromSettings(String action, int requestCode) {
        // Pops the oldest screen opened for a result, so each call checks the next step of the
        // chain in order.
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(action, opened.intent.getAction());
        assertEquals(requestCode, opened.requestCode);
        comeBack(opened.intent);
    }

    private void comeBack(Intent intent) {
        // The result is always RESULT_OK, even when the user granted nothing. The activity must
        // therefore re-read the real permission state to decide whether to move on or reopen the
        // screen.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
    }

    private void assertStarted() {
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        // getNextStartedService consumes the queue, so the floating service must have been started
        // before the key service.
        assertEquals(FloatingVolumeService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());
        Intent keys = shadowApp.getNextStartedService();
        assertEquals(VolumeKeyService.class.getName(), keys.getComponent().getClassName());
        // The default is false, so a missing extra fails the check just as a false value does.
        assertTrue(keys.getBooleanExtra("showCustomVolumeSlider", false));
        assertEquals("1", prefs(app).getString("start_service", null));
        assertEquals(R.drawable.ic_start, drawableOf(activity.findViewById(R.id.img_st0)));
    }

    private void assertStopped() {
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        // Stopping uses stopService for the floating slider, while the key service is started
        // again and told through its extra to stop showing the custom slider.
        assertEquals(FloatingVolumeService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        Intent keys = shadowApp.getNextStartedService();
        assertEquals(VolumeKeyService.class.getName(), keys.getComponent().getClassName());
        // The default is true, so only an explicit false passes.
        assertFalse(keys.getBooleanExtra("showCustomVolumeSlider", true));
        assertEquals("0", prefs(app).getString("start_service", null));
    }

    @Test
    public void startWithEverythingGrantedRunsTheServices() {
        grantAll();
        activity = start();
        activity.findViewById(R.id.button_start_service).performClick();
        assertStarted();
        // With every access granted up front, no settings screen is opened at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void startAsksForEachMissingAccessInTurn() {
        // Listener access is left ungranted, so all three screens are needed.
        grantOverlay(false);
        grantAccessibility(false);
        activity = start();
        activity.findViewById(R.id.button_start_service).performClick();
        // Access is granted while the overlay screen is notionally open, so the recheck on return
        // passes and the chain moves on to accessibility.
        grantOverlay(true);
        returnFromSettings(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, 1);
        grantAccessibility(true);
        returnFromSettings(Settings.ACTION_ACCESSIBILITY_SETTINGS, 3);
        ShadowActivity.IntentForResult listener = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, listener.intent.getAction());
        // Starting uses the odd codes 1, 3 and 5 for overlay, accessibility and listener.
        assertEquals(5, listener.requestCode);
        // returning without access opens the screen again
        comeBack(listener.intent);
        // Only now does the listener check pass, so the reopened screen's result completes the
        // start.
        grantListener();
        returnFromSettings(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, 5);
        assertStarted();
    }

    @Test
    public void stopRunsTheChainWithItsOwnCodes() {
        grantAll();
        activity = start();
        activity.findViewById(R.id.button_start_service).performClick();
        assertStarted();

        // Overlay is revoked only after the start, so the stop click itself finds it missing and
        // opens the overlay screen with code 2.
        grantOverlay(false);
        activity.findViewById(R.id.button_stop_service).performClick();
        // The start icon turns white as soon as stop is clicked, before the settings chain has
        // finished.
        assertEquals(R.drawable.ic_start_white, drawableOf(activity.findViewById(R.id.img_st0)));
        grantOverlay(true);
        // Revoking accessibility here makes the return from the overlay screen lead to the
        // accessibility screen, code 4.
        grantAccessibility(false);
        returnFromSettings(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, 2);
        grantAccessibility(true);
        returnFromSettings(Settings.ACTION_ACCESSIBILITY_SETTINGS, 4);
        // Stopping never asks for listener access: after the accessibility screen the services are
        // stopped directly.
        assertStopped();

        // a second stop while stopped does nothing
        activity.findViewById(R.id.button_stop_service).performClick();
        // The stored "0" makes the second click a no-op, so no stop is queued.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
    }

    @Test
    public void stopFromStyleSettingsStopsARunningSlider() {
        grantAll();
        // commit writes synchronously, so the activity reads "1" when it is created and shows the
        // running icon.
        prefs(app).edit().putString("start_service", "1").commit();
        activity = start();
        assertEquals(R.drawable.ic_start, drawableOf(activity.findViewById(R.id.img_st0)));
        // Calling stop() directly with every access granted opens no screen and goes straight to
        // stopping.
        activity.stop();
        assertStopped();
    }

    @Test
    public void preferenceClicksOpenAboutAndThemeScreens() {
        activity = start();
        Preference about = new Preference(activity);
        about.setKey("pref_about_me");
        // The about preference returns false and opens AboutActivity with a plain start, not for a
        // result.
        assertFalse(activity.onPreferenceClick(about));
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Preference theme = new Preference(activity);
        theme.setKey("custom_theme_pref");
        activity.onPreferenceClick(theme);
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ThemeSettingsActivity.class.getName(), opened.intent.getComponent().getClassName());
        // The theme screen is opened for a result with code 8, which is what lets its return
        // re-apply the theme.
        assertEquals(8, opened.requestCode);
        // Both screens are also built and set up on their own, so their creation runs without a
        // parent activity.
        Robolectric.buildActivity(AboutActivity.class).setup();
        Robolectric.buildActivity(ThemeSettingsActivity.class).setup();
        // coming back from the theme screen re-applies the theme
        comeBack(opened.intent);
        // The recreation is posted to the main looper, so it is idled before the check.
        idle();
        assertTrue(activity.isChangingConfigurations());
    }

    @Test
    public void preferenceChangesRestartTheSliderOrOpenAccessibility() {
        activity = start();
        Preference size = new Preference(activity);
        size.setKey("pref_floating_icon_size");
        ShadowApplication shadowApp = shadowOf(RuntimeEnvironment.getApplication());
        // The size change reports true, but nothing is stopped because the shadow ActivityManager
        // lists no running floating service yet.
        assertTrue(activity.onPreferenceChange(size, 2));
        assertNull(shadowApp.getNextStoppedService());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, FloatingVolumeService.class);
        // Once the floating service appears among the running services, a preference change
        // restarts it: one stop, then one start.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        Preference opacity = new Preference(activity);
        opacity.setKey("pref_head_opacity");
        activity.onPreferenceChange(opacity, 50);
        assertEquals(FloatingVolumeService.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        assertEquals(FloatingVolumeService.class.getName(), shadowApp.getNextStartedService().getComponent().getClassName());

        Preference type = new Preference(activity);
        type.setKey("pref_interface_type");
        grantAccessibility(false);
        // Opening the accessibility settings depends on the current accessibility state: with
        // access off, nothing opens.
        activity.onPreferenceChange(type, "1");
        assertNull(shadowOf(activity).getNextStartedActivity());
        grantAccessibility(true);
        activity.onPreferenceChange(type, "1");
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        Preference theme = new Preference(activity);
        theme.setKey("pref_themes_value");
        // Changing the theme value recreates the activity, seen after the looper runs.
        activity.onPreferenceChange(theme, "1");
        idle();
        assertTrue(activity.isChangingConfigurations());
    }
}
