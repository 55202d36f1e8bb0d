/*
 * Robolectric tests of the slider, layout and customize screens in Select_Theme_temp, which check
 * the preference each control stores and that the preview panel is rebuilt. GF.fragtypes is a
 * static that the activity reads at start, so open() sets it before start(). click and release
 * capture the preview view first, act, and then assert that preview(activity) returns a different
 * instance, which is how a redraw is detected. Seek bars are driven by setting progress and then
 * calling the stop-tracking callback by hand, since no touch is simulated. Colour choices go
 * through the latest AlertDialog's positive button.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume;

import static com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.SelectThemeTest.idle;
import static com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.SelectThemeTest.prefs;
import static com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.SelectThemeTest.preview;
import static com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.SelectThemeTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.welrero.volume.control.volume.slider.styles.R;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.fragments.Frag_set_layout;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.fragments.Frag_set_slider;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.utils.GF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StyleSettingsTest {
    private Select_Theme_temp activity;

    @Before
    public void resetState() {
        SelectThemeTest.resetAppState();
    }

    private Select_Theme_temp open(GF.Fragtypes screen) {
        // Must be set before start(), because the activity chooses its screen when it is created.
        GF.fragtypes = screen;
        activity = start();
        return activity;
    }

    /** Clicks the view and checks that the preview was drawn again. */
    private void click(int id) {
        View before = preview(activity);
        activity.findViewById(id).performClick();
        // Redraws posted to the main looper are run before the preview is compared.
        idle();
        assertNotSame(before, preview(activity));
    }

    private void release(int seekbar, int progress) {
        SeekBar bar = activity.findViewById(seekbar);
        // setProgress alone does not run onStopTrackingTouch, where these bars store their values,
        // so the listener is called directly afterwards.
        bar.setProgress(progress);
        View before = preview(activity);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertNotSame(before, preview(activity));
    }

    private int background(int id) {
        // Returns the drawable resource the background was inflated from, so the selected and
        // unselected option frames can be told apart.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private LinearLayout previewRows() {
        // R.id.linear in the preview is the container that holds the slider rows, checked for
        // orientation, order, gravity and visibility.
        return preview(activity).findViewById(R.id.linear);
    }

    private static void pickColour() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void sliderTabStoresEachChoiceAndRedraws() {
        open(GF.Fragtypes.Frag_SeT);
        SharedPreferences prefs = prefs(activity);

        click(R.id.horizontal);
        // The -1 default makes the assertion fail if the key was never written.
        assertEquals(1, prefs.getInt("Status_vertical", -1));
        // media sits on top of the stacked rows while Status_top is 0
        assertEquals("Top", ((TextView) activity.findViewById(R.id.txt_top)).getText().toString());
        // The chosen option gets the rect frame and the other one gets rect2.
        assertEquals(R.drawable.rect, background(R.id.lin_horizontal));
        assertEquals(R.drawable.rect2, background(R.id.lin_vertical));
        // Status_vertical 1 lays the rows out vertically in the preview, and 0 lays them out
        // horizontally.
        assertEquals(LinearLayout.VERTICAL, previewRows().getOrientation());
        click(R.id.vertical);
        assertEquals(0, prefs.getInt("Status_vertical", -1));
        assertEquals(LinearLayout.HORIZONTAL, previewRows().getOrientation());

        click(R.id.txt_dwn);
        assertEquals(1, prefs.getInt("Status_top", -1));
        // With Status_top 1 the media slider moves into the last row of the container.
        assertEquals(R.id.SeekBarRotatorMedia, previewRows().getChildAt(previewRows().getChildCount() - 1).findViewById(R.id.SeekBarRotatorMedia).getId());
        click(R.id.txt_top);
        assertEquals(0, prefs.getInt("Status_top", -1));

        click(R.id.txt_ordinary);
        assertEquals(0, prefs.getInt("ord", -1));
        // Choosing ordinary also resets the stored width seekbar0 to "55".
        assertEquals("55", prefs.getString("seekbar0", null));
        click(R.id.txt_fill_up);
        assertEquals(1, prefs.getInt("ord", -1));

        // gradient without stored colours is not switched on
        click(R.id.lin_gradient);
        assertEquals(0, prefs.getInt("Status_gradient", 0));
        // The colour row still shows after the gradient click, even though gradient stays off.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lin_clr).getVisibility());
        click(R.id.lin_normal);
        assertEquals(View.GONE, activity.findViewById(R.id.lin_clr).getVisibility());

        release(R.id.seekbar0, 40);
        assertEquals("40", prefs.getString("progress0", null));
        // The stored width is the progress plus 55: 40 + 55 = 95. This width becomes the preview
        // media bar's layout height.
        assertEquals("95", prefs.getString("seekbar0", null));
        assertEquals(95, preview(activity).findViewById(R.id.SeekBarMedia).getLayoutParams().height);
        release(R.id.seekbar2, 30);
        // seekbar2 stores the raw progress with no offset.
        assertEquals("30", prefs.getString("seekbar2", null));
        // the length is progress times the screen unit, below 30 raised to 40 units
        release(R.id.seekbar1, 10);
        assertEquals("10", prefs.getString("progress1", null));
        int raised = Integer.parseInt(prefs.getString("seekbar1", null));
        release(R.id.seekbar1, 50);
        // If one screen unit is u, progress 10 is raised to 40u and progress 50 gives 50u. Then
        // 50u × 40 equals 40u × 50, so the check holds without knowing u.
        assertEquals(raised * 50, Integer.parseInt(prefs.getString("seekbar1", null)) * 40);

        click(R.id.im7);
        // The im7 preset overwrites the earlier choices with its own width, length and
        // orientation.
        assertEquals("58", prefs.getString("seekbar0", null));
        assertEquals("450", prefs.getString("seekbar1", null));
        assertEquals(0, prefs.getInt("Status_vertical", -1));
    }

    @Test
    public void colourPickerFillsSlotsAndTurnsGradientOn() {
        open(GF.Fragtypes.Frag_SeT);
        SharedPreferences prefs = prefs(activity);
        activity.findViewById(R.id.b).performClick();
        // Each pick fills the next colour slot. After two picks the slots are Status_0 and
        // Status_1, and Status_size holds 1.
        pickColour();
        activity.findViewById(R.id.cl).performClick();
        pickColour();
        assertEquals(1, prefs.getInt("Status_size", -1));
        assertTrue(prefs.contains("Status_0") && prefs.contains("Status_1"));
        // Filling two colours switches gradient on without clicking lin_gradient.
        assertEquals(1, prefs.getInt("Status_gradient", -1));
        assertTrue(((ImageView) activity.findViewById(R.id.color_img2)).getColorFilter() != null);
        // Only two swatches are tinted, so the third slot stays empty.
        assertTrue(((ImageView) activity.findViewById(R.id.color_img3)).getColorFilter() == null);
        // with colours stored, gradient can be chosen again after normal
        click(R.id.lin_normal);
        click(R.id.lin_gradient);
        assertEquals(1, prefs.getInt("Status_gradient", -1));
    }

    @Test
    public void layoutTabStoresSideAndPosition() {
        open(GF.Fragtypes.Frag_SeT);
        SharedPreferences prefs = prefs(activity);
        // The layout tab swaps the nested fragment in flCont for Frag_set_layout, and the preview
        // is rebuilt as well.
        click(R.id.text_layout);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flContainer)
                .getChildFragmentManager().findFragmentById(R.id.flCont) instanceof Frag_set_layout);

        // The same txt_dwn and txt_top ids now belong to the layout fragment and write Slider_pos
        // instead of Status_top.
        click(R.id.txt_dwn);
        assertEquals(1, prefs.getInt("Slider_pos", -1));
        assertEquals(R.drawable.rect, background(R.id.lin_dwn));
        click(R.id.txt_top);
        assertEquals(0, prefs.getInt("Slider_pos", -1));
        assertEquals(R.drawable.rect, background(R.id.lin_up));

        click(R.id.slider_left);
        assertFalse(prefs.getBoolean("left_ya_right", true));
        // Masking with RELATIVE_HORIZONTAL_GRAVITY_MASK isolates the start or end part of the
        // rows' gravity.
        assertEquals(Gravity.START, previewRows().getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        click(R.id.slider_right);
        assertTrue(prefs.getBoolean("left_ya_right", false));
        assertEquals(Gravity.END, previewRows().getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);

        SeekBar margin = activity.findViewById(R.id.seekbar3);
        margin.setProgress(37);
        shadowOf(margin).getOnSeekBarChangeListener().onStopTrackingTouch(margin);
        // The release shows a toast with the progress and stores it as a string.
        assertEquals("Seek bar progress is :37", ShadowToast.getTextOfLatestToast());
        assertEquals("37", prefs.getString("seekbar3", null));

        // Left is set first without the redraw check, so the assertion below can show that the im7
        // preset resets the side to right.
        activity.findViewById(R.id.slider_left).performClick();
        click(R.id.im7);
        assertTrue(prefs.getBoolean("left_ya_right", false));

        activity.findViewById(R.id.text_slider).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.flContainer)
                .getChildFragmentManager().findFragmentById(R.id.flCont) instanceof Frag_set_slider);

        // reopened, the margin bar starts at the saved value, so a release without moving keeps it
        click(R.id.text_layout);
        margin = activity.findViewById(R.id.seekbar3);
        // Releasing with no setProgress stores whatever the reopened bar was initialised to.
        shadowOf(margin).getOnSeekBarChangeListener().onStopTrackingTouch(margin);
        assertEquals("37", prefs.getString("seekbar3", null));
    }

    @Test
    public void customizeStreamsAndCardColour() {
        open(GF.Fragtypes.Frag_customize);
        activity.findViewById(R.id.li_0).performClick();
        idle();
        // Opening the stream list shows media and system checked and notification unchecked for
        // fresh preferences.
        assertTrue(((CheckBox) activity.findViewById(R.id.chk_media_vol)).isChecked());
        assertTrue(((CheckBox) activity.findViewById(R.id.chk_system_vol)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.chk_notify_vol)).isChecked());

        // The stream choices live in their own preferences file, customize_settings, separate from
        // the file prefs(activity) returns.
        SharedPreferences streams = activity.getSharedPreferences("customize_settings", Context.MODE_PRIVATE);
        click(R.id.chk_notify_vol);
        assertTrue(streams.getBoolean("customize_Notification", false));
        click(R.id.chk_media_vol);
        assertFalse(streams.getBoolean("customize_Media", true));
        View panel = preview(activity);
        // After these changes the card's mode switch is INVISIBLE in the preview.
        assertEquals(View.INVISIBLE, panel.findViewById(R.id.cardModeSwitch).getVisibility());
        View mediaRow = panel.findViewById(R.id.SeekBarRotatorMedia);
        // Climbs from the media seek bar to the row that is a direct child of the container, since
        // visibility is set on the whole row.
        while (((View) mediaRow.getParent()).getId() != R.id.linear) {
            mediaRow = (View) mediaRow.getParent();
        }
        assertEquals(View.GONE, mediaRow.getVisibility());

        View before = preview(activity);
        activity.findViewById(R.id.li_1).performClick();
        pickColour();
        assertNotSame(before, preview(activity));
        // The colour is stored as a decimal string, and the default 0 makes a missing value fail
        // the non-zero check.
        int colour = Integer.parseInt(prefs(activity).getString("customize_color_theme", "0"));
        assertTrue(colour != 0);
        assertEquals(colour, ((CardView) preview(activity).findViewById(R.id.crd_up)).getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void cardColourRowIsHiddenForKnobStyles() {
        GF.fragtypes = GF.Fragtypes.Frag_customize;
        // With "key" stored as "4" before start, the card colour row is GONE.
        prefs(org.robolectric.RuntimeEnvironment.getApplication()).edit().putString("key", "4").commit();
        activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.li_1).getVisibility());
    }
}
