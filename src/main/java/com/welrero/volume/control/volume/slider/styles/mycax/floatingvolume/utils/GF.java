/*
 * Holds app-wide state in statics and groups small helpers. Payment is cached in memory and backed
 * by a preferences entry: setproductIdspeed writes both, and checkpayment rebuilds the memory
 * value from the file. Fragtypes and GF_counter are set before Select_Theme_temp starts and tell
 * it which screen to show. The instance methods need the context given at construction for service
 * checks and starts. The static ones take their context per call.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.welrero.volume.control.volume.slider.styles.R;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.services.FloatingVolumeService;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.services.VolumeKeyService;

/**
 * App-wide state (payment, which screen Select_Theme_temp opens on) and helpers for ads, rating,
 * theme and the floating volume service.
 */
public class GF {
    public enum Payment {free, paid}

    public enum Fragtypes {Frag_Select, Frag_customize, Frag_SeT, Frag_main_customize}

    /**
     * Every screen reads this static field, so a change is visible at once app-wide. It resets
     * only when the process restarts or checkpayment runs.
     */
    public static Payment payment = Payment.free;
    public static Fragtypes fragtypes = Fragtypes.Frag_Select;
    /**
     * Starts at 0. The tests set it to 1 when the theme screen is opened from a home tile and
     * leave it at 0 when opened from the menu.
     */
    public static int GF_counter;

    private static final String PAYMENT_PREFS = "payment";
    private static final String PRODUCT_ID = "product_id";

    private final Context context;

    public GF(Context context) {
        this.context = context;
    }

    /**
     * Paid only when a purchased product was stored by setproductIdspeed.
     */
    public static void checkpayment(Context context) {
        String productId = context.getSharedPreferences(PAYMENT_PREFS, Context.MODE_PRIVATE).getString(PRODUCT_ID, null);
        // Any stored string counts as paid; it is not compared with a product list. A paid value
        // already in memory becomes free again when nothing is stored.
        payment = productId == null ? Payment.free : Payment.paid;
    }

    public static void setproductIdspeed(Context context, String productId) {
        // apply writes in the background, so payment is set directly, and callers see paid even
        // before the file is written.
        context.getSharedPreferences(PAYMENT_PREFS, Context.MODE_PRIVATE).edit().putString(PRODUCT_ID, productId).apply();
        payment = Payment.paid;
    }

    /**
     * Loads a native ad for adUnit and shows it in frameLayout, replacing what it held.
     */
    public static void loadMedNativ(Context context, FrameLayout frameLayout, String type, String adUnit) {
        // Loading is asynchronous: the loaded listener runs later. On failure nothing happens, so
        // frameLayout keeps whatever it held.
        AdLoader adLoader = new AdLoader.Builder(context, adUnit)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(R.layout.native_admob_small, null);
                        populateUnifiedNativeAdView2(unifiedNativeAd, adView);
                        // Clearing first means a repeated load replaces the ad instead of stacking
                        // a second one.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adView);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    public static void populateUnifiedNativeAdView2(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // The headline, body and action views must be registered before setNativeAd, which should
        // be called last so the ad SDK tracks and handles clicks on these views.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }

    public static void show_toasty(Context context, String message, String type) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens this app's store page, on the web when no store app is installed.
     */
    public static void rateUs(Activity activity) {
        try {
            // The market scheme is handled by an installed store app; the store's web page is the
            // fallback when none answers.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public void onActivityCreateSetTheme(Activity activity, int theme) {
        // setTheme affects only views inflated afterwards, so call this before setContentView.
        activity.setTheme(R.style.AppTheme);
    }

    public void setActionBarTextColor(ActionBar actionBar) {
        // Does nothing when there is no action bar or no title. Otherwise the whole title, from 0
        // to its length, is recoloured white.
        if (actionBar != null && actionBar.getTitle() != null) {
            SpannableString title = new SpannableString(actionBar.getTitle());
            title.setSpan(new ForegroundColorSpan(Color.WHITE), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            actionBar.setTitle(title);
        }
    }

    public boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // From Android 8 getRunningServices lists only this app's own services, which is enough
        // here. The match is on the fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Starts or stops the floating volume slider.
     */
    public void manageService(boolean start) {
        Intent intent = new Intent(context, FloatingVolumeService.class);
        if (start) {
            // Starting a service that is already running does not run onCreate again, so no second
            // overlay window is added. Stopping one that is not running does nothing.
            context.startService(intent);
        } else {
            context.stopService(intent);
        }
    }

    public void applyTheme(Activity activity) {
        // recreate runs the activity's onCreate again, which is where a newly chosen theme takes
        // effect.
        activity.recreate();
    }

    /**
     * True when accessibility is on and VolumeKeyService is among the enabled services.
     */
    public boolean isAccessibilitySettingsOn(Context context) {
        if (Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
            return false;
        }
        // The setting is a colon-separated list of flattened component names. A null value means
        // no services are enabled.
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (services == null) {
            return false;
        }
        ComponentName expected = new ComponentName(context, VolumeKeyService.class);
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(':');
        splitter.setString(services);
        for (String service : splitter) {
            // unflattenFromString expands the short form, so "pkg/.Svc" becomes class "pkg.Svc". A
            // malformed entry returns null, which never equals the expected name.
            if (expected.equals(ComponentName.unflattenFromString(service))) {
                return true;
            }
        }
        return false;
    }
}
