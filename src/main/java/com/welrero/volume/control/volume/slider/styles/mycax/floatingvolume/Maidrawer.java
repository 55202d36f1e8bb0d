/*
 * Main full-screen activity. It wires a navigation drawer, three tiles that each open
 * Select_Theme_temp in a different mode, an expandable panel, billing and ads. Whether ads load
 * and whether the purchase row shows both depend on the shared GF.payment flag. The billing
 * callbacks hand that flag to GF.checkpayment once BillingProcessor reports it is ready or has
 * restored purchases. Back never leaves directly. Instead it shows an exit dialog built around
 * view_exit, into which onCreate has already requested the native exit ad.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.welrero.volume.control.volume.slider.styles.R;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.utils.GF;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.navigation.NavigationView;

public class Maidrawer extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, BillingProcessor.IBillingHandler {
    /**
     * Exit dialog rebuilt on every back press; the rating and button listeners dismiss whichever
     * instance is current.
     */
    Dialog mDialog;
    ImageView img_set;
    FrameLayout fl_adplaceholder;
    View view_exit;
    DrawerLayout drawer;
    /**
     * Six drawer rows found by the id names lin_0 to lin_5. Index 5 is the purchase row, which is
     * hidden once the user has paid or when billing is unavailable.
     */
    LinearLayout[] lin_drawer;
    /**
     * Records which control currently toggles the panel: imageView expands it and ButtonA
     * collapses it.
     */
    enum state {imageView, ButtonA}
    /**
     * Starts in the collapsed state, so only img_view's listener acts until a grow animation
     * begins.
     */
    state cur_state = state.imageView;
    /**
     * Three tiles found by the id names img0 to img2; each index selects a different GF.fragtypes
     * value.
     */
    ImageView[] img;
    ImageView img_view;
    ImageView buttonA;
    ConstraintLayout constraintLayout;

    /**
     * Latest native ad shown in the exit dialog; the one before it is destroyed when a new ad
     * arrives.
     */
    private UnifiedNativeAd nativeDialogExit;
    /**
     * Created only when the billing service is available; otherwise the purchase row is hidden.
     */
    private BillingProcessor bp;

    /**
     * Passes control to GF.checkpayment once billing finishes setting up, the same step taken
     * after a purchase history restore.
     */
    @Override
    public void onBillingInitialized() {
        GF.checkpayment(this);
    }

    /**
     * A completed purchase goes through checkPurchase, which passes this app's package name to
     * GF.setproductIdspeed.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        checkPurchase();
    }

    /**
     * Billing errors are ignored, so the payment state stays as it was.
     */
    @Override
    public void onBillingError(int errorCode, Throwable error) {

    }

    @Override
    public void onPurchaseHistoryRestored() {
        GF.checkpayment(this);
    }
    private void checkPurchase() {

        GF.setproductIdspeed(this, getPackageName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title removal and full-screen flags are applied before setContentView, because
        // window features cannot be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer__main);
        fl_adplaceholder=findViewById(R.id.fl_adplaceholder);
        img_set=findViewById(R.id.img_set);
        img_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(Maidrawer.this,tutorial.class);
                startActivity(intent);
            }
        });
        // The exit view is inflated up front so the native ad can load into it before back is ever
        // pressed.
        view_exit= LayoutInflater.from(this).inflate(R.layout.exit_dialog,null);

        // Only free users get the main native ad and the exit-dialog ad.
        if (GF.payment== GF.Payment.free) {
            GF.loadMedNativ(this, fl_adplaceholder, "other",getString(R.string.main_native_ad));
            loadDialogAdExit(this,view_exit);

        }



        lin_drawer =new LinearLayout[6];
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // A transparent drawer background, a transparent scrim and zero elevation let the drawer
        // open over the screen without darkening or shadowing it.
        navigationView.getBackground().setAlpha(0);
        drawer=findViewById(R.id.drawer_layout);
        drawer.setScrimColor(getResources().getColor(android.R.color.transparent));
        drawer.setDrawerElevation(0);
        img= new ImageView[3];

        for (int i=0;i<=2;i++){

            // Ids are resolved by name at runtime, so the layout must define img0, img1 and img2
            // for these lookups to find views.
            img[i]=findViewById(getResources().getIdentifier("img"+i, "id", getPackageName()));

            final int finalI = i;
            img[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every tile starts the same Select_Theme_temp activity and sets GF_counter to
                    // 1. Only the GF.fragtypes value set beforehand differs: 0 gives select, 1
                    // gives customize and 2 gives set.
                    if (finalI ==0){
                        GF.fragtypes = GF.Fragtypes.Frag_Select;
                        Intent intent=new Intent(Maidrawer.this,Select_Theme_temp.class);
                        startActivity(intent);
                        GF.GF_counter=1;
                    }
                    else if (finalI ==1){
                        GF.fragtypes = GF.Fragtypes.Frag_customize;
                        Intent intent=new Intent(Maidrawer.this,Select_Theme_temp.class);
                        startActivity(intent);
                        GF.GF_counter=1;

                    }
                    else if (finalI ==2){
                        GF.fragtypes = GF.Fragtypes.Frag_SeT;
                        Intent intent=new Intent(Maidrawer.this,Select_Theme_temp.class);
                        startActivity(intent);
                        GF.GF_counter=1;

                    }
                }
            });
        }

        constraintLayout= findViewById(R.id.lin);
        img_view=findViewById(R.id.img_view);
        buttonA=findViewById(R.id.buttonA);

        img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while the panel is expanded. Because the state flips when the
                // animation starts, a second tap during the grow does nothing.
                if (cur_state == state.imageView) {
                    constraintLayout.clearAnimation();

                    Animation animGrow = AnimationUtils.loadAnimation(Maidrawer.this, R.anim.anim_grow);
                    animGrow.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            cur_state = state.ButtonA;
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    // The panel is made visible before the grow starts so the animation is
                    // actually drawn.
                    constraintLayout.setVisibility(View.VISIBLE);
                    constraintLayout.startAnimation(animGrow);
                }

            }
        }
        );

        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Acts only in the expanded state; the state flips back to imageView as soon as
                // the shrink begins, which blocks repeated taps.
                if (cur_state == state.ButtonA) {

                    constraintLayout.clearAnimation();

                    Animation animShrink = AnimationUtils.loadAnimation(Maidrawer.this, R.anim.anim_shrink);
                    animShrink.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                            cur_state = state.imageView;
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // The panel is hidden only at the end, so the shrink plays fully on
                            // screen first.
                            constraintLayout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    constraintLayout.startAnimation(animShrink);
                }
            }

    }

        );



    findViewById(R.id.img_drawer).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            drawer.openDrawer(Gravity.LEFT);

        }
    });
    // Replaces the listener set just above, so the view keeps only this one. It opens the drawer
    // at the start edge, which is the left in left-to-right layouts and the right in right-to-left
    // ones.
    findViewById(R.id.img_drawer).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            drawer.openDrawer(GravityCompat.START);
        }
    });


        for (int i=0;i<6;i++){

            lin_drawer[i]=findViewById(getResources().getIdentifier("lin_"+i, "id", getPackageName()));
            lin_drawer[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Does nothing; replaced by the listeners set in the next loop.
                }
            });
        }
        for (int i=0;i<6;i++){

            lin_drawer[i]=findViewById(getResources().getIdentifier("lin_"+i, "id", getPackageName()));
            final int finalI2 = i;
            lin_drawer[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only row 5 reacts, by starting a purchase and then hiding itself; rows 0 to
                    // 4 keep listeners that do nothing. If the purchase call throws, the exception
                    // is printed and the row stays visible, because the hide comes after the call.
                    if (finalI2==5){
                        try {
                            bp.purchase(Maidrawer.this, "");
                            lin_drawer[5].setVisibility(View.INVISIBLE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        // The billing processor exists only when the service is available; initialize() later
        // triggers onBillingInitialized.
        if (BillingProcessor.isIabServiceAvailable(this)) {
            bp = new BillingProcessor(this, "YOUR_LICENSE_KEY", this);
            bp.initialize();
        }

        // Hides the purchase row for paid users, or when there is no billing service to buy
        // through.
        if ((GF.payment == GF.Payment.paid) || (!BillingProcessor.isIabServiceAvailable(this))) {
            lin_drawer[5].setVisibility(View.INVISIBLE);
        }


    }



    /**
     * Builds and shows a new exit dialog around the shared view_exit each time it is called.
     */
    private void exitDialogNative() {

        if (view_exit == null)
            view_exit = LayoutInflater.from(this).inflate(R.layout.exit_panel, null);

        // A view can have only one parent, so view_exit is detached from the previous dialog's
        // container before reuse; otherwise adding it to the new dialog would throw.
        if (view_exit.getParent() != null) {
            ((ViewGroup) view_exit.getParent()).removeAllViews();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view_exit);
        builder.setCancelable(true);
        mDialog = builder.create();

        try {
            // The ad slot is shown only for free users, and any failure here is swallowed so that
            // the dialog still appears.
            if (GF.payment == GF.Payment.free) {

                view_exit.findViewById(R.id.fl_adplaceholder).setVisibility(View.VISIBLE);

            } else {
                view_exit.findViewById(R.id.fl_adplaceholder).setVisibility(View.GONE);

            }
        } catch (Exception e) {
        }
        RelativeLayout btnYes,btnNo;
        btnNo = view_exit.findViewById(R.id.btnNo);
        btnYes = view_exit.findViewById(R.id.btnYes);
        RatingBar ratingBar = view_exit.findViewById(R.id.rating);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

                // A rating of 3 or below thanks the user and closes the activity. Above 3, the
                // dialog is dismissed and GF.rateUs runs, leaving the activity open. For example,
                // 2.5 stars finishes the screen, while 4 stars goes to rating.
                if (v <= 3) {

                    GF.show_toasty(Maidrawer.this,
                            "Thank you for feedback", "s");
                    mDialog.dismiss();
                    finish();

                } else {
                    mDialog.dismiss();
                    GF.rateUs(Maidrawer.this);

                }

            }
        });

        // No only closes the dialog; Yes closes it and also finishes the activity.
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                finish();

            }
        });


        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        if (mDialog.getWindow() != null)
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        mDialog.show();
    }

    /**
     * Requests one native ad with any video starting muted. On success it places the ad into the
     * fl_adplaceholder inside the given view, which onCreate passes as view_exit.
     */
    private void loadDialogAdExit(Context context, View v) {

        AdLoader.Builder builder = new AdLoader.Builder(context,context.getString(R.string.main_native_ad));



        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The old ad is destroyed before the new one is kept, so at most one exit ad is
                // held at a time.
                if (nativeDialogExit != null) {
                    nativeDialogExit.destroy();
                }
                nativeDialogExit = unifiedNativeAd;

                FrameLayout frameLayout =
                        v.findViewById(R.id.fl_adplaceholder);
                UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(context).inflate(R.layout.native_admob_small, null);
                GF.populateUnifiedNativeAdView2(unifiedNativeAd, adView);
                // The slot is cleared before adding, so repeated loads replace the ad rather than
                // stacking views.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);

            }
        });



        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();

        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }

            // Load failures are ignored, and the slot keeps whatever it showed before.
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Drawer menu items are not handled; returning false leaves any tapped item unselected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return false;
    }
    /**
     * Back is replaced by the exit dialog and super is not called, so the activity closes only
     * through that dialog's Yes button or a low rating.
     */
    @Override
    public void onBackPressed() {
        exitDialogNative();

    }
}
