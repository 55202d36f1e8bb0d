/*
 * Robolectric tests of the theme screen Select_Theme_temp: tabs and thumbnails, the preview panel
 * built for each stored style, preview sliders wired to real stream volumes, and the bottom bar
 * and back navigation between fragments. Each test resets static state, starts the activity, and
 * reads results from the "default_theme" preferences, the preview's single view, and drawable
 * resource ids. The static helpers are shared with MaidrawerTest.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.sdsmdg.harjot.crollerTest.Croller;
import com.welrero.volume.control.volume.slider.styles.R;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.fragments.Frag_main_customize;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.fragments.Frag_select;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.fragments.Frag_set;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.utils.GF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectThemeTest {

    @Before
    public void resetState() {
        resetAppState();
    }

    /** The app keeps this state in statics, which outlive one test. */
    static void resetAppState() {
        // These values match GF's field initializers. The highlightedColumn value is reset to -1
        // as well.
        GF.payment = GF.Payment.free;
        GF.fragtypes = GF.Fragtypes.Frag_Select;
        GF.GF_counter = 0;
        Frag_select.highlightedColumn = -1;
    }

    static Select_Theme_temp start() {
        // Idling after setup lets posted work, such as fragment transactions and preview building,
        // finish before any assertion.
        Select_Theme_temp activity = Robolectric.buildActivity(Select_Theme_temp.class).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task due now without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs(Context context) {
        // This is the same file FloatingVolumeService reads left_ya_right from.
        return context.getSharedPreferences("default_theme", Context.MODE_PRIVATE);
    }

    static View preview(Select_Theme_temp activity) {
        ViewGroup centr = activity.findViewById(R.id.centr);
        // Asserting exactly one child proves that rebuilding the preview replaces the old one
        // instead of adding another.
        assertEquals(1, centr.getChildCount());
        return centr.getChildAt(0);
    }

    static int drawableOf(ImageView view) {
        // The drawable's shadow records the resource id it was loaded from, which lets tests
        // compare pictures by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The row of the panel (a child of `linear`) that holds the given view. */
    private static View row(View panel, int id) {
        View view = panel.findViewById(id);
        // Climbs parents until reaching the direct child of linear. The view must lie under a view
        // with id linear, or the walk fails.
        while (((View) view.getParent()).getId() != R.id.linear) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void tabsShowTheirRowAndThumbnailPicksTheStyle() {
        Select_Theme_temp activity = start();
        int blue = ContextCompat.getColor(activity, R.color.colorBlue);
        int gray = ContextCompat.getColor(activity, R.color.colorgray);

        // Tab 2 turns its label blue and tab 0's gray, and fills the three slots with the theme6,
        // theme7 and theme4 thumbnails.
        activity.findViewById(R.id.lin2).performClick();
        assertEquals(blue, ((TextView) activity.findViewById(R.id.txt2)).getCurrentTextColor());
        assertEquals(gray, ((TextView) activity.findViewById(R.id.txt0)).getCurrentTextColor());
        assertEquals(R.drawable.theme6, drawableOf(activity.findViewById(R.id.vol_0)));
        assertEquals(R.drawable.theme7, drawableOf(activity.findViewById(R.id.vol_1)));
        assertEquals(R.drawable.theme4, drawableOf(activity.findViewById(R.id.vol_2)));

        // Slot 1 on tab 2 stores theme index "6" as key and "2,1" (tab, slot) as lin_012. It also
        // writes the seek bar defaults 58 and 500.
        activity.findViewById(R.id.vol_1).performClick();
        assertEquals(R.drawable.rect_bareek, shadowOf(activity.findViewById(R.id.flContainer).findViewById(R.id.lin_1).getBackground()).getCreatedFromResId());
        SharedPreferences prefs = prefs(activity);
        assertEquals("6", prefs.getString("key", null));
        assertEquals("2,1", prefs.getString("lin_012", null));
        assertEquals("58", prefs.getString("seekbar0", null));
        assertEquals("500", prefs.getString("seekbar1", null));
        // style 6 draws its preview with the second arrow set
        ImageView arrow = preview(activity).findViewById(R.id.img_ar);
        assertEquals(R.drawable.two_right, drawableOf(arrow));
    }

    @Test
    public void everyStyleBuildsItsPreviewAndTheArrowTogglesEnabledRows() {
        Select_Theme_temp activity = start();
        // Alarm and Notification are switched off in the stream settings file, so the arrow must
        // leave those two rows hidden in every style.
        activity.getSharedPreferences("customize_settings", Context.MODE_PRIVATE).edit()
                .putBoolean("customize_Alarm", false).putBoolean("customize_Notification", false).commit();
        SharedPreferences.Editor editor = prefs(activity).edit()
                .putInt("Status_size", 1).putInt("Status_0", Color.RED).putInt("Status_1", Color.BLUE)
                .putString("customize_color_theme", Color.GREEN + "");
        editor.commit();
        // Covers 15 styles × 2 orientations × 2 positions, 60 previews in all. Status_gradient
        // follows top, and Slider_pos follows vertical.
        for (int style = 0; style <= 14; style++) {
            for (int vertical = 0; vertical <= 1; vertical++) {
                for (int top = 0; top <= 1; top++) {
                    String label = "style " + style + " vertical " + vertical + " top " + top;
                    editor.putString("key", style + "").putInt("Status_vertical", vertical)
                            .putInt("Status_top", top).putInt("Status_gradient", top).putInt("Slider_pos", vertical).commit();
                    activity.sendData();
                    View panel = preview(activity);
                    // Styles 4 and 5 build a panel rooted at crd_p. All the others use
                    // root_container and carry the mode-switch card in the saved color.
                    assertEquals(label, style == 4 || style == 5 ? R.id.crd_p : R.id.root_container, panel.getId());
                    if (style != 4 && style != 5) {
                        assertEquals(label, Color.GREEN, ((CardView) panel.findViewById(R.id.cardModeSwitch)).getCardBackgroundColor().getDefaultColor());
                    }
                    View arrow = panel.findViewById(R.id.img_ar);
                    // The first tap opens only the enabled rows (Ringer and VoiceCall); the second
                    // tap hides them again.
                    arrow.performClick();
                    assertEquals(label, View.VISIBLE, row(panel, R.id.SeekBarRinger).getVisibility());
                    assertEquals(label, View.VISIBLE, row(panel, R.id.SeekBarVoiceCall).getVisibility());
                    assertEquals(label, View.GONE, row(panel, R.id.SeekBarAlarm).getVisibility());
                    assertEquals(label, View.GONE, row(panel, R.id.SeekBarNotification).getVisibility());
                    arrow.performClick();
                    assertEquals(label, View.GONE, row(panel, R.id.SeekBarRinger).getVisibility());
                    assertEquals(label, View.GONE, row(panel, R.id.SeekBarVoiceCall).getVisibility());
                }
            }
        }
    }

    @Test
    public void previewSlidersMoveAndFollowTheRealVolume() {
        Select_Theme_temp activity = start();
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        View panel = preview(activity);

        SeekBar ringer = panel.findViewById(R.id.SeekBarRinger);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_RING), ringer.getMax());
        // Moving the preview slider sets the real ring volume, which the assertion reads back as
        // 3.
        ringer.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_RING));

        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        // Notifying the settings URI triggers the volume observer. It sees music changed to 7 and
        // moves the media slider to match.
        activity.getContentResolver().notifyChange(Settings.System.CONTENT_URI, null);
        idle();
        assertEquals(7, ((SeekBar) panel.findViewById(R.id.SeekBarMedia)).getProgress());

        // style 2 shows each value in its label
        prefs(activity).edit().putString("key", "2").commit();
        activity.sendData();
        // The label shows 3, the ring volume set above, because the rebuilt preview reads the
        // current stream level.
        assertEquals("3", ((TextView) preview(activity).findViewById(R.id.txtRinger)).getText().toString());
        assertEquals(R.drawable.image_ringer, drawableOf(preview(activity).findViewById(R.id.ImageRinger)));
        assertEquals(R.drawable.image_media, drawableOf(preview(activity).findViewById(R.id.ImageMedia)));

        // style 13 gives each row its own stream's thumb
        prefs(activity).edit().putString("key", "13").commit();
        activity.sendData();
        assertEquals(R.drawable.thumb_ringer_13_layout,
                shadowOf(((SeekBar) preview(activity).findViewById(R.id.SeekBarRinger)).getThumb()).getCreatedFromResId());

        // style 4 drives the media volume from its knob
        prefs(activity).edit().putString("key", "4").commit();
        activity.sendData();
        // Runs posted work on the new knob preview before it is touched.
        idle();
        Croller croller = preview(activity).findViewById(R.id.croller);
        // A press at the right edge, halfway down, moves the knob away from its current value. The
        // media volume changes, and the media slider follows the new level.
        croller.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, croller.getWidth(), croller.getHeight() / 2f, 0));
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        assertTrue(volume != 7);
        assertEquals(volume, ((SeekBar) preview(activity).findViewById(R.id.SeekBarMedia)).getProgress());
    }

    @Test
    public void launchDrawsTheSavedStackedLayout() {
        // Written through the application context before start, so the preview is drawn stacked
        // from the first layout.
        prefs(RuntimeEnvironment.getApplication()).edit().putInt("Status_vertical", 1).commit();
        assertEquals(LinearLayout.VERTICAL, ((LinearLayout) preview(start())).getOrientation());
    }

    @Test
    public void bottomBarResetsAndSwitchesScreens() {
        Select_Theme_temp activity = start();
        prefs(activity).edit().putString("key", "6").putString("seekbar0", "90").putInt("Status_vertical", 1).commit();
        // Reset writes style 0, seekbar0 58 and Status_vertical 0, rebuilds the preview with the
        // three_right arrow, and highlights its own button.
        activity.findViewById(R.id.menu0).performClick();
        assertEquals("0", prefs(activity).getString("key", null));
        assertEquals("58", prefs(activity).getString("seekbar0", null));
        assertEquals(0, prefs(activity).getInt("Status_vertical", -1));
        assertEquals(R.drawable.three_right, drawableOf(preview(activity).findViewById(R.id.img_ar)));
        assertEquals(R.drawable.reses_blue, drawableOf(activity.findViewById(R.id.menu0)));

        // Settings shows Frag_set under "Style Settings", hides the bottom bar, and swaps the blue
        // icon from reset to settings.
        activity.findViewById(R.id.menu1).performClick();
        idle();
        assertEquals("Style Settings", ((TextView) activity.findViewById(R.id.heading)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.botom).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof Frag_set);
        assertEquals(R.drawable.set_blue, drawableOf(activity.findViewById(R.id.menu1)));
        assertEquals(R.drawable.reses, drawableOf(activity.findViewById(R.id.menu0)));

        // Customize shows Frag_main_customize and moves the blue icon from settings to customize.
        activity.findViewById(R.id.menu2).performClick();
        idle();
        assertEquals("Customize", ((TextView) activity.findViewById(R.id.heading)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof Frag_main_customize);
        assertEquals(R.drawable.cust_blue, drawableOf(activity.findViewById(R.id.menu2)));
        assertEquals(R.drawable.set, drawableOf(activity.findViewById(R.id.menu1)));

        // opened from the menu (GF_counter 0), back on Customize returns to the theme list
        activity.onBackPressed();
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.botom).getVisibility());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof Frag_select);
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void openedFromHomeScreenTileBackLeaves() {
        // Simulates the Customize tile on the home screen: the target screen and counter 1 are set
        // before the activity starts.
        GF.fragtypes = GF.Fragtypes.Frag_customize;
        GF.GF_counter = 1;
        Select_Theme_temp activity = start();
        assertEquals("Customize", ((TextView) activity.findViewById(R.id.heading)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.botom).getVisibility());
        activity.onBackPressed();
        // Opened from a tile, back closes the activity instead of returning to the theme list.
        assertTrue(activity.isFinishing());
    }
}
