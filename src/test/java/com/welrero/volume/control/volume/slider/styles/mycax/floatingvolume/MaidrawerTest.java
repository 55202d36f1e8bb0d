/*
 * Robolectric tests of the launcher activity Maidrawer. Each test builds a fresh activity, clicks
 * its views, and checks visibility, started intents, dialogs and the static GF fields. Static app
 * state is reset before each test through SelectThemeTest. The main looper runs posted work and
 * animations only when idle advances its clock, so timings are stepped explicitly.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RatingBar;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.welrero.volume.control.volume.slider.styles.R;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.utils.GF;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MaidrawerTest {

    @Before
    public void resetState() {
        SelectThemeTest.resetAppState();
    }

    /**
     * setup() runs create, start, resume and makes the activity visible, so views are laid out and
     * shown before any assertion.
     */
    private Maidrawer start() {
        return Robolectric.buildActivity(Maidrawer.class).setup().get();
    }

    /**
     * Advances the main looper clock by millis and runs every task due within that window,
     * including animation frames.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void launcherOpensFullScreenWithTilesDrawerAndAd() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(Maidrawer.class.getName(), launch.getComponent().getClassName());

        Maidrawer activity = start();
        // Checks the fullscreen bit in the window flags with a mask, so other flags do not matter.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(activity.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        // isShown is true only if the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(activity.findViewById(R.id.img0).isShown());
        assertTrue(activity.findViewById(R.id.img1).isShown());
        assertTrue(activity.findViewById(R.id.img2).isShown());
        FrameLayout ad = activity.findViewById(R.id.fl_adplaceholder);
        assertTrue(ad.getChildAt(0) instanceof UnifiedNativeAdView);
    }

    @Test
    public void paidUserGetsNoAd() {
        // Set before start so that onCreate already sees a paid user.
        GF.payment = GF.Payment.paid;
        FrameLayout ad = start().findViewById(R.id.fl_adplaceholder);
        assertEquals(0, ad.getChildCount());
    }

    @Test
    public void tilesOpenTheThemeScreenOnTheirFragment() {
        Maidrawer activity = start();
        GF.Fragtypes[] expected = {GF.Fragtypes.Frag_Select, GF.Fragtypes.Frag_customize, GF.Fragtypes.Frag_SeT};
        int[] tiles = {R.id.img0, R.id.img1, R.id.img2};
        for (int i = 0; i < 3; i++) {
            // The counter is reset to 0 before each click, and asserting 1 afterwards proves every
            // tile sets it to exactly one. getNextStartedActivity consumes the intent, so each
            // loop reads the intent from its own click.
            GF.GF_counter = 0;
            activity.findViewById(tiles[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Select_Theme_temp.class.getName(), started.getComponent().getClassName());
            assertEquals(expected[i], GF.fragtypes);
            assertEquals(1, GF.GF_counter);
        }
    }

    @Test
    public void panelGrowsAndShrinksOncePerTap() {
        Maidrawer activity = start();
        View panel = activity.findViewById(R.id.lin);
        assertEquals(View.GONE, panel.getVisibility());

        activity.findViewById(R.id.img_view).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(panel.getAnimation() != null);
        // Stops 50 ms into the grow animation, so the second tap lands while it is still running.
        idle(50);
        // a second tap while it grows starts nothing new
        Animation growing = panel.getAnimation();
        activity.findViewById(R.id.img_view).performClick();
        assertTrue(growing == panel.getAnimation());
        idle(1000);

        activity.findViewById(R.id.buttonA).performClick();
        // After the grow finishes, buttonA starts a different animation. The panel stays VISIBLE
        // during the shrink and turns GONE only when it ends.
        assertTrue(panel.getAnimation() != growing);
        assertEquals(View.VISIBLE, panel.getVisibility());
        idle(1000);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void drawerAndTutorialOpen() {
        Maidrawer activity = start();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        activity.findViewById(R.id.img_drawer).performClick();
        // nothing draws frames here, so the slide is stepped by hand
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            idle(16);
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        activity.findViewById(R.id.img_set).performClick();
        assertEquals(tutorial.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Building the tutorial activity checks that it starts without throwing.
        Robolectric.buildActivity(tutorial.class).setup();
    }

    private AlertDialog backDialog(Maidrawer activity) {
        // Back shows an exit dialog instead of finishing, and the latest dialog is taken from the
        // dialog shadow.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void exitDialogButtonsAndRating() {
        Maidrawer activity = start();
        AlertDialog dialog = backDialog(activity);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.fl_adplaceholder).getVisibility());
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog = backDialog(activity);
        ((RatingBar) dialog.findViewById(R.id.rating)).setRating(5);
        assertFalse(dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertFalse(activity.isFinishing());

        ((RatingBar) backDialog(activity).findViewById(R.id.rating)).setRating(3);
        assertEquals("Thank you for feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());

        // A fresh activity is needed because the first one is already finishing.
        Maidrawer other = start();
        backDialog(other).findViewById(R.id.btnYes).performClick();
        assertTrue(other.isFinishing());
        // The Yes button finishes the activity without starting anything.
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void exitDialogHidesAdSlotForPaidUser() {
        Maidrawer activity = start();
        // Payment is changed after start and before back, which shows the dialog reads payment
        // when it opens, not when the activity is created.
        GF.payment = GF.Payment.paid;
        assertEquals(View.GONE, backDialog(activity).findViewById(R.id.fl_adplaceholder).getVisibility());
    }

    @Test
    public void purchaseRowFollowsBillingAndPayment() {
        // Without a billing service that resolves, the purchase row stays INVISIBLE.
        assertEquals(View.INVISIBLE, start().findViewById(R.id.lin_5).getVisibility());

        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "InAppBillingService";
        // Registers a service answering the billing bind intent, which makes the row appear on the
        // next start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
        Maidrawer activity = start();
        View row = activity.findViewById(R.id.lin_5);
        assertEquals(View.VISIBLE, row.getVisibility());
        row.performClick();
        // Clicking the row hides it, but payment stays free until a purchase is reported.
        assertEquals(View.INVISIBLE, row.getVisibility());
        assertEquals(GF.Payment.free, GF.payment);

        activity.onProductPurchased(activity.getPackageName(), null);
        assertEquals(GF.Payment.paid, GF.payment);
        GF.payment = GF.Payment.free;
        // After a purchase, billing initialization reports paid again even when the in-memory
        // value was reset to free.
        activity.onBillingInitialized();
        assertEquals(GF.Payment.paid, GF.payment);
        assertEquals(View.INVISIBLE, start().findViewById(R.id.lin_5).getVisibility());
    }
}
