/*
 * Shows a settings screen whose tab row, three-icon bottom menu and drawer swap fragments in
 * flContainer, while the centr container holds a copy of the configured slider panel with each bar
 * bound to an audio stream. sendData rebuilds that panel: getDialogLayout reads the "key"
 * preference into style and type, expandView fills the palette list and thumb table, and
 * implementVolumeFeatures inflates, orders and paints the rows. The start and stop buttons walk an
 * overlay, accessibility, then notification-listener check, each missing grant opening settings
 * under a request code that onActivityResult resumes. The last step alone starts or stops the
 * services.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume;

import android.app.FragmentManager;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.SwitchPreference;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.welrero.volume.control.volume.slider.styles.From_select_frag;
import com.welrero.volume.control.volume.slider.styles.InterfaceDataCommunicator;
import com.welrero.volume.control.volume.slider.styles.R;
import com.welrero.volume.control.volume.slider.styles.Recall_data;
import com.welrero.volume.control.volume.slider.styles.mycax.MyNotificationService;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.audio.AudioVolumeObserver;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.fragments.Frag_main_customize;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.fragments.Frag_select;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.fragments.Frag_set;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.interfaces.OnAudioVolumeChangedListener;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.services.FloatingVolumeService;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.services.VolumeKeyService;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.utils.GF;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.utils.clas_pref;
import com.google.android.material.navigation.NavigationView;
import com.sdsmdg.harjot.crollerTest.Croller;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Handles its own clicks for the start and stop buttons, preference changes and clicks, navigation
 * selections and billing callbacks. sendData() and sendData(int) come from the implemented
 * interfaces and rebuild the slider panel from stored preferences, so any value the panel should
 * reflect must already be written to the "default_theme" file before either is called. Fragments
 * and this activity share slider settings only through those preferences and the communicator
 * field below.
 */
public class Select_Theme_temp extends AppCompatActivity implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, From_select_frag, Recall_data, BillingProcessor.IBillingHandler {
    /**
     * Preferences file named by clas_pref.customize_settings; its booleans decide which stream
     * rows the panel may show and whether the mode-switch card stays visible.
     */
    private SharedPreferences Customize_sharedPref;
    private NotificationManager notificationManager;

    boolean boolean_cardModeSwitch;

    private RelativeLayout FloatingServiceStop;
    private RelativeLayout FloatingServiceStart;
    boolean Boolean_card_up;

    /**
     * Root of the layout inflated by each sendData call. Every lookup of bars, cards, the croller
     * and the rotators goes through it, so it must be replaced before expandView runs; the tree
     * from the previous build is simply dropped.
     */
    private View mFloatingWidgetView;
    /**
     * The "default_theme" preferences: start_service, key, Slider_pos, left_ya_right, the Status_*
     * flags and colors, and the seekbar0 to seekbar3 size strings all live here, and every rebuild
     * reads them afresh rather than caching them.
     */
    private SharedPreferences sharedpreferences;

    /**
     * Whether the four collapsible rows are shown. Every arrow listener reads and flips this one
     * field, and a rebuild does not reset it, so after rebuilding while expanded the next tap runs
     * the hide branch on rows that already start hidden, and a second tap shows them.
     */
    boolean on = false;
    private boolean isUp;
    private Set<String> seekbarSelections;
    /**
     * Status_gradient as read at build time: 1 makes the bars use the color list stored from
     * Status_0 upward in place of one fixed palette row.
     */
    private int gradient_on;

    /**
     * Per-stream visibility flags read by implementVolumeFeatures; the media flag hides the media
     * row outright, while the other four only gate which rows the arrow toggle may reveal.
     */
    private boolean customize_Ringer;
    /**
     * One observer per stream; a fresh one is created and registered on every rebuild, each
     * pushing volume changes made elsewhere into its bar.
     */
    private AudioVolumeObserver mAudioVolumeObserverRinger;

    private boolean customize_VoiceCall;
    private AudioVolumeObserver mAudioVolumeObserverVoiceCall;

    private boolean customize_Alarm;
    private AudioVolumeObserver mAudioVolumeObserverAlarm;

    private boolean customize_Media;
    private AudioVolumeObserver mAudioVolumeObserverMedia;

    private boolean customize_Notification;
    private AudioVolumeObserver mAudioVolumeObserverNotification;
    private GF utils;

    private int theme;
    private int dialogTimeoutMS;

    /**
     * Parsed from the "key" preference by getDialogLayout; 100 selects the single-rotator branch
     * in implementVolumeFeatures, and the same value is also copied into type.
     */
    private int style;

    /**
     * Pixel sizes parsed from seekbar1, seekbar3, seekbar0 and seekbar2. The height value becomes
     * each bar's width, thick its height, and radius the corner radius of both drawable layers.
     */
    private int seekbar_height;
    private int seekbar_margin;
    private int seekbar_thick;
    private int seekbar_radius;

    /**
     * 0 or 1 from Status_vertical; 0 lays rows side by side in a horizontal LinearLayout with the
     * vert_two layout family, 1 stacks them vertically with the hor_two family.
     */
    private int Status_vertical;
    /**
     * Integer color parsed from customize_color_theme; 0 leaves the cards as the layout draws
     * them, and any other value is applied by setcardbackground.
     */
    private int bg_color;

    private ImageView ImageStreamShared;
    private ImageView ImageToAnimate;

    /**
     * Id of the rotator currently shown in the single-rotator style; it starts as the first
     * enabled id.
     */
    private int currentSeekbarVisible;
    /**
     * Rotator view ids, kept in the order the checks run (media, ringer, alarm, notification,
     * voice call) and limited to those present in seekbarSelections.
     */
    private List enabledSeekbarRotators;
    private Animation fab_open_0_to_1;

    private SeekBar alarmControl;
    private SeekBar mediaControl;
    private SeekBar notificationControl;
    private SeekBar ringerControl;
    private SeekBar voiceCallControl;
    private ImageView change_ringer_mode;
    private SwitchPreference ringerSwitch;

    /**
     * Value labels. They are rebound only for types 2 and 12 and passed to seekbarData only for
     * those types, so for any other type they may still point at views from an earlier build.
     */
    private TextView txtAlarm, txtnotification, txtringer, txtBarMedia, txtvoiceca;
    private int seekbarCounter;

    /**
     * Style index used by every branch of the build: it picks the layout family, the palette in
     * list, the thumb entry and the arrow image row.
     */
    private int type;

    /**
     * Custom gradient colors, replaced with a new list on each loadArray call.
     */
    public ArrayList<Integer> clr_list;
    /**
     * Array form of clr_list handed to GradientDrawable; after convertIntegers it holds at least
     * two entries whenever clr_list is non-empty.
     */
    int[] gradientColors;

    /**
     * Index 0 to 4 of the highlighted tab; it starts at 0 to match the colors set in onCreate.
     */
    int selectedTab = 0;
    private BillingProcessor bp;
    private BroadcastReceiver mReceiver;

    /**
     * Tab rows lin0 to lin4 and drawer rows lin_0 to lin_5, both resolved by resource name at
     * runtime.
     */
    LinearLayout[] lin, lin_drawer;

    LinearLayout root_container, layout, botom;
    private LinearLayout centr;
    /**
     * temp_frag is the last fragment the bottom menu placed; the instanceof checks on it skip a
     * second replace when the same menu icon is tapped again.
     */
    Fragment temp_frag, temp_frag_customize, temp_select_frag, temp_frag_set;

    /**
     * Inflater reused by implementVolumeFeatures for every row and icon layout; sendData and
     * expandView both set it before the build needs it.
     */
    private LayoutInflater inflater2;

    /**
     * Receives the tab index on every tab change; it is assigned only when onCreate starts without
     * saved state.
     */
    public InterfaceDataCommunicator interfaceDataCommunicatorFromActivity;

    /**
     * Palette per style index, each an array of color rows; expandView rebuilds it so
     * list.get(type) matches the current type.
     */
    private List<int[][]> list;

    TextView heading;

    DrawerLayout drawer;
    FrameLayout fl_adplaceholder;

    /**
     * Index of the lit bottom-menu icon, or -1 before any is lit; change_button_colors uses it as
     * the icon to dim.
     */
    int selectedMenu = -1;

    private ImageView[] img_menu;

    private ImageView[] img = new ImageView[5];
    private TextView[] txt = new TextView[5];

    /**
     * Thumb drawable per style index. expandView fills entries 0 to 12; entries 13 and 14 stay 0,
     * and types 13 and 14 read entry 3 instead.
     */
    private int[] thumb = new int[15];

    /**
     * Arrow images: the row is chosen by style group and columns 0 to 3 match the _up, _down,
     * _right and _left drawable names. Horizontal builds use column 2 or 3 and vertical ones
     * column 1 or 0, picked by Status_top.
     */
    private int[][] items = new int[][]{
            {R.drawable.one_up, R.drawable.one_down, R.drawable.one_right, R.drawable.one_left},
            {R.drawable.two_up, R.drawable.two_down, R.drawable.two_right, R.drawable.two_left},
            {R.drawable.three_up, R.drawable.three_dwn, R.drawable.three_right, R.drawable.three_left},
            {R.drawable.four_up, R.drawable.four_down, R.drawable.four_right, R.drawable.four_left},
            {R.drawable.five_up, R.drawable.five_down, R.drawable.five_right, R.drawable.five_left}
    };

    /**
     * Fifteen drawables indexed as the trailing comments number them; the index, not the number
     * inside each drawable name, is what counts, so index 4 is theme5 and index 8 is theme4.
     */
    private int[] res =
            {
                    R.drawable.cntr, //0

                    R.drawable.theme1, // 1
                    R.drawable.theme2, // 2
                    R.drawable.theme3, // 3
                    R.drawable.theme5, // 4
                    R.drawable.theme11, // 5
                    R.drawable.theme6, // 6
                    R.drawable.theme7, // 7
                    R.drawable.theme4, // 8
                    R.drawable.theme12, // 9
                    R.drawable.emogi, //10
                    R.drawable.theme13, //11
                    R.drawable.theme8, //12
                    R.drawable.theme9, //13
                    R.drawable.theme10, // 14

            };

    /**
     * Dim bottom-menu icons, paired by index with menu0 to menu2 and with flag_on.
     */
    private int[] flag_of =
            {
                    R.drawable.reses,
                    R.drawable.set,
                    R.drawable.cust,
            };

    /**
     * Lit counterparts of flag_of; both arrays must keep three entries in the same order as the
     * menu views.
     */
    private int[] flag_on =
            {
                    R.drawable.reses_blue,
                    R.drawable.set_blue,
                    R.drawable.cust_blue,
            };

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * "1" while the services are on and "0" while off, first read from start_service; the start
     * and stop clicks only act when it holds the opposite state.
     */
    String check_vol;
    View view1;
    ImageView img_set;

    /**
     * The window feature and fullscreen flag are set before super.onCreate and setContentView
     * because requestWindowFeature must run before any content is added. The method then wires
     * tabs, bottom menu, drawer and billing, picks the first fragment, and ends with sendData so
     * the slider panel is in place when the screen first shows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        sharedpreferences = getSharedPreferences("default_theme", Context.MODE_PRIVATE);

        // Defaults to "0" when the services were never started, so the start icon keeps its off
        // image below.
        check_vol = sharedpreferences.getString("start_service", "0");

        LayoutInflater inflater = LayoutInflater.from(this);
        view1 = inflater.inflate(R.layout.exit_panel, null);
        utils = new GF(this);
        utils.onActivityCreateSetTheme(this, theme);
        if (theme == 3)
            utils.setActionBarTextColor(getSupportActionBar());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_select);

        img_set = findViewById(R.id.img_set);
        img_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Select_Theme_temp.this, tutorial.class);
                startActivity(i);

            }
        });

        // Restores the on image of the start icon when the stored state says the services were
        // left running.
        if (check_vol.equals("1")) {
            ImageView img_st0 = findViewById(R.id.img_st0);
            img_st0.setImageResource(R.drawable.ic_start);
        }

        heading = findViewById(R.id.heading);
        heading.setText("Volume Slider");

        // Sized to match the loops below: five tabs and six drawer rows.
        lin = new LinearLayout[5];
        lin_drawer = new LinearLayout[6];

        img = new ImageView[5];
        txt = new TextView[5];
        fl_adplaceholder = findViewById(R.id.fl_adplaceholder);

        // Frag_select is shown at once; the saved-state block further down may replace it with
        // another fragment.
        temp_select_frag = new Frag_select();
        dofragmentransection(temp_select_frag);

        for (int i = 0; i < 5; i++) {
            // Ids are looked up by name, so the layout must define lin0 to lin4, img_0 to img_4
            // and txt0 to txt4; a missing name yields id 0, a null view and an exception at its
            // first use.
            lin[i] = findViewById(getResources().getIdentifier("lin" + i, "id", getPackageName()));
            img[i] = findViewById(getResources().getIdentifier("img_" + i, "id", getPackageName()));
            txt[i] = findViewById(getResources().getIdentifier("txt" + i, "id", getPackageName()));

            // Tab 0 starts blue and the others gray, matching the initial selectedTab of 0.
            if (i == 0) {
                img[i].setColorFilter(img[i].getContext().getResources().getColor(R.color.colorBlue), PorterDuff.Mode.SRC_ATOP);
                txt[i].setTextColor(ContextCompat.getColor(this, R.color.colorBlue));
            } else {
                img[i].setColorFilter(img[i].getContext().getResources().getColor(R.color.colorgray), PorterDuff.Mode.SRC_ATOP);
                txt[i].setTextColor(ContextCompat.getColor(this, R.color.colorgray));
            }

            final int finalI = i;

            lin[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the current tab does nothing; otherwise the new tab turns blue, the
                    // previous one gray, and selectedTab moves before the index is sent out.
                    if (finalI != selectedTab) {
                        img[finalI].setColorFilter(img[finalI].getContext().getResources().getColor(R.color.colorBlue), PorterDuff.Mode.SRC_ATOP);
                        txt[finalI].setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorBlue));
                        img[selectedTab].setColorFilter(img[selectedTab].getContext().getResources().getColor(R.color.colorgray), PorterDuff.Mode.SRC_ATOP);
                        txt[selectedTab].setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.colorgray));
                        selectedTab = finalI;

                        // When the communicator is unassigned, which is the case after a restore
                        // from saved state, the call throws; the exception is printed and the
                        // colors and selectedTab keep their new values.
                        try {
                            interfaceDataCommunicatorFromActivity.updateData(selectedTab);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Any tab change marks menu icon 0 as the current one, though its image is
                        // not changed here.
                        selectedMenu = 0;


                    }

                }
            });

        }


//Bottom bar menus
        img_menu = new ImageView[3];
        // Bottom menu: icons 1 and 2 switch to the settings and customize fragments and hide the
        // tab bar, while icon 0 resets the slider preferences and redraws the panel without
        // changing the fragment.
        for (int i = 0; i <= 2; i++) {
            int id = getResources().getIdentifier("menu" + i, "id", getPackageName());
            img_menu[i] = findViewById(id);
            final int finalI = i;
            img_menu[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (finalI == 1) {
                        heading.setText("Style Settings");

                        botom = findViewById(R.id.botom);
                        botom.setVisibility(View.GONE);


                        // Replacing only when the held fragment is of another class keeps repeated
                        // taps from recreating Frag_set.
                        if (!(temp_frag instanceof Frag_set)) {

                            temp_frag = new Frag_set();
                            dofragmentransection(temp_frag);

                        }

                        // Dims the previously lit icon and lights this one; when selectedMenu is
                        // still -1 it only lights.
                        change_button_colors(1, selectedMenu);
                        selectedMenu = 1;

                    } else if (finalI == 2) {
                        heading.setText("Customize");

                        botom = findViewById(R.id.botom);
                        botom.setVisibility(View.GONE);

                        if (!(temp_frag instanceof Frag_main_customize)) {

                            temp_frag = new Frag_main_customize();
                            dofragmentransection(temp_frag);

                        }

                        change_button_colors(2, selectedMenu);
                        selectedMenu = 2;


                    } else {

                        // Resets the style to 0, the gradient, orientation and arrow-side flags to
                        // 0, and the bar height and radius strings; commit writes before
                        // returning, so the values are settled before setthin and the rebuild
                        // below read them.
                        SharedPreferences.Editor editor = sharedpreferences.edit();
                        // Now storing the values to SharedPreferences
                        editor.putString("key", "0");
                        editor.putInt("Status_gradient", 0);
                        editor.putInt("Status_vertical", 0);
                        editor.putInt("Status_top", 0);
                        editor.putString("seekbar1", "450");
                        editor.putString("seekbar2", "100");
                        editor.commit();
                        // setthin adds a bar thickness of 58 and clears the custom card color
                        // through its own editor.
                        setthin();

                        editor.apply();

                        change_button_colors(0, selectedMenu);
                        selectedMenu = 0;

                        // Rebuilds the panel so it shows the defaults just written.
                        sendData();


                    }
                }
            });


        }


        // A fresh start picks the fragment from the value of GF.fragtypes; a restore always shows
        // Frag_select.
        if (savedInstanceState == null) {

            heading.setText("Volume Slider");

            temp_frag_customize = new Frag_main_customize();
            temp_frag_set = new Frag_set();

            // Only Frag_select is cast to the communicator, so tab indexes go to it even while
            // another fragment is shown.
            interfaceDataCommunicatorFromActivity = (Frag_select) temp_select_frag;


            // Each branch shows one fragment; the customize and settings branches also light their
            // menu icon, set the heading and hide the tab bar, so the screen matches a manual menu
            // tap.
            if (GF.fragtypes == GF.Fragtypes.Frag_Select) {

                dofragmentransection(temp_select_frag);

            } else if (GF.fragtypes == GF.Fragtypes.Frag_customize) {

                dofragmentransection(temp_frag_customize);

                selectedMenu = 2;
                // -1 as the previous icon means only the customize icon is lit.
                change_button_colors(2, -1);
                heading.setText("Customize");
                botom = findViewById(R.id.botom);
                botom.setVisibility(View.GONE);

            } else if (GF.fragtypes == GF.Fragtypes.Frag_SeT) {

                selectedMenu = 1;
                dofragmentransection(temp_frag_set);
                change_button_colors(selectedMenu, -1);
                heading.setText("Settings");
                botom = findViewById(R.id.botom);
                botom.setVisibility(View.GONE);

            }

        } else {


            // After a restore the communicator stays unassigned, so tab taps end in the catch in
            // their listener.
            dofragmentransection(temp_select_frag);


        }
//Drawer items
        drawer = findViewById(R.id.drawer_layout);

        ImageView img_drawer = findViewById(R.id.img_drawer);

        img_drawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                drawer.openDrawer(Gravity.LEFT);

            }
        });

        // This listener replaces the one set just above on the same view, so taps open the drawer
        // from the start edge.
        findViewById(R.id.img_drawer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawer.openDrawer(GravityCompat.START);
            }
        });


        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Alpha 0 on the background drawable makes the drawer panel transparent; with the
        // transparent scrim and zero elevation set below, opening the drawer adds no shading over
        // the content.
        navigationView.getBackground().setAlpha(0);


        // Rows lin_0 to lin_4 get empty handlers; only lin_5 acts.
        for (int i = 0; i < 6; i++) {
            lin_drawer[i] = findViewById(getResources().getIdentifier("lin_" + i, "id", getPackageName()));

            final int finalI = i;

            lin_drawer[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (finalI == 0) {

                    } else if (finalI == 1) {


                    } else if (finalI == 2) {


                    } else if (finalI == 3) {


                    } else if (finalI == 4) {


                    } else if (finalI == 5) {


                        // Starts a purchase through the billing processor, and hides the row only
                        // when that call returns without throwing; a thrown exception is printed
                        // and the row stays.
                        try {
                            bp.purchase(Select_Theme_temp.this, "");
                            lin_drawer[5].setVisibility(View.INVISIBLE);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                }
            });

        }


        // The processor exists only when the billing service is available; this activity is passed
        // as its handler, so the billing callbacks at the end of the class arrive here.
        if (BillingProcessor.isIabServiceAvailable(this)) {

            bp = new BillingProcessor(this, "", this);

            bp.initialize();

        }

        // The purchase row is hidden for paid users and whenever billing is unavailable, so it
        // cannot be tapped while the processor is missing.
        if (GF.payment == GF.Payment.paid || !BillingProcessor.isIabServiceAvailable(this)) {
            lin_drawer[5].setVisibility(View.INVISIBLE);
        }


        // These are the two views initializeView wires to this activity's onClick.
        FloatingServiceStart = findViewById(R.id.button_start_service);
        FloatingServiceStop = findViewById(R.id.button_stop_service);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        drawer.setScrimColor(getResources().getColor(android.R.color.transparent));
        drawer.setDrawerElevation(0f);

        // Must follow the lookups above, since it registers clicks on the views they return.
        initializeView();
        // Builds the slider panel into centr from the stored preferences.
        sendData();
    }

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    private void initializeView() {

        FloatingServiceStart.setOnClickListener(this);
        FloatingServiceStop.setOnClickListener(this);
    }

    /**
     * Returning true lets every change be stored. The two appearance keys fall through to one
     * shared case that calls manageService off then on, only while FloatingVolumeService is
     * reported running; a stopped service is left alone.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        switch (preference.getKey()) {
            case "pref_head_opacity":

            case "pref_floating_icon_size":

                //restart service when anything changes to make it apply
                if (utils.isServiceRunning(FloatingVolumeService.class)) {
                    utils.manageService(false);
                    utils.manageService(true);

                }

                break;


            case "pref_themes_value":
                utils.applyTheme(this);
                break;

            case "pref_interface_type":
                // Opens the accessibility settings only when the accessibility check already
                // reports on; otherwise the interface type changes without leaving this screen.
                if (utils.isAccessibilitySettingsOn(getApplicationContext())) {

                    Intent accessbilityPref = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);

                    startActivity(accessbilityPref);
                }
                break;

        }

        return true;
    }

    /**
     * Builds an intent for this app's notification settings suited to the running platform and
     * starts it for result, so onActivityResult receives req_code when the user returns.
     */
    private void getNotificationPolicy(int req_code) {
        Intent intent = new Intent();
        // Oreo and later read the package from the EXTRA_APP_PACKAGE extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", getPackageName());
            intent.putExtra("app_uid", getApplicationInfo().uid);
        } else {
            // Older releases open the app details screen, addressed by a package: URI.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + getPackageName()));
        }

        // The flattened component name of MyNotificationService is attached both as a direct extra
        // and inside a bundle under the settings argument keys.
        Bundle args = new Bundle();
        String yourServiceName = new ComponentName(getPackageName(), MyNotificationService.class.getName()).flattenToString();
        args.putString(":settings:fragment_args_key", yourServiceName);
        intent.putExtra(":settings:fragment_args_key", yourServiceName);
        intent.putExtra(":settings:show_fragment_args", args);

        startActivityForResult(intent, req_code);
    }

    /**
     * Request codes form the permission chain: 1 and 2 are overlay, 3 and 4 accessibility, 5 and 6
     * notification listener, odd for start and even for stop, plus 8 for the theme screen. The
     * result code is not read; each step re-queries its own permission, so coming back without the
     * grant opens the same settings screen again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            checkOverlayPermission(requestCode);
        } else if (requestCode == 2) {
            checkOverlayPermission(requestCode);
        } else if (requestCode == 3) {
            checkAccessibility(requestCode);
        } else if (requestCode == 4) {
            checkAccessibility(requestCode);
        } else if (requestCode == 6) {
            checkNotification(requestCode);
        } else if (requestCode == 5) {
            checkNotification(requestCode);
        } else if (requestCode == 8) {
            utils.applyTheme(this);
        }

    }

    /**
     * Returning false leaves the default preference click handling in place after the screen is
     * started.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (preference.getKey()) {
            case "pref_about_me":
                startActivity(new Intent(this, AboutActivity.class));
                break;

            case "custom_theme_pref":
                // Request code 8 makes onActivityResult apply the theme when ThemeSettingsActivity
                // returns.
                startActivityForResult(new Intent(this, ThemeSettingsActivity.class), 8);
                break;
        }
        return false;
    }

    /**
     * Both buttons only begin the permission chain; the services change state at its last step in
     * checkNotification.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_start_service:

                // Start only when the service is not running; permissions are checked first.
                try {
                    if (check_vol.equals("0")) {
                        // Code 1 begins the start path, which continues through 3 and 5.
                        checkOverlayPermission(1);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;


            case R.id.button_stop_service:
                // stop the floating widget service from running in the background.
                try {

                    // The icon turns to its off image before any check, so it changes even when
                    // check_vol says the services are already off.
                    ImageView img_st0 = findViewById(R.id.img_st0);
                    img_st0.setImageResource(R.drawable.ic_start_white);

                    if (check_vol.equals("1")) {

                        // Code 2 begins the stop path, which continues through 4 and 6.
                        checkOverlayPermission(2);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }

    /**
     * Second step of the chain: with accessibility on, code 3 moves to notification step 5 and
     * code 4 to step 6; otherwise the accessibility settings open under the same code and
     * onActivityResult returns here.
     */
    private void checkAccessibility(final int req_code) {
        if (utils.isAccessibilitySettingsOn(this)) {

            if (req_code == 4) {
                checkNotification(6);
            } else if (req_code == 3) {
                checkNotification(5);
            }

        } else {

            Intent i = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            Bundle args = new Bundle();
            // VolumeKeyService's flattened component name goes under the settings argument keys,
            // as for the notification listener.
            String yourServiceName = new ComponentName(getPackageName(), VolumeKeyService.class.getName()).flattenToString();
            args.putString(":settings:fragment_args_key", yourServiceName);
            i.putExtra(":settings:fragment_args_key", yourServiceName);
            i.putExtra(":settings:show_fragment_args", args);

            startActivityForResult(i, req_code);
        }
    }

    /**
     * Last step: with listener access granted, code 6 stops and code 5 starts the services, each
     * only when check_vol shows the other state, so a repeated request does nothing. Without
     * access the listener settings open under the same code and onActivityResult brings the flow
     * back here.
     */
    private void checkNotification(final int req_code) {
        if (checkNotificationPermissions()) {

            if (req_code == 6) {

                // stopVolumeService has already committed start_service as "0"; check_vol is
                // updated to match in memory.
                if (check_vol.equals("1")) {

                    stopVolumeService();
                    check_vol = "0";
                    sharedpreferences.edit().putString("start_service", "0");


                }


            } else if (req_code == 5) {


                // startVolumeService commits start_service as "1" before check_vol is updated
                // here.
                if (check_vol.equals("0")) {

                    startVolumeService();
                    sharedpreferences.edit().putString("start_service", "1");
                    check_vol = "1";

                }

            }

        } else {


            Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            Bundle args = new Bundle();
            String yourServiceName = new ComponentName(getPackageName(), MyNotificationService.class.getName()).flattenToString();
            args.putString(":settings:fragment_args_key", yourServiceName);
            intent.putExtra(":settings:fragment_args_key", yourServiceName);
            intent.putExtra(":settings:show_fragment_args", args);


            startActivityForResult(intent, req_code);
        }
    }

    /**
     * First step: on Marshmallow and later the overlay grant is checked and, when missing, the
     * overlay settings page for this package opens under req_code; earlier releases grant overlays
     * at install, so the chain moves straight on. Code 1 maps to 3 and code 2 to 4.
     */
    private void checkOverlayPermission(final int req_code) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (Settings.canDrawOverlays(this)) { // true if permission is available/granted.

                if (req_code == 2) {
                    checkAccessibility(4);
                } else if (req_code == 1) {
                    checkAccessibility(3);
                }

            } else {

                // The package: URI points the settings page at this app; returning triggers
                // onActivityResult with the same code, which calls this method again.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), req_code);

            }
        } else {

            if (req_code == 2) {
                checkAccessibility(4);
            } else if (req_code == 1) {
                checkAccessibility(3);
            }

        }
    }


    /**
     * Commits start_service "0" first so the stored state is settled before the service calls;
     * then calls manageService(false), delivers showCustomVolumeSlider false to VolumeKeyService
     * through startService, and sets the start icon to its off image.
     */
    private void stopVolumeService() {

        // Now storing the values to SharedPreferences
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("start_service", "0");
        editor.commit();

        utils.manageService(false);


        Intent serviceIntent = new Intent(getApplicationContext(), VolumeKeyService.class);
        serviceIntent.putExtra("showCustomVolumeSlider", false);
        startService(serviceIntent);

        ImageView img_st0 = findViewById(R.id.img_st0);
        img_st0.setImageResource(R.drawable.ic_start_white);
    }


    /**
     * Whether notification listener access is granted to MyNotificationService.
     */

    public boolean checkNotificationPermissions() {
        // From Android 8.1 the NotificationManager answers directly for the component.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            return notificationManager.isNotificationListenerAccessGranted(new ComponentName(this, MyNotificationService.class));
        } else {
            // Older releases read the secure setting listing enabled listeners and look for the
            // package/class pair as a substring; a null setting counts as not granted.
            String notificationListeners = Settings.Secure.getString(this.getContentResolver(), "enabled_notification_listeners");
            return notificationListeners != null && notificationListeners.contains(getPackageName() + "/" + MyNotificationService.class.getName());
        }


    }


    /**
     * Mirror of stopVolumeService: commits start_service "1", calls manageService(true), sends
     * showCustomVolumeSlider true to VolumeKeyService and shows the start icon's on image.
     */
    private void startVolumeService() {


        // Now storing the values to SharedPreferences
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("start_service", "1");
        editor.commit();

        utils.manageService(true);


        Intent serviceIntent = new Intent(getApplicationContext(), VolumeKeyService.class);
        serviceIntent.putExtra("showCustomVolumeSlider", true);
        startService(serviceIntent);

        ImageView img_st0 = findViewById(R.id.img_st0);
        img_st0.setImageResource(R.drawable.ic_start);


    }

    private void checkPermissions() {
    }

    /**
     * Rebuilds the panel like sendData() but without the mode-switch visibility step or the
     * trailing card-color call; getDialogLayout runs inside the inflate call and sets type before
     * the check below.
     */
    @Override
    // Method of Interface
    public void sendData(int data) {

        LayoutInflater inflater = LayoutInflater.from(this);
        inflater2 = inflater;
        mFloatingWidgetView = inflater.inflate(getDialogLayout(), null, false);


        // Types 4 and 5 take their root from the crd_p card, every other type from root_container;
        // the root is located before expandView and moved into centr once the build is done.
        if (type == 4 || type == 5) {

            CardView root1 = mFloatingWidgetView.findViewById(R.id.crd_p);

            expandView(inflater);
            centr = findViewById(R.id.centr);
            // Clearing centr first keeps exactly one panel in it across rebuilds.
            centr.removeAllViews();
            centr.addView(root1);


        } else {

            LinearLayout root1 = mFloatingWidgetView.findViewById(R.id.root_container);

            expandView(inflater);
            centr = findViewById(R.id.centr);
            centr.removeAllViews();
            centr.addView(root1);


        }
    }


    /**
     * Runs the stop button's click, so the stop path of the permission chain applies, then sets
     * the icon to its off image.
     */
    public void stop() {

        FloatingServiceStop.performClick();

        ImageView img_st0 = findViewById(R.id.img_st0);
        img_st0.setImageResource(R.drawable.ic_start_white);


    }

    /**
     * Back handling depends on GF.GF_counter and GF.fragtypes: a count of 1 leaves the activity, a
     * larger count returns to the customize fragment, and otherwise, when the stored kind is
     * Frag_main_customize, Frag_select is added back with the tab bar. Any other state ignores the
     * press.
     */
    @Override
    public void onBackPressed() {

        if (GF.GF_counter == 1) {

            super.onBackPressed();

        } else if (GF.GF_counter > 1) {


            // temp_frag now holds a Frag_main_customize, so a later tap on the Customize icon
            // finds one of that class and skips replacing the container.
            temp_frag = new Frag_main_customize();

            // Entries are popped from the platform fragment manager, separate from the support
            // manager used for the transactions; the count is read once and each pop is queued
            // rather than run at once.
            FragmentManager fm = getFragmentManager();
            for (int i = 0, count = fm.getBackStackEntryCount(); i < count; ++i) {
                fm.popBackStack();
            }

            dofragmentransection(temp_frag_customize);

        } else if (GF.fragtypes == GF.Fragtypes.Frag_main_customize) {

            // selectedMenu is lit and index 2 is passed as the previous icon; with selectedMenu at
            // -1 only icon 2 is set to its lit image.
            change_button_colors(selectedMenu, 2);
            temp_frag = new Frag_select();
            botom.setVisibility(View.VISIBLE);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            FragmentManager fm = getFragmentManager();
            for (int i = 0, count = fm.getBackStackEntryCount(); i < count; ++i) {
                fm.popBackStack();
            }

            // add rather than replace places Frag_select on top of whatever the container already
            // holds.
            ft.add(R.id.flContainer, temp_select_frag);
            ft.commit();

        }
    }

    /**
     * left_ya_right true, the default, pins rows to the end edge and false to the start edge, both
     * centered vertically.
     */
    private int getDialogPosition() {
        int position;
        position = sharedpreferences.getBoolean("left_ya_right", true)
                ? Gravity.END | Gravity.CENTER_VERTICAL : Gravity.START | Gravity.CENTER_VERTICAL;
        return position;
    }


    /**
     * Switches bottom-menu images: normally pre is dimmed and cold lit. With pre -1 only cold is
     * lit; with cold -1, pre is lit instead. Example: cold 1, pre 2 sets menu2 to cust and menu1
     * to set_blue. At most one argument may be -1, and any other value must stay within 0 to 2,
     * the length of flag_of and flag_on.
     */
    void change_button_colors(int cold, int pre) {

        if (pre == -1) {

            img_menu[cold].setImageResource(flag_on[cold]);

        } else if (cold == -1) {

            img_menu[pre].setImageResource(flag_on[pre]);

        } else {

            img_menu[pre].setImageResource(flag_of[pre]);
            img_menu[cold].setImageResource(flag_on[cold]);

        }

    }

    /**
     * Replaces whatever is in flContainer; commit queues the transaction, so the new fragment's
     * views exist only after the main thread processes it.
     */
    void dofragmentransection(Fragment freg) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.flContainer, freg);
        ft.commit();

    }


    /**
     * Builds the stream rows inside mFloatingWidgetView and styles the bars. It reads flags and
     * sizes from preferences, inflates one row per stream plus the arrow row for the current
     * orientation and type, orders them by arrow side, attaches icons and labels, binds every bar
     * to its stream, then paints progress and thumb drawables by type. It relies on type, list,
     * thumb and inflater2 having been set first by sendData and expandView.
     */
    private void implementVolumeFeatures() {
        Customize_sharedPref = getSharedPreferences(clas_pref.customize_settings + "", Context.MODE_PRIVATE);

        // Voice call, media, ringer and alarm default to shown and notification to hidden when
        // nothing is stored.
        customize_VoiceCall = Customize_sharedPref.getBoolean(clas_pref.customize_VoiceCall + "", true);
        customize_Media = Customize_sharedPref.getBoolean(clas_pref.customize_Media + "", true);
        customize_Ringer = Customize_sharedPref.getBoolean(clas_pref.customize_Ringer + "", true);
        customize_Notification = Customize_sharedPref.getBoolean(clas_pref.customize_Notification + "", false);
        customize_Alarm = Customize_sharedPref.getBoolean(clas_pref.customize_Alarm + "", true);

        // Sizes are stored as strings; parseInt throws NumberFormatException on a non-numeric
        // value, so writers must store digits only. The defaults give a bar 450 pixels long, 60
        // thick, with radius 45.
        seekbar_thick = Integer.parseInt(Objects.requireNonNull(sharedpreferences.getString("seekbar0", "60")));
        seekbar_height = Integer.parseInt(Objects.requireNonNull(sharedpreferences.getString("seekbar1", "450")));
        seekbar_radius = Integer.parseInt(Objects.requireNonNull(sharedpreferences.getString("seekbar2", "45")));
        seekbar_margin = Integer.parseInt(Objects.requireNonNull(sharedpreferences.getString("seekbar3", "10")));

        // 0 means no custom card color; any other integer color stored as text is applied as is.
        bg_color = Integer.parseInt(Objects.requireNonNull(sharedpreferences.getString("customize_color_theme", "0")));

        Status_vertical = Objects.requireNonNull(sharedpreferences.getInt("Status_vertical", 0));
        int Status_top = Objects.requireNonNull(sharedpreferences.getInt("Status_top", 0));
        // Slider_pos decides, in most types, which palette color goes to the fill and which to the
        // track.
        int position = Objects.requireNonNull(sharedpreferences.getInt("Slider_pos", 0));
        layout = mFloatingWidgetView.findViewById(R.id.linear);
        layout.setGravity(getDialogPosition());

        // Status_vertical 0 puts the rows side by side; any other value stacks them.
        if (Status_vertical == 0) {
            layout.setOrientation(LinearLayout.HORIZONTAL);
        } else {
            layout.setOrientation(LinearLayout.VERTICAL);
        }

        // One view per stream plus the arrow; every branch below assigns all six before the
        // ordering step uses them.
        View finalLayout_alaram = null, finalLayout_arrow = null, finalLayout_media = null, finalLayout_notify = null, finalLayout_ringer = null, finalLayout_voice_call = null;

        if (layout.getOrientation() == LinearLayout.HORIZONTAL) {//Horizontal

            // Type 12 uses the linearnine row set with the arrow from items row 0, and is the only
            // horizontal type whose labels are bound in this block.
            if (type == 12) {
                finalLayout_alaram = inflater2.inflate(R.layout.linearninelayoutalram, layout, false);
                finalLayout_arrow = inflater2.inflate(R.layout.linearlayoutarow, layout, false);
                finalLayout_media = inflater2.inflate(R.layout.linearninelayoutmedia, layout, false);
                finalLayout_notify = inflater2.inflate(R.layout.linearninelayoutnotification, layout, false);
                finalLayout_ringer = inflater2.inflate(R.layout.linearninelayoutringer, layout, false);
                finalLayout_voice_call = inflater2.inflate(R.layout.linearninelayoutvoicecalll, layout, false);

                // Media stays visible unless its flag is off; the other four rows start hidden and
                // appear only through the arrow.
                if (!customize_Media)
                    finalLayout_media.setVisibility(View.GONE);
                finalLayout_voice_call.setVisibility(View.GONE);
                finalLayout_notify.setVisibility(View.GONE);
                finalLayout_ringer.setVisibility(View.GONE);
                finalLayout_alaram.setVisibility(View.GONE);


                ImageView btnShowRows = finalLayout_arrow.findViewById(R.id.img_ar);

                // The finalLayout_* locals start as null and are assigned later, so they are not
                // effectively final; these final copies are what the anonymous listener may
                // capture.
                final View voiceCallView = finalLayout_voice_call;
                final View notifyView = finalLayout_notify;
                final View ringerView = finalLayout_ringer;
                final View alarmView = finalLayout_alaram;

                // The arrow toggles the four collapsible rows together, showing only those whose
                // customize flag is on; hiding skips disabled rows, which were never shown.
                btnShowRows.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (on != true) {
                            if (customize_VoiceCall)
                                voiceCallView.setVisibility(View.VISIBLE);
                            if (customize_Notification)
                                notifyView.setVisibility(View.VISIBLE);
                            if (customize_Ringer)
                                ringerView.setVisibility(View.VISIBLE);
                            if (customize_Alarm)
                                alarmView.setVisibility(View.VISIBLE);
                            on = true;
                        } else {
                            if (customize_VoiceCall)
                                voiceCallView.setVisibility(View.GONE);
                            if (customize_Notification)
                                notifyView.setVisibility(View.GONE);
                            if (customize_Ringer)
                                ringerView.setVisibility(View.GONE);
                            if (customize_Alarm)
                                alarmView.setVisibility(View.GONE);
                            on = false;
                        }
                    }
                });

                // Type 12 labels live in the row layouts, while type 2 binds its labels later from
                // separate text layouts.
                txtAlarm = finalLayout_alaram.findViewById(R.id.txtAlarm);
                txtBarMedia = finalLayout_media.findViewById(R.id.txtMedia);
                txtnotification = finalLayout_notify.findViewById(R.id.txtNotification);
                txtringer = finalLayout_ringer.findViewById(R.id.txtRinger);
                txtvoiceca = finalLayout_voice_call.findViewById(R.id.txtVoiceCall);


                // Status_top 0 uses column 2 of items and any other value column 3, in step with
                // the row order chosen later.
                if (Status_top == 0) {
                    btnShowRows.setImageResource(items[0][2]);
                } else {
                    btnShowRows.setImageResource(items[0][3]);
                }

                setcardbackground(R.drawable.bg);


            } else if (type == 10 || type == 11) {

                // Types 10 and 11 share the lineareight rows; only the arrow image differs, items
                // row 3 for type 11 and row 1 for type 10.
                finalLayout_alaram = inflater2.inflate(R.layout.lineareightlayoutalram, layout, false);
                finalLayout_arrow = inflater2.inflate(R.layout.linearlayoutarow, layout, false);
                finalLayout_media = inflater2.inflate(R.layout.lineareightlayoutmedia, layout, false);
                finalLayout_notify = inflater2.inflate(R.layout.lineareightlayoutnotification, layout, false);
                finalLayout_ringer = inflater2.inflate(R.layout.lineareightlayoutringer, layout, false);
                finalLayout_voice_call = inflater2.inflate(R.layout.lineareightlayoutvoicecalll, layout, false);

                ImageView btnShowRows;

                if (!customize_Media)
                    finalLayout_media.setVisibility(View.GONE);


                finalLayout_voice_call.setVisibility(View.GONE);
                finalLayout_notify.setVisibility(View.GONE);
                finalLayout_ringer.setVisibility(View.GONE);
                finalLayout_alaram.setVisibility(View.GONE);


                btnShowRows = finalLayout_arrow.findViewById(R.id.img_ar);

                if (Status_top == 0) {
                    if (type == 11) {
                        btnShowRows.setImageResource(items[3][2]);
                    } else {
                        btnShowRows.setImageResource(items[1][2]);
                    }

                } else {
                    if (type == 11) {
                        btnShowRows.setImageResource(items[3][3]);
                    } else {
                        btnShowRows.setImageResource(items[1][3]);
                    }
                }

                final View voiceCallView = finalLayout_voice_call;
                final View notifyView = finalLayout_notify;
                final View ringerView = finalLayout_ringer;
                final View alarmView = finalLayout_alaram;


                btnShowRows.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (on != true) {

                            if (customize_VoiceCall)
                                voiceCallView.setVisibility(View.VISIBLE);
                            if (customize_Notification)
                                notifyView.setVisibility(View.VISIBLE);
                            if (customize_Ringer)
                                ringerView.setVisibility(View.VISIBLE);
                            if (customize_Alarm)
                                alarmView.setVisibility(View.VISIBLE);
                            on = true;
                        } else {

                            if (customize_VoiceCall)
                                voiceCallView.setVisibility(View.GONE);
                            if (customize_Notification)
                                notifyView.setVisibility(View.GONE);
                            if (customize_Ringer)
                                ringerView.setVisibility(View.GONE);
                            if (customize_Alarm)
                                alarmView.setVisibility(View.GONE);
                            on = false;
                        }
                    }
                });


                setcardbackground(R.drawable.bg);

            } else if (type == 7) {

                // Type 7 uses the linearsev rows and items row 2 for the arrow.
                finalLayout_alaram = inflater2.inflate(R.layout.linearsevlayoutalram, layout, false);
                finalLayout_arrow = inflater2.inflate(R.layout.linearlayoutarow, layout, false);
                finalLayout_media = inflater2.inflate(R.layout.linearsevlayoutmedia, layout, false);
                finalLayout_notify = inflater2.inflate(R.layout.linearsevlayoutnotification, layout, false);
                finalLayout_ringer = inflater2.inflate(R.layout.linearsevlayoutringer, layout, false);
                finalLayout_voice_call = inflater2.inflate(R.layout.linearsevlayoutvoicecalll, layout, false);

                if (!customize_Media)
                    finalLayout_media.setVisibility(View.GONE);
                finalLayout_voice_call.setVisibility(View.GONE);
                finalLayout_notify.setVisibility(View.GONE);
                finalLayout_ringer.setVisibility(View.GONE);
                finalLayout_alaram.setVisibility(View.GONE);


                ImageView btnShowRows = finalLayout_arrow.findViewById(R.id.img_ar);

                if (Status_top == 0) {
                    btnShowRows.setImageResource(items[2][2]);
                } else {
                    btnShowRows.setImageResource(items[2][3]);
                }

                final View voiceCallView = finalLayout_voice_call;
                final View notifyView = finalLayout_notify;
                final View ringerView = finalLayout_ringer;
                final View alarmView = finalLayout_alaram;

                // The listener is built as a local and attached afterwards; it behaves like the
                // inline ones in the other branches.
                View.OnClickListener listener = new View.OnClickListener() {
                    public void onClick(View v) {
                        if (on != true) {


                            if (customize_VoiceCall)
                                voiceCallView.setVisibility(View.VISIBLE);
                            if (customize_Notification)
                                notifyView.setVisibility(View.VISIBLE);
                            if (customize_Ringer)
                                ringerView.setVisibility(View.VISIBLE);
                            if (customize_Alarm)
                                alarmView.setVisibility(View.VISIBLE);
                            on = true;
                        } else {

                            if (customize_VoiceCall)
                                voiceCallView.setVisibility(View.GONE);
                            if (customize_Notification)
                                notifyView.setVisibility(View.GONE);
                            if (customize_Ringer)
                                ringerView.setVisibility(View.GONE);
                            if (customize_Alarm)
                                alarmView.setVisibility(View.GONE);
                            on = false;
                        }
                    }
                };

                btnShowRows.setOnClickListener(listener);

            } else {

                // Every other horizontal type shares the plain linearlayout rows and differs only
                // in the arrow image chosen below.
                finalLayout_alaram = inflater2.inflate(R.layout.linearlayoutalram, layout, false);
                finalLayout_arrow = inflater2.inflate(R.layout.linearlayoutarow, layout, false);
                finalLayout_media = inflater2.inflate(R.layout.linearlayoutmedia, layout, false);
                finalLayout_notify = inflater2.inflate(R.layout.linearlayoutnotification, layout, false);
                finalLayout_ringer = inflater2.inflate(R.layout.linearlayoutringer, layout, false);
                finalLayout_voice_call = inflater2.inflate(R.layout.linearlayoutvoicecalll, layout, false);

                ImageView btnShowRows2 = finalLayout_arrow.findViewById(R.id.img_ar);

                if (!customize_Media)
                    finalLayout_media.setVisibility(View.GONE);
                finalLayout_voice_call.setVisibility(View.GONE);
                finalLayout_notify.setVisibility(View.GONE);
                finalLayout_ringer.setVisibility(View.GONE);
                finalLayout_alaram.setVisibility(View.GONE);

                // With Status_top 0, types 8, 0, 3 and 13 use items row 2, type 6 row 1, and all
                // others row 0; for example type 9 gets one_right.
                if (Status_top == 0) {

                    if (type == 8 || type == 0) {
                        btnShowRows2.setImageResource(items[2][2]);
                        setcardbackground(R.drawable.bg);
                    } else if (type == 6) {
                        btnShowRows2.setImageResource(items[1][2]);
                        setcardbackground(R.drawable.bg);
                    } else if (type == 3 || type == 13) {
                        btnShowRows2.setImageResource(items[2][2]);
                        setcardbackground(R.drawable.bg);
                    } else {
                        btnShowRows2.setImageResource(items[0][2]);
                    }


                } else {

                    // The other arrow side adds type 5 to row 2; with Status_top 0, type 5 falls
                    // to row 0 instead.
                    if (type == 8 || type == 0) {
                        btnShowRows2.setImageResource(items[2][3]);
                        setcardbackground(R.drawable.bg);
                    } else if (type == 6) {
                        btnShowRows2.setImageResource(items[1][3]);
                        setcardbackground(R.drawable.bg);
                    } else if (type == 3 || type == 13) {
                        btnShowRows2.setImageResource(items[2][3]);

                        setcardbackground(R.drawable.bg);

                    } else if (type == 5) {
                        btnShowRows2.setImageResource(items[2][3]);
                        setcardbackground(R.drawable.bg);
                    } else
                        btnShowRows2.setImageResource(items[0][3]);


                }

                final View voiceCallView = finalLayout_voice_call;
                final View notifyView = finalLayout_notify;
                final View ringerView = finalLayout_ringer;
                final View alarmView = finalLayout_alaram;


                btnShowRows2.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (on != true) {
                            if (customize_VoiceCall)
                                voiceCallView.setVisibility(View.VISIBLE);
                            if (customize_Notification)
                                notifyView.setVisibility(View.VISIBLE);
                            if (customize_Ringer)
                                ringerView.setVisibility(View.VISIBLE);
                            if (customize_Alarm)
                                alarmView.setVisibility(View.VISIBLE);
                            on = true;
                        } else {
                            // Hiding all four unconditionally ends the same as the flag checks
                            // elsewhere, since disabled rows are never made visible.
                            voiceCallView.setVisibility(View.GONE);
                            notifyView.setVisibility(View.GONE);
                            ringerView.setVisibility(View.GONE);
                            alarmView.setVisibility(View.GONE);
                            on = false;
                        }
                    }
                });

            }
        } else if (layout.getOrientation() == LinearLayout.VERTICAL) {//Vertical
            // Vertical builds use the hor* row layouts and arrow column 1 when Status_top is 0,
            // column 0 otherwise; type 12 again binds its labels from the rows.
            if (type == 12) {
                finalLayout_alaram = inflater2.inflate(R.layout.horninelinearlayoutalram, layout, false);
                finalLayout_arrow = inflater2.inflate(R.layout.horsevlayoutarow, layout, false);
                finalLayout_media = inflater2.inflate(R.layout.horninelayoutmedia, layout, false);
                finalLayout_notify = inflater2.inflate(R.layout.horninelinearlayoutnotification, layout, false);
                finalLayout_ringer = inflater2.inflate(R.layout.horninelinearlayoutringer, layout, false);
                finalLayout_voice_call = inflater2.inflate(R.layout.horninelayoutvoicecalll, layout, false);

                if (!customize_Media)
                    finalLayout_media.setVisibility(View.GONE);


                finalLayout_voice_call.setVisibility(View.GONE);
                finalLayout_notify.setVisibility(View.GONE);
                finalLayout_ringer.setVisibility(View.GONE);
                finalLayout_alaram.setVisibility(View.GONE);


                ImageView btnShowRows = finalLayout_arrow.findViewById(R.id.img_ar);

                final View voiceCallView = finalLayout_voice_call;
                final View notifyView = finalLayout_notify;
                final View ringerView = finalLayout_ringer;
                final View alarmView = finalLayout_alaram;


                btnShowRows.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (on != true) {
                            if (customize_VoiceCall)
                                voiceCallView.setVisibility(View.VISIBLE);
                            if (customize_Notification)
                                notifyView.setVisibility(View.VISIBLE);
                            if (customize_Ringer)
                                ringerView.setVisibility(View.VISIBLE);
                            if (customize_Alarm)
                                alarmView.setVisibility(View.VISIBLE);
                            on = true;
                        } else {

                            if (customize_VoiceCall)
                                voiceCallView.setVisibility(View.GONE);
                            if (customize_Notification)
                                notifyView.setVisibility(View.GONE);
                            if (customize_Ringer)
                                ringerView.setVisibility(View.GONE);
                            if (customize_Alarm)
                                alarmView.setVisibility(View.GONE);
                            on = false;
                        }
                    }
                });

                if (Status_top == 0) {
                    btnShowRows.setImageResource(items[0][1]);
                } else {
                    btnShowRows.setImageResource(items[0][0]);
                }

                txtAlarm = finalLayout_alaram.findViewById(R.id.txtAlarm);
                txtBarMedia = finalLayout_media.findViewById(R.id.txtMedia);
                txtnotification = finalLayout_notify.findViewById(R.id.txtNotification);
                txtringer = finalLayout_ringer.findViewById(R.id.txtRinger);
                txtvoiceca = finalLayout_voice_call.findViewById(R.id.txtVoiceCall);

                setcardbackground(R.drawable.bg);


            } else if (type == 10 || type == 11) {

                // Types 10 and 11 vertical: rows from the horeight set, with the arrow from items
                // row 3 for type 11 or row 1 for type 10.
                finalLayout_alaram = inflater2.inflate(R.layout.horeightlinearlayoutalram, layout, false);
                finalLayout_arrow = inflater2.inflate(R.layout.horsevlayoutarow, layout, false);
                finalLayout_media = inflater2.inflate(R.layout.horeightlayoutmedia, layout, false);
                finalLayout_notify = inflater2.inflate(R.layout.horeightlinearlayoutnotification, layout, false);
                finalLayout_ringer = inflater2.inflate(R.layout.horeightlinearlayoutringer, layout, false);
                finalLayout_voice_call = inflater2.inflate(R.layout.horeightlayoutvoicecalll, layout, false);

                if (!customize_Media)
                    finalLayout_media.setVisibility(View.GONE);


                finalLayout_voice_call.setVisibility(View.GONE);
                finalLayout_notify.setVisibility(View.GONE);
                finalLayout_ringer.setVisibility(View.GONE);
                finalLayout_alaram.setVisibility(View.GONE);


                ImageView btnShowRows = finalLayout_arrow.findViewById(R.id.img_ar);

                final View voiceCallView = finalLayout_voice_call;
                final View notifyView = finalLayout_notify;
                final View ringerView = finalLayout_ringer;
                final View alarmView = finalLayout_alaram;


                btnShowRows.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (on != true) {

                            if (customize_VoiceCall)
                                voiceCallView.setVisibility(View.VISIBLE);
                            if (customize_Notification)
                                notifyView.setVisibility(View.VISIBLE);
                            if (customize_Ringer)
                                ringerView.setVisibility(View.VISIBLE);
                            if (customize_Alarm)
                                alarmView.setVisibility(View.VISIBLE);
                            on = true;
                        } else {

                            voiceCallView.setVisibility(View.GONE);
                            notifyView.setVisibility(View.GONE);
                            ringerView.setVisibility(View.GONE);
                            alarmView.setVisibility(View.GONE);
                            on = false;
                        }
                    }
                });


                if (Status_top == 0) {
                    if (type == 11) {
                        btnShowRows.setImageResource(items[3][1]);
                    } else {
                        btnShowRows.setImageResource(items[1][1]);
                    }
                } else {
                    if (type == 11) {
                        btnShowRows.setImageResource(items[3][0]);
                    } else {
                        btnShowRows.setImageResource(items[1][0]);
                    }
                }

                setcardbackground(R.drawable.bg);

            } else if (type == 7) {

                // Type 7 vertical also gives the crd_up card the b_white background, using the
                // older setter before Jelly Bean, where setBackground is not available.
                finalLayout_alaram = inflater2.inflate(R.layout.horsevlinearlayoutalram, layout, false);
                finalLayout_arrow = inflater2.inflate(R.layout.horsevlayoutarow, layout, false);
                finalLayout_media = inflater2.inflate(R.layout.horsevlayoutmedia, layout, false);
                finalLayout_notify = inflater2.inflate(R.layout.horsevlinearlayoutnotification, layout, false);
                finalLayout_ringer = inflater2.inflate(R.layout.horsevlinearlayoutringer, layout, false);
                finalLayout_voice_call = inflater2.inflate(R.layout.horsevenlayoutvoicecalll, layout, false);

                if (!customize_Media)
                    finalLayout_media.setVisibility(View.GONE);

                finalLayout_voice_call.setVisibility(View.GONE);
                finalLayout_notify.setVisibility(View.GONE);
                finalLayout_ringer.setVisibility(View.GONE);
                finalLayout_alaram.setVisibility(View.GONE);


                ImageView btnShowRows = finalLayout_arrow.findViewById(R.id.img_ar);

                final View voiceCallView = finalLayout_voice_call;
                final View notifyView = finalLayout_notify;
                final View ringerView = finalLayout_ringer;
                final View alarmView = finalLayout_alaram;


                btnShowRows.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (on != true) {

                            if (customize_VoiceCall)
                                voiceCallView.setVisibility(View.VISIBLE);
                            if (customize_Notification)
                                notifyView.setVisibility(View.VISIBLE);
                            if (customize_Ringer)
                                ringerView.setVisibility(View.VISIBLE);
                            if (customize_Alarm)
                                alarmView.setVisibility(View.VISIBLE);
                            on = true;
                        } else {

                            if (customize_VoiceCall)
                                voiceCallView.setVisibility(View.GONE);
                            if (customize_Notification)
                                notifyView.setVisibility(View.GONE);
                            if (customize_Ringer)
                                ringerView.setVisibility(View.GONE);
                            if (customize_Alarm)
                                alarmView.setVisibility(View.GONE);
                            on = false;
                        }
                    }
                });

                if (Status_top == 0) {
                    btnShowRows.setImageResource(items[2][1]);
                } else {
                    btnShowRows.setImageResource(items[2][0]);
                }

                CardView cardView_up = mFloatingWidgetView.findViewById(R.id.crd_up);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    cardView_up.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.b_white));
                } else {
                    cardView_up.setBackground(ContextCompat.getDrawable(this, R.drawable.b_white));
                }
                setcardbackground(R.drawable.bg);

            } else {
                // Remaining vertical types share the horlinearlayout rows; types 8, 0, 3, 13 and
                // 14 take items row 2, type 6 row 1 and all others row 0.
                finalLayout_alaram = inflater2.inflate(R.layout.horlinearlayoutalram, layout, false);
                finalLayout_arrow = inflater2.inflate(R.layout.horlayoutarow, layout, false);
                finalLayout_media = inflater2.inflate(R.layout.horlayoutmedia, layout, false);
                finalLayout_notify = inflater2.inflate(R.layout.horlinearlayoutnotification, layout, false);
                finalLayout_ringer = inflater2.inflate(R.layout.horlinearlayoutringer, layout, false);
                finalLayout_voice_call = inflater2.inflate(R.layout.horlayoutvoicecalll, layout, false);

                ImageView btnShowRows = finalLayout_arrow.findViewById(R.id.img_ar);

                if (!customize_Media)
                    finalLayout_media.setVisibility(View.GONE);
                finalLayout_voice_call.setVisibility(View.GONE);
                finalLayout_notify.setVisibility(View.GONE);
                finalLayout_ringer.setVisibility(View.GONE);
                finalLayout_alaram.setVisibility(View.GONE);

                final View voiceCallView = finalLayout_voice_call;
                final View notifyView = finalLayout_notify;
                final View ringerView = finalLayout_ringer;
                final View alarmView = finalLayout_alaram;

                btnShowRows.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        if (on != true) {

                            if (customize_VoiceCall)
                                voiceCallView.setVisibility(View.VISIBLE);
                            if (customize_Notification)
                                notifyView.setVisibility(View.VISIBLE);
                            if (customize_Ringer)
                                ringerView.setVisibility(View.VISIBLE);
                            if (customize_Alarm)
                                alarmView.setVisibility(View.VISIBLE);
                            on = true;
                        } else {

                            if (customize_VoiceCall)
                                voiceCallView.setVisibility(View.GONE);
                            if (customize_Notification)
                                notifyView.setVisibility(View.GONE);
                            if (customize_Ringer)
                                ringerView.setVisibility(View.GONE);
                            if (customize_Alarm)
                                alarmView.setVisibility(View.GONE);
                            on = false;
                        }
                    }
                });


                if (Status_top == 0) {

                    if (type == 8 || type == 0) {
                        btnShowRows.setImageResource(items[2][1]);
                    } else if (type == 6) {
                        btnShowRows.setImageResource(items[1][1]);
                    } else if (type == 3 || type == 13 || type == 14) {
                        btnShowRows.setImageResource(items[2][1]);

                        setcardbackground(R.drawable.b_m);

                    } else {

                        btnShowRows.setImageResource(items[0][1]);
                    }

                } else {

                    if (type == 8 || type == 0) {
                        btnShowRows.setImageResource(items[2][0]);


                    } else if (type == 6) {
                        btnShowRows.setImageResource(items[1][0]);
                    } else if (type == 3 || type == 13 || type == 14) {
                        btnShowRows.setImageResource(items[2][0]);

                        setcardbackground(R.drawable.b_m);


                    } else {

                        btnShowRows.setImageResource(items[0][0]);
                    }
                }

                setcardbackground(R.drawable.bg);
            }

        }

        // Order of the sliders depends on whether the arrow sits on top or at the bottom
        layout.removeAllViews();
        // Status_top 0 gives media, arrow, alarm, notification, ringer, voice call; otherwise
        // notification, ringer, voice call, alarm, arrow, media. Either way the arrow sits next to
        // the media row at one end.
        if (Status_top == 0) {
            layout.addView(finalLayout_media);
            if (finalLayout_arrow != null)
                layout.addView(finalLayout_arrow);
            if (finalLayout_alaram != null)
                layout.addView(finalLayout_alaram);
            layout.addView(finalLayout_notify);
            layout.addView(finalLayout_ringer);
            layout.addView(finalLayout_voice_call);
            setcardbackground(R.drawable.bg);
        } else {
            layout.addView(finalLayout_notify);
            layout.addView(finalLayout_ringer);
            layout.addView(finalLayout_voice_call);
            layout.addView(finalLayout_alaram);
            layout.addView(finalLayout_arrow);
            layout.addView(finalLayout_media);
            setcardbackground(R.drawable.bg);
        }

        LinearLayout bottomLayout_alaram;
        LinearLayout topLayout_alaram, bottomLayout_media = null, bottomLayout_notify = null, bottomLayout_ringer = null, bottomLayout_voice_call = null;


        // Every row layout must provide an up and a dwn container; icons go into dwn and, for type
        // 2, text layouts into up.
        topLayout_alaram = finalLayout_alaram.findViewById(R.id.up);
        LinearLayout topLayout_media_go = finalLayout_media.findViewById(R.id.up);
        LinearLayout topLayout_notify = finalLayout_notify.findViewById(R.id.up);
        LinearLayout topLayout_ringer = finalLayout_ringer.findViewById(R.id.up);
        LinearLayout topLayout_voice_call = finalLayout_voice_call.findViewById(R.id.up);


        bottomLayout_alaram = finalLayout_alaram.findViewById(R.id.dwn);
        bottomLayout_media = finalLayout_media.findViewById(R.id.dwn);
        bottomLayout_notify = finalLayout_notify.findViewById(R.id.dwn);
        bottomLayout_ringer = finalLayout_ringer.findViewById(R.id.dwn);
        bottomLayout_voice_call = finalLayout_voice_call.findViewById(R.id.dwn);


        // Icons are inflated against each bottom container so they get its layout parameters, and
        // are attached further down once the type-2 choice is known.
        View view_alaram = inflater2.inflate(R.layout.linearlayoutimagealram, bottomLayout_alaram, false);
        View view_media = inflater2.inflate(R.layout.linearlayoutimagemedia, bottomLayout_media, false);
        View view_notify = inflater2.inflate(R.layout.linearlayoutimagenotification, bottomLayout_notify, false);
        View view_ringer = inflater2.inflate(R.layout.linearlayoutimageringer, bottomLayout_ringer, false);
        View view_voice_call = inflater2.inflate(R.layout.linearlayoutimagevoicecalll, bottomLayout_voice_call, false);


        ImageView ImageAlarm = view_alaram.findViewById(R.id.ImageAlarm);
        ImageView ImageMedia = view_media.findViewById(R.id.ImageMedia);
        ImageView ImageNotification = view_notify.findViewById(R.id.ImageNotification);
        ImageView ImageRinger = view_ringer.findViewById(R.id.ImageRinger);
        ImageView ImageVoiceCall = view_voice_call.findViewById(R.id.ImageVoiceCall);

        // Types 10 and 11 use the gray icon set, all others the standard one.
        if (type == 10 || type == 11) {

            ImageAlarm.setImageResource(R.drawable.img_alram_gray);
            ImageMedia.setImageResource(R.drawable.img_media_gray);
            ImageNotification.setImageResource(R.drawable.img_notify_garay);
            ImageRinger.setImageResource(R.drawable.image_ringer_gray);
            ImageVoiceCall.setImageResource(R.drawable.voice_call_gray);

        } else {

            ImageAlarm.setImageResource(R.drawable.img_alaram);
            ImageMedia.setImageResource(R.drawable.image_media);
            ImageNotification.setImageResource(R.drawable.img_notify);
            ImageRinger.setImageResource(R.drawable.image_ringer);
            ImageVoiceCall.setImageResource(R.drawable.voice_call);

        }


        // Type 5 hides the media row, tints every icon with clrfive, and lets the croller dial
        // drive the media bar.
        if (type == 5) {
            finalLayout_media.setVisibility(View.GONE);

            int color = getResources().getColor(R.color.clrfive);
            ImageAlarm.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ImageMedia.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ImageNotification.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ImageRinger.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ImageVoiceCall.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);


            SeekBar SeekBarMedia = mFloatingWidgetView.findViewById(R.id.SeekBarMedia);

            final Croller croller = mFloatingWidgetView.findViewById(R.id.croller);
            // The dial sets the bar's progress, which fires the change listener attached by
            // seekbarData later in this method and so sets the music volume. setProgress clamps to
            // the bar's max, so with a max of 15 a dial value of 40 yields 15.
            croller.setOnProgressChangedListener(new Croller.onProgressChangedListener() {

                @Override
                public void onProgressChanged(int i) {
                    SeekBarMedia.setProgress(i);
                }
            });


        }


        // Type 4 repeats the type-5 setup with new_color; the standard icon images are set again
        // first so the tint falls on them.
        if (type == 4) {
            finalLayout_media.setVisibility(View.GONE);

            int color = getResources().getColor(R.color.new_color);


            ImageAlarm.setImageResource(R.drawable.img_alaram);
            ImageMedia.setImageResource(R.drawable.image_media);
            ImageNotification.setImageResource(R.drawable.img_notify);
            ImageRinger.setImageResource(R.drawable.image_ringer);
            ImageVoiceCall.setImageResource(R.drawable.voice_call);


            ImageAlarm.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ImageMedia.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ImageNotification.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ImageRinger.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            ImageVoiceCall.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);


            SeekBar SeekBarMedia = mFloatingWidgetView.findViewById(R.id.SeekBarMedia);

            final Croller croller = mFloatingWidgetView.findViewById(R.id.croller);

            croller.setOnProgressChangedListener(new Croller.onProgressChangedListener() {

                @Override
                public void onProgressChanged(int i) {
                    SeekBarMedia.setProgress(i);
                }
            });
        }


        // Type 3 keeps the icon views but takes them out of the layout with GONE.
        if (type == 3) {
            view_alaram.findViewById(R.id.ImageAlarm).setVisibility(View.GONE);
            view_media.findViewById(R.id.ImageMedia).setVisibility(View.GONE);
            view_notify.findViewById(R.id.ImageNotification).setVisibility(View.GONE);
            view_ringer.findViewById(R.id.ImageRinger).setVisibility(View.GONE);
            view_voice_call.findViewById(R.id.ImageVoiceCall).setVisibility(View.GONE);
        }


        // Type 2 swaps the standard icons for the *3 icon layouts and fills each up container with
        // a text layout, whose labels are the ones seekbarData updates.
        if (type == 2) {
            View view_alaram3 = inflater2.inflate(R.layout.linearlayoutimagealram3, bottomLayout_alaram, false);
            View view_media3 = inflater2.inflate(R.layout.linearlayoutimagemedia3, bottomLayout_media, false);
            View view_notify3 = inflater2.inflate(R.layout.linearlayoutimagenotification3, bottomLayout_notify, false);
            View view_ringer3 = inflater2.inflate(R.layout.linearlayoutimageringer3, bottomLayout_ringer, false);
            View view_voice_call3 = inflater2.inflate(R.layout.linearlayoutimagevoicecal3, bottomLayout_voice_call, false);


            ImageView ImageAlarm3 = view_alaram3.findViewById(R.id.ImageAlarm);
            ImageView ImageMedia3 = view_media3.findViewById(R.id.ImageMedia);
            ImageView ImageNotification3 = view_notify3.findViewById(R.id.ImageNotification);
            ImageView ImageRinger3 = view_ringer3.findViewById(R.id.ImageRinger);
            ImageView ImageVoiceCall3 = view_voice_call3.findViewById(R.id.ImageVoiceCall);

            ImageNotification3.setImageResource(R.drawable.img_notify);
            ImageRinger3.setImageResource(R.drawable.image_ringer);
            ImageAlarm3.setImageResource(R.drawable.img_alaram);
            ImageMedia3.setImageResource(R.drawable.image_media);
            ImageVoiceCall3.setImageResource(R.drawable.voice_call);

            bottomLayout_alaram.removeAllViews();
            bottomLayout_alaram.addView(view_alaram3);
            bottomLayout_media.removeAllViews();
            bottomLayout_media.addView(view_media3);
            bottomLayout_notify.removeAllViews();
            bottomLayout_notify.addView(view_notify3);
            bottomLayout_ringer.removeAllViews();
            bottomLayout_ringer.addView(view_ringer3);
            bottomLayout_voice_call.removeAllViews();
            bottomLayout_voice_call.addView(view_voice_call3);


            topLayout_alaram = finalLayout_alaram.findViewById(R.id.up);
            topLayout_media_go = finalLayout_media.findViewById(R.id.up);
            topLayout_notify = finalLayout_notify.findViewById(R.id.up);
            topLayout_ringer = finalLayout_ringer.findViewById(R.id.up);
            topLayout_voice_call = finalLayout_voice_call.findViewById(R.id.up);


            View view_alaram2 = inflater2.inflate(R.layout.linearlayouttxtalram3, topLayout_alaram, false);
            View view_media2 = inflater2.inflate(R.layout.linearlayouttxtmedia3, topLayout_media_go, false);
            View view_notify2 = inflater2.inflate(R.layout.linearlayouttxtnotification3, topLayout_notify, false);
            View view_ringer2 = inflater2.inflate(R.layout.linearlayouttxtringer3, topLayout_ringer, false);
            View view_voice_call2 = inflater2.inflate(R.layout.linearlayouttxtvoicecal3, topLayout_voice_call, false);

            txtAlarm = view_alaram2.findViewById(R.id.txtAlarm);
            txtBarMedia = view_media2.findViewById(R.id.txtMedia);
            txtnotification = view_notify2.findViewById(R.id.txtNotification);
            txtringer = view_ringer2.findViewById(R.id.txtRinger);
            txtvoiceca = view_voice_call2.findViewById(R.id.txtVoiceCall);

            topLayout_alaram.removeAllViews();
            topLayout_alaram.addView(view_alaram2);
            topLayout_media_go.removeAllViews();
            topLayout_media_go.addView(view_media2);
            topLayout_notify.removeAllViews();
            topLayout_notify.addView(view_notify2);
            topLayout_ringer.removeAllViews();
            topLayout_ringer.addView(view_ringer2);
            topLayout_voice_call.removeAllViews();
            topLayout_voice_call.addView(view_voice_call2);


        } else {

            // All other types attach the standard icons, replacing whatever the dwn containers
            // held.
            bottomLayout_alaram.removeAllViews();
            bottomLayout_alaram.addView(view_alaram);
            bottomLayout_media.removeAllViews();
            bottomLayout_media.addView(view_media);
            bottomLayout_notify.removeAllViews();
            bottomLayout_notify.addView(view_notify);
            bottomLayout_ringer.removeAllViews();
            bottomLayout_ringer.addView(view_ringer);
            bottomLayout_voice_call.removeAllViews();
            bottomLayout_voice_call.addView(view_voice_call);

        }

        // Bars are found by id anywhere under mFloatingWidgetView, so the first view with each id
        // is the one bound; a new observer per stream is created on every build.
        mediaControl = mFloatingWidgetView.findViewById(R.id.SeekBarMedia);
        mAudioVolumeObserverMedia = new AudioVolumeObserver(this);

        ringerControl = mFloatingWidgetView.findViewById(R.id.SeekBarRinger);
        mAudioVolumeObserverRinger = new AudioVolumeObserver(this);

        alarmControl = mFloatingWidgetView.findViewById(R.id.SeekBarAlarm);
        mAudioVolumeObserverAlarm = new AudioVolumeObserver(this);

        voiceCallControl = mFloatingWidgetView.findViewById(R.id.SeekBarVoiceCall);
        mAudioVolumeObserverVoiceCall = new AudioVolumeObserver(this);

        notificationControl = mFloatingWidgetView.findViewById(R.id.SeekBarNotification);
        mAudioVolumeObserverNotification = new AudioVolumeObserver(this);

        // Only types 2 and 12 bound labels above, so only they pass them; the three-argument form
        // passes null and skips text updates.
        if (type == 2 || type == 12 ) {
            seekbarData(mediaControl, AudioManager.STREAM_MUSIC, mAudioVolumeObserverMedia, txtBarMedia);
            seekbarData(ringerControl, AudioManager.STREAM_RING, mAudioVolumeObserverRinger, txtringer);
            seekbarData(alarmControl, AudioManager.STREAM_ALARM, mAudioVolumeObserverAlarm, txtAlarm);
            seekbarData(voiceCallControl, AudioManager.STREAM_VOICE_CALL, mAudioVolumeObserverVoiceCall, txtvoiceca);
            seekbarData(notificationControl, AudioManager.STREAM_NOTIFICATION, mAudioVolumeObserverNotification, txtnotification);
        } else {
            seekbarData(mediaControl, AudioManager.STREAM_MUSIC, mAudioVolumeObserverMedia);
            seekbarData(ringerControl, AudioManager.STREAM_RING, mAudioVolumeObserverRinger);
            seekbarData(alarmControl, AudioManager.STREAM_ALARM, mAudioVolumeObserverAlarm);
            seekbarData(voiceCallControl, AudioManager.STREAM_VOICE_CALL, mAudioVolumeObserverVoiceCall);
            seekbarData(notificationControl, AudioManager.STREAM_NOTIFICATION, mAudioVolumeObserverNotification);
        }

        // Style 100 shows one rotator at a time: seekbarSelections entries "1" to "5" enable
        // media, ringer, alarm, voice call and notification, and an empty set falls back to media.
        if (style == 100) {
            enabledSeekbarRotators = new ArrayList<>();
            if (seekbarSelections.contains("1"))
                enabledSeekbarRotators.add(R.id.SeekBarRotatorMedia);
            if (seekbarSelections.contains("2"))
                enabledSeekbarRotators.add(R.id.SeekBarRotatorRinger);
            if (seekbarSelections.contains("3"))
                enabledSeekbarRotators.add(R.id.SeekBarRotatorAlarm);
            if (seekbarSelections.contains("5"))
                enabledSeekbarRotators.add(R.id.SeekBarRotatorNotification);
            if (seekbarSelections.contains("4"))
                enabledSeekbarRotators.add(R.id.SeekBarRotatorVoiceCall);
            //Default media slider
            if (seekbarSelections.isEmpty())
                enabledSeekbarRotators.add(R.id.SeekBarRotatorMedia);


            // The first id in check order becomes visible, so media wins whenever it is enabled.
            currentSeekbarVisible = (int) enabledSeekbarRotators.get(0);
            ImageStreamShared = mFloatingWidgetView.findViewById(R.id.ImageStreamShared);
            seekbarPStyleVisibility(currentSeekbarVisible);
        } else {

            // Every other style paints the bars by type; the preferences are fetched again and
            // Status_gradient read so the current gradient setting applies.
            isUp = false;
            sharedpreferences = getSharedPreferences("default_theme", Context.MODE_PRIVATE);
            gradient_on = Objects.requireNonNull(sharedpreferences.getInt("Status_gradient", 0));

            // Type 12: fill and track come from list entry 12, with the custom gradient replacing
            // one of them when gradients are on.
            if (type == 12) {

                int seekbar_col[][] = list.get(12);

                Drawable thumpImage[] = new Drawable[5];
                LayerDrawable layerDrawables[] = new LayerDrawable[5];
                Drawable progressDrawables[] = new Drawable[5];
                Drawable newProgressD[] = new Drawable[5];
                GradientDrawable gradientDrawablesPro[] = new GradientDrawable[5];
                GradientDrawable progShapeDrawable[] = new GradientDrawable[5];

                // The custom colors are loaded only when gradients are on, leaving gradientColors
                // untouched otherwise.
                if (gradient_on == 1) {
                    loadArray();
                    gradientColors = convertIntegers(clr_list);
                }

                // Five separate drawable sets are built, one per bar, since a Drawable carries one
                // level and one set of bounds; a shared instance would draw every bar with the
                // same fill.
                for (int i = 0; i < 5; i++) {
                    //thumb color

                    thumpImage[i] = ContextCompat.getDrawable(this, thumb[type]);

                    //progress

                    if (gradient_on == 1) {
                        // Slider_pos 0 puts the gradient on the fill and palette row 1 on the
                        // track; any other value swaps them.
                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);

                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

                        }
                    } else {

                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);

                        }
                    }

                    // Both layers get the same corner radius so the fill's rounded end lines up
                    // with the track.
                    gradientDrawablesPro[i].setCornerRadius(seekbar_radius);
                    progShapeDrawable[i].setCornerRadius(seekbar_radius);

                    newProgressD[i] = progShapeDrawable[i];
                    // The ScaleDrawable scales the fill's width by its level and leaves the height
                    // unscaled (-1); ProgressBar sets that level to progress over max times 10000,
                    // so progress 5 of max 15 gives level 3333 and a fill one third as wide,
                    // anchored at the start.
                    progressDrawables[i] = new ScaleDrawable(gradientDrawablesPro[i], Gravity.START, 1, -1);


                    // Layer 0, the track, is drawn first and the scaled fill over it.
                    layerDrawables[i] = new LayerDrawable(new Drawable[]{newProgressD[i], progressDrawables[i]});

                    // The ids let ProgressBar find its layers; the track carries the
                    // secondary-progress id, and a plain GradientDrawable ignores its level, so it
                    // is drawn at full length under the fill.
                    layerDrawables[i].setId(0, android.R.id.secondaryProgress);
                    layerDrawables[i].setId(1, android.R.id.progress);


                }

                // Type 12 bars are 10 pixels thicker than the stored value: with defaults, 450
                // long and 70 thick. One params object serves all five bars, so they share that
                // size.
                LinearLayout.LayoutParams rh = new LinearLayout.LayoutParams(seekbar_height, seekbar_thick + 10);


                voiceCallControl.setLayoutParams(rh);
                mediaControl.setLayoutParams(rh);
                notificationControl.setLayoutParams(rh);
                ringerControl.setLayoutParams(rh);
                alarmControl.setLayoutParams(rh);


                // Drawable sets are dealt as ringer 3, voice call 0, media 1, alarm 2,
                // notification 4 for progress, with thumbs 0 to 4 in ringer, voice call, media,
                // alarm, notification order; the sets here are built alike, so the mapping matters
                // only where sets differ.
                ringerControl.setProgressDrawable(layerDrawables[3]);
                ringerControl.setThumb(thumpImage[0]);

                voiceCallControl.setProgressDrawable(layerDrawables[0]);
                voiceCallControl.setThumb(thumpImage[1]);

                mediaControl.setProgressDrawable(layerDrawables[1]);
                mediaControl.setThumb(thumpImage[2]);

                alarmControl.setProgressDrawable(layerDrawables[2]);
                alarmControl.setThumb(thumpImage[3]);

                notificationControl.setProgressDrawable(layerDrawables[4]);
                notificationControl.setThumb(thumpImage[4]);

            }

            // Type 11 repeats the type-12 build on list entry 11 with the stored thickness
            // unchanged.
            if (type == 11) {

                int seekbar_col[][] = list.get(11);

                Drawable thumpImage[] = new Drawable[5];
                LayerDrawable layerDrawables[] = new LayerDrawable[5];
                Drawable progressDrawables[] = new Drawable[5];
                Drawable newProgressD[] = new Drawable[5];
                GradientDrawable gradientDrawablesPro[] = new GradientDrawable[5];
                GradientDrawable progShapeDrawable[] = new GradientDrawable[5];


                if (gradient_on == 1) {
                    loadArray();
                    gradientColors = convertIntegers(clr_list);
                }

                for (int i = 0; i < 5; i++) {
                    //thumb color

                    thumpImage[i] = ContextCompat.getDrawable(this, thumb[type]);
                    thumpImage[i] = ContextCompat.getDrawable(this, thumb[type]);


                    //progress

                    if (gradient_on == 1) {
                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);

                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

                        }
                    } else {

                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);

                        }
                    }

                    gradientDrawablesPro[i].setCornerRadius(seekbar_radius);
                    progShapeDrawable[i].setCornerRadius(seekbar_radius);

                    newProgressD[i] = progShapeDrawable[i];
                    progressDrawables[i] = new ScaleDrawable(gradientDrawablesPro[i], Gravity.START, 1, -1);


                    layerDrawables[i] = new LayerDrawable(new Drawable[]{newProgressD[i], progressDrawables[i]});

                    layerDrawables[i].setId(0, android.R.id.secondaryProgress);
                    layerDrawables[i].setId(1, android.R.id.progress);


                }

                LinearLayout.LayoutParams rh = new LinearLayout.LayoutParams(seekbar_height, seekbar_thick);


                voiceCallControl.setLayoutParams(rh);
                mediaControl.setLayoutParams(rh);
                notificationControl.setLayoutParams(rh);
                ringerControl.setLayoutParams(rh);
                alarmControl.setLayoutParams(rh);


                ringerControl.setProgressDrawable(layerDrawables[3]);
                ringerControl.setThumb(thumpImage[0]);

                voiceCallControl.setProgressDrawable(layerDrawables[0]);
                voiceCallControl.setThumb(thumpImage[1]);

                mediaControl.setProgressDrawable(layerDrawables[1]);
                mediaControl.setThumb(thumpImage[2]);

                alarmControl.setProgressDrawable(layerDrawables[2]);
                alarmControl.setThumb(thumpImage[3]);

                notificationControl.setProgressDrawable(layerDrawables[4]);
                notificationControl.setThumb(thumpImage[4]);
            }

            // Type 10: the same build on list entry 10, whose colors equal those of entry 9.
            if (type == 10) {

                int seekbar_col[][] = list.get(10);

                Drawable thumpImage[] = new Drawable[5];
                LayerDrawable layerDrawables[] = new LayerDrawable[5];
                Drawable progressDrawables[] = new Drawable[5];
                Drawable newProgressD[] = new Drawable[5];
                GradientDrawable gradientDrawablesPro[] = new GradientDrawable[5];
                GradientDrawable progShapeDrawable[] = new GradientDrawable[5];


                if (gradient_on == 1) {
                    loadArray();
                    gradientColors = convertIntegers(clr_list);
                }

                for (int i = 0; i < 5; i++) {
                    //thumb color

                    thumpImage[i] = ContextCompat.getDrawable(this, thumb[type]);
                    thumpImage[i] = ContextCompat.getDrawable(this, thumb[type]);


                    //progress

                    if (gradient_on == 1) {
                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);

                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

                        }
                    } else {

                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);

                        }
                    }

                    gradientDrawablesPro[i].setCornerRadius(seekbar_radius);
                    progShapeDrawable[i].setCornerRadius(seekbar_radius);

                    newProgressD[i] = progShapeDrawable[i];
                    progressDrawables[i] = new ScaleDrawable(gradientDrawablesPro[i], Gravity.START, 1, -1);


                    layerDrawables[i] = new LayerDrawable(new Drawable[]{newProgressD[i], progressDrawables[i]});

                    layerDrawables[i].setId(0, android.R.id.secondaryProgress);
                    layerDrawables[i].setId(1, android.R.id.progress);


                }

                LinearLayout.LayoutParams rh = new LinearLayout.LayoutParams(seekbar_height, seekbar_thick);


                voiceCallControl.setLayoutParams(rh);
                mediaControl.setLayoutParams(rh);
                notificationControl.setLayoutParams(rh);
                ringerControl.setLayoutParams(rh);
                alarmControl.setLayoutParams(rh);


                ringerControl.setProgressDrawable(layerDrawables[3]);
                ringerControl.setThumb(thumpImage[0]);

                voiceCallControl.setProgressDrawable(layerDrawables[0]);
                voiceCallControl.setThumb(thumpImage[1]);

                mediaControl.setProgressDrawable(layerDrawables[1]);
                mediaControl.setThumb(thumpImage[2]);

                alarmControl.setProgressDrawable(layerDrawables[2]);
                alarmControl.setThumb(thumpImage[3]);

                notificationControl.setProgressDrawable(layerDrawables[4]);
                notificationControl.setThumb(thumpImage[4]);


            }

            // Type 9: the same build on list entry 9 with thumb entry 9.
            if (type == 9) {

                int seekbar_col[][] = list.get(9);

                Drawable thumpImage[] = new Drawable[5];
                LayerDrawable layerDrawables[] = new LayerDrawable[5];
                Drawable progressDrawables[] = new Drawable[5];
                Drawable newProgressD[] = new Drawable[5];
                GradientDrawable gradientDrawablesPro[] = new GradientDrawable[5];
                GradientDrawable progShapeDrawable[] = new GradientDrawable[5];


                if (gradient_on == 1) {
                    loadArray();
                    gradientColors = convertIntegers(clr_list);
                }

                for (int i = 0; i < 5; i++) {
                    //thumb color

                    thumpImage[i] = ContextCompat.getDrawable(this, thumb[type]);


                    //progress

                    if (gradient_on == 1) {
                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);

                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

                        }
                    } else {

                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);

                        }
                    }

                    gradientDrawablesPro[i].setCornerRadius(seekbar_radius);
                    progShapeDrawable[i].setCornerRadius(seekbar_radius);

                    newProgressD[i] = progShapeDrawable[i];
                    progressDrawables[i] = new ScaleDrawable(gradientDrawablesPro[i], Gravity.START, 1, -1);


                    layerDrawables[i] = new LayerDrawable(new Drawable[]{newProgressD[i], progressDrawables[i]});

                    layerDrawables[i].setId(0, android.R.id.secondaryProgress);
                    layerDrawables[i].setId(1, android.R.id.progress);


                }

                LinearLayout.LayoutParams rh = new LinearLayout.LayoutParams(seekbar_height, seekbar_thick);


                voiceCallControl.setLayoutParams(rh);
                mediaControl.setLayoutParams(rh);
                notificationControl.setLayoutParams(rh);
                ringerControl.setLayoutParams(rh);
                alarmControl.setLayoutParams(rh);


                ringerControl.setProgressDrawable(layerDrawables[3]);
                ringerControl.setThumb(thumpImage[0]);

                voiceCallControl.setProgressDrawable(layerDrawables[0]);
                voiceCallControl.setThumb(thumpImage[1]);

                mediaControl.setProgressDrawable(layerDrawables[1]);
                mediaControl.setThumb(thumpImage[2]);

                alarmControl.setProgressDrawable(layerDrawables[2]);
                alarmControl.setThumb(thumpImage[3]);

                notificationControl.setProgressDrawable(layerDrawables[4]);
                notificationControl.setThumb(thumpImage[4]);


            }

            // Type 8: the same build on list entry 8, whose rows each repeat one color, so the
            // fill and track are flat.
            if (type == 8) {

                int seekbar_col[][] = list.get(8);

                Drawable thumpImage[] = new Drawable[5];
                LayerDrawable layerDrawables[] = new LayerDrawable[5];
                Drawable progressDrawables[] = new Drawable[5];
                Drawable newProgressD[] = new Drawable[5];
                GradientDrawable gradientDrawablesPro[] = new GradientDrawable[5];
                GradientDrawable progShapeDrawable[] = new GradientDrawable[5];


                if (gradient_on == 1) {
                    loadArray();
                    gradientColors = convertIntegers(clr_list);
                }

                for (int i = 0; i < 5; i++) {
                    //thumb color

                    thumpImage[i] = ContextCompat.getDrawable(this, thumb[type]);


                    //progress

                    if (gradient_on == 1) {
                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);

                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

                        }
                    } else {

                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);

                        }
                    }

                    gradientDrawablesPro[i].setCornerRadius(seekbar_radius);
                    progShapeDrawable[i].setCornerRadius(seekbar_radius);

                    newProgressD[i] = progShapeDrawable[i];
                    progressDrawables[i] = new ScaleDrawable(gradientDrawablesPro[i], Gravity.START, 1, -1);


                    layerDrawables[i] = new LayerDrawable(new Drawable[]{newProgressD[i], progressDrawables[i]});

                    layerDrawables[i].setId(0, android.R.id.secondaryProgress);
                    layerDrawables[i].setId(1, android.R.id.progress);


                }

                LinearLayout.LayoutParams rh = new LinearLayout.LayoutParams(seekbar_height, seekbar_thick);


                voiceCallControl.setLayoutParams(rh);
                mediaControl.setLayoutParams(rh);
                notificationControl.setLayoutParams(rh);
                ringerControl.setLayoutParams(rh);
                alarmControl.setLayoutParams(rh);


                ringerControl.setProgressDrawable(layerDrawables[3]);
                ringerControl.setThumb(thumpImage[0]);

                voiceCallControl.setProgressDrawable(layerDrawables[0]);
                voiceCallControl.setThumb(thumpImage[1]);

                mediaControl.setProgressDrawable(layerDrawables[1]);
                mediaControl.setThumb(thumpImage[2]);

                alarmControl.setProgressDrawable(layerDrawables[2]);
                alarmControl.setThumb(thumpImage[3]);

                notificationControl.setProgressDrawable(layerDrawables[4]);
                notificationControl.setThumb(thumpImage[4]);


            }

            // Type 7 swaps the roles of its palette rows: with gradients on, the custom colors
            // pair with row 0 instead of row 1, and without gradients Slider_pos 0 puts row 1 on
            // the fill and row 0 on the track.
            if (type == 7) {

                int seekbar_col[][] = list.get(7);

                Drawable thumpImage[] = new Drawable[5];
                LayerDrawable layerDrawables[] = new LayerDrawable[5];
                Drawable progressDrawables[] = new Drawable[5];
                Drawable newProgressD[] = new Drawable[5];
                GradientDrawable gradientDrawablesPro[] = new GradientDrawable[5];
                GradientDrawable progShapeDrawable[] = new GradientDrawable[5];


                if (gradient_on == 1) {
                    loadArray();
                    gradientColors = convertIntegers(clr_list);
                }

                for (int i = 0; i < 5; i++) {
                    //thumb color

                    thumpImage[i] = ContextCompat.getDrawable(this, thumb[type]);


                    //progress

                    if (gradient_on == 1) {
                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);

                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

                        }
                    } else {

                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);

                        }
                    }

                    gradientDrawablesPro[i].setCornerRadius(seekbar_radius);
                    progShapeDrawable[i].setCornerRadius(seekbar_radius);

                    newProgressD[i] = progShapeDrawable[i];
                    progressDrawables[i] = new ScaleDrawable(gradientDrawablesPro[i], Gravity.START, 1, -1);


                    layerDrawables[i] = new LayerDrawable(new Drawable[]{newProgressD[i], progressDrawables[i]});

                    layerDrawables[i].setId(0, android.R.id.secondaryProgress);
                    layerDrawables[i].setId(1, android.R.id.progress);


                }

                LinearLayout.LayoutParams rh = new LinearLayout.LayoutParams(seekbar_height, seekbar_thick);


                voiceCallControl.setLayoutParams(rh);
                mediaControl.setLayoutParams(rh);
                notificationControl.setLayoutParams(rh);
                ringerControl.setLayoutParams(rh);
                alarmControl.setLayoutParams(rh);


                ringerControl.setProgressDrawable(layerDrawables[3]);
                ringerControl.setThumb(thumpImage[0]);

                voiceCallControl.setProgressDrawable(layerDrawables[0]);
                voiceCallControl.setThumb(thumpImage[1]);

                mediaControl.setProgressDrawable(layerDrawables[1]);
                mediaControl.setThumb(thumpImage[2]);

                alarmControl.setProgressDrawable(layerDrawables[2]);
                alarmControl.setThumb(thumpImage[3]);

                notificationControl.setProgressDrawable(layerDrawables[4]);
                notificationControl.setThumb(thumpImage[4]);


            }

            // Type 6 ignores Slider_pos: the fill is always the gradient or palette row 0, and the
            // track always row 1.
            if (type == 6) {


                setcardbackground(R.drawable.bg);
                int seekbar_col[][] = list.get(6);

                Drawable thumpImage[] = new Drawable[5];
                LayerDrawable layerDrawables[] = new LayerDrawable[5];
                Drawable progressDrawables[] = new Drawable[5];
                Drawable newProgressD[] = new Drawable[5];
                GradientDrawable gradientDrawablesPro[] = new GradientDrawable[5];
                GradientDrawable progShapeDrawable[] = new GradientDrawable[5];


                if (gradient_on == 1) {
                    loadArray();
                    gradientColors = convertIntegers(clr_list);
                }

                for (int i = 0; i < 5; i++) {
                    //thumb color

                    thumpImage[i] = ContextCompat.getDrawable(this, thumb[type]);


                    //progress

                    if (gradient_on == 1) {
                        gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                        progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);

                    } else {
                        gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                        progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);

                    }

                    gradientDrawablesPro[i].setCornerRadius(seekbar_radius);
                    progShapeDrawable[i].setCornerRadius(seekbar_radius);

                    newProgressD[i] = progShapeDrawable[i];
                    progressDrawables[i] = new ScaleDrawable(gradientDrawablesPro[i], Gravity.START, 1, -1);


                    layerDrawables[i] = new LayerDrawable(new Drawable[]{newProgressD[i], progressDrawables[i]});

                    layerDrawables[i].setId(0, android.R.id.secondaryProgress);
                    layerDrawables[i].setId(1, android.R.id.progress);


                }

                LinearLayout.LayoutParams rh = new LinearLayout.LayoutParams(seekbar_height, seekbar_thick);


                voiceCallControl.setLayoutParams(rh);
                mediaControl.setLayoutParams(rh);
                notificationControl.setLayoutParams(rh);
                ringerControl.setLayoutParams(rh);
                alarmControl.setLayoutParams(rh);


                ringerControl.setProgressDrawable(layerDrawables[3]);
                ringerControl.setThumb(thumpImage[0]);

                voiceCallControl.setProgressDrawable(layerDrawables[0]);
                voiceCallControl.setThumb(thumpImage[1]);

                mediaControl.setProgressDrawable(layerDrawables[1]);
                mediaControl.setThumb(thumpImage[2]);

                alarmControl.setProgressDrawable(layerDrawables[2]);
                alarmControl.setThumb(thumpImage[3]);

                notificationControl.setProgressDrawable(layerDrawables[4]);
                notificationControl.setThumb(thumpImage[4]);


            }


            // Type 5: the common pattern on list entry 5; its icons and dial were set up earlier.
            if (type == 5) {

                int seekbar_col[][] = list.get(5);

                Drawable thumpImage[] = new Drawable[5];
                LayerDrawable layerDrawables[] = new LayerDrawable[5];
                Drawable progressDrawables[] = new Drawable[5];
                Drawable newProgressD[] = new Drawable[5];
                GradientDrawable gradientDrawablesPro[] = new GradientDrawable[5];
                GradientDrawable progShapeDrawable[] = new GradientDrawable[5];


                if (gradient_on == 1) {
                    loadArray();
                    gradientColors = convertIntegers(clr_list);
                }

                for (int i = 0; i < 5; i++) {
                    //thumb color

                    thumpImage[i] = ContextCompat.getDrawable(this, thumb[type]);


                    //progress

                    if (gradient_on == 1) {
                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);

                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

                        }
                    } else {

                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);

                        }
                    }

                    gradientDrawablesPro[i].setCornerRadius(seekbar_radius);
                    progShapeDrawable[i].setCornerRadius(seekbar_radius);

                    newProgressD[i] = progShapeDrawable[i];
                    progressDrawables[i] = new ScaleDrawable(gradientDrawablesPro[i], Gravity.START, 1, -1);


                    layerDrawables[i] = new LayerDrawable(new Drawable[]{newProgressD[i], progressDrawables[i]});

                    layerDrawables[i].setId(0, android.R.id.secondaryProgress);
                    layerDrawables[i].setId(1, android.R.id.progress);


                }

                LinearLayout.LayoutParams rh = new LinearLayout.LayoutParams(seekbar_height, seekbar_thick);


                voiceCallControl.setLayoutParams(rh);
                mediaControl.setLayoutParams(rh);
                notificationControl.setLayoutParams(rh);
                ringerControl.setLayoutParams(rh);
                alarmControl.setLayoutParams(rh);


                ringerControl.setProgressDrawable(layerDrawables[3]);
                ringerControl.setThumb(thumpImage[0]);

                voiceCallControl.setProgressDrawable(layerDrawables[0]);
                voiceCallControl.setThumb(thumpImage[1]);

                mediaControl.setProgressDrawable(layerDrawables[1]);
                mediaControl.setThumb(thumpImage[2]);

                alarmControl.setProgressDrawable(layerDrawables[2]);
                alarmControl.setThumb(thumpImage[3]);

                notificationControl.setProgressDrawable(layerDrawables[4]);
                notificationControl.setThumb(thumpImage[4]);


            }

            // Type 4: the common pattern on list entry 4. From here the checks form one else-if
            // chain, so at most one of types 4, 3/13/14, 2, 1 and 0 is painted below.
            if (type == 4) {

                int seekbar_col[][] = list.get(4);

                Drawable thumpImage[] = new Drawable[5];
                LayerDrawable layerDrawables[] = new LayerDrawable[5];
                Drawable progressDrawables[] = new Drawable[5];
                Drawable newProgressD[] = new Drawable[5];
                GradientDrawable gradientDrawablesPro[] = new GradientDrawable[5];
                GradientDrawable progShapeDrawable[] = new GradientDrawable[5];


                if (gradient_on == 1) {
                    loadArray();
                    gradientColors = convertIntegers(clr_list);
                }

                for (int i = 0; i < 5; i++) {
                    //thumb color

                    thumpImage[i] = ContextCompat.getDrawable(this, thumb[type]);


                    //progress

                    if (gradient_on == 1) {
                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);

                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

                        }
                    } else {

                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);

                        }
                    }

                    gradientDrawablesPro[i].setCornerRadius(seekbar_radius);
                    progShapeDrawable[i].setCornerRadius(seekbar_radius);

                    newProgressD[i] = progShapeDrawable[i];
                    progressDrawables[i] = new ScaleDrawable(gradientDrawablesPro[i], Gravity.START, 1, -1);


                    layerDrawables[i] = new LayerDrawable(new Drawable[]{newProgressD[i], progressDrawables[i]});

                    layerDrawables[i].setId(0, android.R.id.secondaryProgress);
                    layerDrawables[i].setId(1, android.R.id.progress);


                }

                LinearLayout.LayoutParams rh = new LinearLayout.LayoutParams(seekbar_height, seekbar_thick);


                voiceCallControl.setLayoutParams(rh);
                mediaControl.setLayoutParams(rh);
                notificationControl.setLayoutParams(rh);
                ringerControl.setLayoutParams(rh);
                alarmControl.setLayoutParams(rh);


                ringerControl.setProgressDrawable(layerDrawables[3]);
                ringerControl.setThumb(thumpImage[0]);

                voiceCallControl.setProgressDrawable(layerDrawables[0]);
                voiceCallControl.setThumb(thumpImage[1]);

                mediaControl.setProgressDrawable(layerDrawables[1]);
                mediaControl.setThumb(thumpImage[2]);

                alarmControl.setProgressDrawable(layerDrawables[2]);
                alarmControl.setThumb(thumpImage[3]);

                notificationControl.setProgressDrawable(layerDrawables[4]);
                notificationControl.setThumb(thumpImage[4]);


            } else if (type == 3 || type == 13 || type == 14) {


                // Types 3, 13 and 14 share palette entry 3 and thumb entry 3 in the loop, then
                // replace the thumbs with a per-stream set chosen by type.
                int seekbar_col[][] = list.get(3);
                Drawable thumpImage[] = new Drawable[5];
                LayerDrawable layerDrawables[] = new LayerDrawable[5];
                Drawable progressDrawables[] = new Drawable[5];
                Drawable newProgressD[] = new Drawable[5];
                GradientDrawable gradientDrawablesPro[] = new GradientDrawable[5];
                GradientDrawable progShapeDrawable[] = new GradientDrawable[5];


                if (gradient_on == 1) {
                    loadArray();
                    gradientColors = convertIntegers(clr_list);
                }

                for (int i = 0; i < 5; i++) {
                    //thumb color
                    thumpImage[i] = ContextCompat.getDrawable(this, thumb[3]);


                    //progress

                    if (gradient_on == 1) {
                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);

                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

                        }
                    } else {

                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);

                        }
                    }

                    gradientDrawablesPro[i].setCornerRadius(seekbar_radius);
                    progShapeDrawable[i].setCornerRadius(seekbar_radius);

                    newProgressD[i] = progShapeDrawable[i];
                    progressDrawables[i] = new ScaleDrawable(gradientDrawablesPro[i], Gravity.START, 1, -1);


                    layerDrawables[i] = new LayerDrawable(new Drawable[]{newProgressD[i], progressDrawables[i]});
                    layerDrawables[i].setId(0, android.R.id.secondaryProgress);
                    layerDrawables[i].setId(1, android.R.id.progress);


                }

                // Index order matches the dealing below: 0 ringer, 1 voice call, 2 media, 3 alarm,
                // 4 notification.
                if (type == 3) {
                    thumpImage[0] = ContextCompat.getDrawable(this, R.drawable.thumb_ringer_4_layout);
                    thumpImage[1] = ContextCompat.getDrawable(this, R.drawable.thumb_voice_control_4_layout);
                    thumpImage[2] = ContextCompat.getDrawable(this, R.drawable.thmb_three);
                    thumpImage[3] = ContextCompat.getDrawable(this, R.drawable.thumb_alram_4_layout);
                    thumpImage[4] = ContextCompat.getDrawable(this, R.drawable.thumb_notify_4_layout);
                } else if (type == 13) {
                    thumpImage[0] = ContextCompat.getDrawable(this, R.drawable.thumb_ringer_13_layout);
                    thumpImage[1] = ContextCompat.getDrawable(this, R.drawable.thumb_voice_control_13_layout);
                    thumpImage[2] = ContextCompat.getDrawable(this, R.drawable.thmb_13);
                    thumpImage[3] = ContextCompat.getDrawable(this, R.drawable.thumb_alram_13_layout);
                    thumpImage[4] = ContextCompat.getDrawable(this, R.drawable.thumb_notify_13_layout);
                } else if (type == 14) {

                    thumpImage[0] = ContextCompat.getDrawable(this, R.drawable.thumb_ringer_14_layout);
                    thumpImage[1] = ContextCompat.getDrawable(this, R.drawable.thumb_voice_control_14_layout);
                    thumpImage[2] = ContextCompat.getDrawable(this, R.drawable.thmb_14);
                    thumpImage[3] = ContextCompat.getDrawable(this, R.drawable.thumb_alram_14_layout);
                    thumpImage[4] = ContextCompat.getDrawable(this, R.drawable.thumb_notify_14_layout);

                }

                // All five bars share one params object, so they get the same length and
                // thickness.
                LinearLayout.LayoutParams rh = new LinearLayout.LayoutParams(seekbar_height, seekbar_thick);

                voiceCallControl.setLayoutParams(rh);
                mediaControl.setLayoutParams(rh);
                notificationControl.setLayoutParams(rh);
                ringerControl.setLayoutParams(rh);
                alarmControl.setLayoutParams(rh);


                ringerControl.setProgressDrawable(layerDrawables[3]);
                ringerControl.setThumb(thumpImage[0]);

                voiceCallControl.setProgressDrawable(layerDrawables[0]);
                voiceCallControl.setThumb(thumpImage[1]);

                mediaControl.setProgressDrawable(layerDrawables[1]);
                mediaControl.setThumb(thumpImage[2]);

                alarmControl.setProgressDrawable(layerDrawables[2]);
                alarmControl.setThumb(thumpImage[3]);

                notificationControl.setProgressDrawable(layerDrawables[4]);
                notificationControl.setThumb(thumpImage[4]);

            } else if (type == 2) {

                // Type 2 uses three fill rows and a track row: palette rows 0 to 2 are fills and
                // row 3 the track.
                int seekbar_col[][] = list.get(2);

                Drawable thumpImage[] = new Drawable[5];
                LayerDrawable layerDrawables[] = new LayerDrawable[5];
                Drawable progressDrawables[] = new Drawable[5];
                Drawable newProgressD[] = new Drawable[5];
                GradientDrawable gradientDrawablesPro[] = new GradientDrawable[5];
                GradientDrawable progShapeDrawable[] = new GradientDrawable[5];


                if (gradient_on == 1) {
                    loadArray();
                    gradientColors = convertIntegers(clr_list);
                }


                // With gradients on, the custom colors become every fill when Slider_pos is 0, or
                // every track when it is 1; only those two positions fill the arrays the loop
                // below reads.
                if (gradient_on == 1) {
                    if (position == 0) {
                        gradientDrawablesPro[0] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                        progShapeDrawable[0] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        gradientDrawablesPro[1] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                        progShapeDrawable[1] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        gradientDrawablesPro[2] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                        progShapeDrawable[2] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        gradientDrawablesPro[3] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                        progShapeDrawable[3] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        gradientDrawablesPro[4] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                        progShapeDrawable[4] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);

                    } else if (position == 1) {
                        gradientDrawablesPro[0] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        progShapeDrawable[0] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                        gradientDrawablesPro[1] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        progShapeDrawable[1] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                        gradientDrawablesPro[2] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        progShapeDrawable[2] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                        gradientDrawablesPro[3] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        progShapeDrawable[3] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                        gradientDrawablesPro[4] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        progShapeDrawable[4] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

                    }
                } else {

                    // Without gradients the fills cycle through rows 0, 1, 2, 0, 1 across the five
                    // sets, so after dealing voice call gets row 0, media row 1, alarm row 2,
                    // ringer row 0 and notification row 1; any nonzero Slider_pos moves row 3 to
                    // the fill and these rows to the track.
                    if (position == 0) {
                        gradientDrawablesPro[0] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                        progShapeDrawable[0] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        gradientDrawablesPro[1] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                        progShapeDrawable[1] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        gradientDrawablesPro[2] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[2]);
                        progShapeDrawable[2] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        gradientDrawablesPro[3] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                        progShapeDrawable[3] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        gradientDrawablesPro[4] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                        progShapeDrawable[4] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                    } else {
                        gradientDrawablesPro[0] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        progShapeDrawable[0] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                        gradientDrawablesPro[1] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        progShapeDrawable[1] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                        gradientDrawablesPro[2] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        progShapeDrawable[2] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[2]);
                        gradientDrawablesPro[3] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        progShapeDrawable[3] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                        gradientDrawablesPro[4] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[3]);
                        progShapeDrawable[4] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);

                    }

                }

                // Radius and layering are applied after the colors are chosen, in one loop for all
                // five sets.
                for (int i = 0; i < 5; i++) {
                    //thumb color

                    gradientDrawablesPro[i].setCornerRadius(seekbar_radius);
                    progShapeDrawable[i].setCornerRadius(seekbar_radius);

                    thumpImage[i] = ContextCompat.getDrawable(this, thumb[type]);


                    //progress

                    newProgressD[i] = progShapeDrawable[i];
                    progressDrawables[i] = new ScaleDrawable(gradientDrawablesPro[i], Gravity.START, 1, -1);


                    layerDrawables[i] = new LayerDrawable(new Drawable[]{newProgressD[i], progressDrawables[i]});

                    layerDrawables[i].setId(0, android.R.id.secondaryProgress);
                    layerDrawables[i].setId(1, android.R.id.progress);


                }


                LinearLayout.LayoutParams rh = new LinearLayout.LayoutParams(seekbar_height, seekbar_thick);

                voiceCallControl.setLayoutParams(rh);
                mediaControl.setLayoutParams(rh);
                notificationControl.setLayoutParams(rh);
                ringerControl.setLayoutParams(rh);
                alarmControl.setLayoutParams(rh);


                // Type 2 deals thumbs differently: ringer 3, voice call 1, media 0, alarm 2,
                // notification 4; all five come from the same thumb entry.
                ringerControl.setProgressDrawable(layerDrawables[3]);
                ringerControl.setThumb(thumpImage[3]);


                voiceCallControl.setProgressDrawable(layerDrawables[0]);
                voiceCallControl.setThumb(thumpImage[1]);

                mediaControl.setProgressDrawable(layerDrawables[1]);
                mediaControl.setThumb(thumpImage[0]);

                alarmControl.setProgressDrawable(layerDrawables[2]);
                alarmControl.setThumb(thumpImage[2]);

                notificationControl.setProgressDrawable(layerDrawables[4]);
                notificationControl.setThumb(thumpImage[4]);


            } else if (type == 1) {

                // Type 1: the common pattern on list entry 1, with the same thumb dealing as type
                // 2.
                int seekbar_col[][] = list.get(1);

                Drawable thumpImage[] = new Drawable[5];
                LayerDrawable layerDrawables[] = new LayerDrawable[5];
                Drawable progressDrawables[] = new Drawable[5];
                Drawable newProgressD[] = new Drawable[5];
                GradientDrawable gradientDrawablesPro[] = new GradientDrawable[5];
                GradientDrawable progShapeDrawable[] = new GradientDrawable[5];


                if (gradient_on == 1) {
                    loadArray();
                    gradientColors = convertIntegers(clr_list);
                }

                for (int i = 0; i < 5; i++) {

                    //progress

                    if (gradient_on == 1) {
                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);

                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

                        }
                    } else {

                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);

                        }
                    }

                    gradientDrawablesPro[i].setCornerRadius(seekbar_radius);
                    progShapeDrawable[i].setCornerRadius(seekbar_radius);


                    //thumb color

                    thumpImage[i] = ContextCompat.getDrawable(this, thumb[type]);

                    newProgressD[i] = progShapeDrawable[i];
                    progressDrawables[i] = new ScaleDrawable(gradientDrawablesPro[i], Gravity.START, 1, -1);


                    layerDrawables[i] = new LayerDrawable(new Drawable[]{newProgressD[i], progressDrawables[i]});

                    layerDrawables[i].setId(0, android.R.id.secondaryProgress);
                    layerDrawables[i].setId(1, android.R.id.progress);


                }


                LinearLayout.LayoutParams rh = new LinearLayout.LayoutParams(seekbar_height, seekbar_thick);

                voiceCallControl.setLayoutParams(rh);
                mediaControl.setLayoutParams(rh);
                notificationControl.setLayoutParams(rh);
                ringerControl.setLayoutParams(rh);

                alarmControl.setLayoutParams(rh);

                ringerControl.setProgressDrawable(layerDrawables[3]);
                ringerControl.setThumb(thumpImage[3]);

                voiceCallControl.setProgressDrawable(layerDrawables[0]);
                voiceCallControl.setThumb(thumpImage[1]);

                mediaControl.setProgressDrawable(layerDrawables[1]);
                mediaControl.setThumb(thumpImage[0]);

                alarmControl.setProgressDrawable(layerDrawables[2]);
                alarmControl.setThumb(thumpImage[2]);

                notificationControl.setProgressDrawable(layerDrawables[4]);
                notificationControl.setThumb(thumpImage[4]);

            } else if (type == 0) {

                // Type 0: the common pattern on list entry 0, whose fill row has three stops with
                // equal first and last colors.
                int seekbar_col[][] = list.get(0);

                Drawable thumpImage[] = new Drawable[5];
                LayerDrawable layerDrawables[] = new LayerDrawable[5];
                Drawable progressDrawables[] = new Drawable[5];
                Drawable newProgressD[] = new Drawable[5];
                GradientDrawable gradientDrawablesPro[] = new GradientDrawable[5];
                GradientDrawable progShapeDrawable[] = new GradientDrawable[5];


                if (gradient_on == 1) {
                    loadArray();
                    gradientColors = convertIntegers(clr_list);
                }

                for (int i = 0; i < 5; i++) {

                    //progress

                    if (gradient_on == 1) {
                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);

                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors);

                        }
                    } else {

                        if (position == 0) {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                        } else {
                            gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);
                            progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);

                        }
                    }

                    gradientDrawablesPro[i].setCornerRadius(seekbar_radius);
                    progShapeDrawable[i].setCornerRadius(seekbar_radius);


                    //thumb color

                    thumpImage[i] = ContextCompat.getDrawable(this, thumb[type]);

                    newProgressD[i] = progShapeDrawable[i];
                    progressDrawables[i] = new ScaleDrawable(gradientDrawablesPro[i], Gravity.START, 1, -1);


                    layerDrawables[i] = new LayerDrawable(new Drawable[]{newProgressD[i], progressDrawables[i]});

                    layerDrawables[i].setId(0, android.R.id.secondaryProgress);
                    layerDrawables[i].setId(1, android.R.id.progress);


                }


                LinearLayout.LayoutParams rh = new LinearLayout.LayoutParams(seekbar_height, seekbar_thick);

                voiceCallControl.setLayoutParams(rh);
                mediaControl.setLayoutParams(rh);
                notificationControl.setLayoutParams(rh);
                ringerControl.setLayoutParams(rh);

                alarmControl.setLayoutParams(rh);

                ringerControl.setProgressDrawable(layerDrawables[3]);
                ringerControl.setThumb(thumpImage[3]);

                voiceCallControl.setProgressDrawable(layerDrawables[0]);
                voiceCallControl.setThumb(thumpImage[1]);

                mediaControl.setProgressDrawable(layerDrawables[1]);
                mediaControl.setThumb(thumpImage[0]);

                alarmControl.setProgressDrawable(layerDrawables[2]);
                alarmControl.setThumb(thumpImage[2]);

                notificationControl.setProgressDrawable(layerDrawables[4]);
                notificationControl.setThumb(thumpImage[4]);

            } else if (type == 0) {
                int seekbar_col[][] = list.get(0);

                Drawable thumpImage[] = new Drawable[4];
                LayerDrawable layerDrawables[] = new LayerDrawable[4];
                Drawable progressDrawables[] = new Drawable[4];
                Drawable newProgressD[] = new Drawable[4];
                GradientDrawable gradientDrawablesPro[] = new GradientDrawable[4];
                GradientDrawable progShapeDrawable[] = new GradientDrawable[4];


                for (int i = 0; i < 4; i++) {
                    //thumb color

                    gradientDrawablesPro[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[0]);
                    progShapeDrawable[i] = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, seekbar_col[1]);

                    thumpImage[i] = ContextCompat.getDrawable(this, thumb[type]);


                    newProgressD[i] = progShapeDrawable[i];
                    progressDrawables[i] = new ScaleDrawable(gradientDrawablesPro[i], Gravity.START, 1, -1);


                    layerDrawables[i] = new LayerDrawable(new Drawable[]{newProgressD[i], progressDrawables[i]});

                    layerDrawables[i].setId(0, android.R.id.secondaryProgress);
                    layerDrawables[i].setId(1, android.R.id.progress);


                }

                voiceCallControl.setProgressDrawable(layerDrawables[0]);
                voiceCallControl.setThumb(thumpImage[1]);

                mediaControl.setProgressDrawable(layerDrawables[1]);
                mediaControl.setThumb(thumpImage[0]);


            }


        }
    }


    /**
     * Applies bg_color to the crd_up card, the cardModeSwitch card and the mode-switch button; 0
     * leaves all three as inflated. A layout lacking any of them makes the call throw, the
     * exception is printed, and views colored before the missing one keep their color.
     */
    private void setcardbackground(int drawable) {

        CardView cardView_up = mFloatingWidgetView.findViewById(R.id.crd_up);
        CardView cardModeSwitch = mFloatingWidgetView.findViewById(R.id.cardModeSwitch);
        FancyButton img_cardModeSwitch = mFloatingWidgetView.findViewById(R.id.imageViewModeSwitchFancy);

        if (bg_color != 0) {
            try {


                cardView_up.setCardBackgroundColor(bg_color);
                cardModeSwitch.setCardBackgroundColor(bg_color);
                img_cardModeSwitch.setBackgroundColor(bg_color);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reads the custom gradient: Status_size is the last index, not the count, so the loop takes
     * Status_0 through Status_size inclusive. Example: Status_size 2 gives three colors; with
     * nothing stored, one entry is read with its default, which convertIntegers then doubles.
     */
    private void loadArray() {

        clr_list = new ArrayList<>();

        int size = Objects.requireNonNull(sharedpreferences.getInt("Status_size", 0));

        for (int i = 0; i <= size; i++)

            clr_list.add(Objects.requireNonNull(sharedpreferences.getInt("Status_" + i, 0)));

    }


    /**
     * Prepares the shared tables, then builds the rows: re-reads Status_vertical, stores the
     * inflater, refills list with thirteen palettes at indexes 0 to 12 and the thumb table, and
     * calls implementVolumeFeatures last because that method reads both.
     */
    public void expandView(LayoutInflater inflater) {

        Status_vertical = Objects.requireNonNull(sharedpreferences.getInt("Status_vertical", 0));

        inflater2 = inflater;

        new GF(this);

        list = new ArrayList<>();

        // Each palette is an array of color rows passed straight to GradientDrawable; every row
        // holds at least two colors, as a linear gradient needs.
        int seekbar_zero_col[][] = new int[][]{

                {
                        Color.parseColor("#6E8AC1"),
                        Color.parseColor("#6DC5DA"),
                        Color.parseColor("#6E8AC1")
                },
                {
                        Color.parseColor("#7D7A7A"),
                        Color.parseColor("#7D7A7A"),
                        Color.parseColor("#7D7A7A")
                }


        };

        int seekbar_one_col[][] = new int[][]{

                {
                        Color.parseColor("#f47421"),
                        Color.parseColor("#e39325")
                },
                {
                        Color.parseColor("#989898"),
                        Color.parseColor("#989898")
                }


        };

        // The only palette with four rows, matching type 2's use of rows 0 to 3.
        int seekbar_two_col[][] = new int[][]{

                {
                        Color.parseColor("#f47421"),
                        Color.parseColor("#e4c121")
                },
                {
                        Color.parseColor("#67308f"),
                        Color.parseColor("#9d1f60")
                },

                {
                        Color.parseColor("#494fa2"),
                        Color.parseColor("#61c9dd")
                },
                {
                        Color.parseColor("#A3A3A3"),
                        Color.parseColor("#A3A3A3")
                }


        };

        int seekbar_three_col[][] = new int[][]{
                {
                        Color.parseColor("#4570b6"),
                        Color.parseColor("#4570b6")
                },
                {
                        Color.parseColor("#8c8d8c"),
                        Color.parseColor("#8c8d8c")
                }


        };

        int seekbar_four_col[][] = new int[][]{

                {
                        Color.parseColor("#3E55A5"), Color.parseColor("#4397D2")
                },
                {
                        Color.parseColor("#E7E7E8"), Color.parseColor("#C7C8CA")
                }
        };


        int seekbar_five_col[][] = new int[][]{
                {
                        Color.parseColor("#04b39c"), Color.parseColor("#6bc28c")
                },
                {
                        Color.parseColor("#E7E7E8"), Color.parseColor("#C7C8CA")
                }

        };

        int seekbar_six_col[][] = new int[][]{
                {
                        Color.parseColor("#ae2791"),
                        Color.parseColor("#ae2791")

                },
                {
                        Color.parseColor("#505050"),
                        Color.parseColor("#C9C7C7"),
                        Color.parseColor("#505050")
                }


        };

        int seekbar_seven_col[][] = new int[][]{
                {
                        Color.parseColor("#0025ff"),
                        Color.parseColor("#00ffff")
                },
                {
                        Color.parseColor("#0025ff"),
                        Color.parseColor("#0025ff")
                }

        };

        int seekbar_eight_col[][] = new int[][]{
                {
                        Color.parseColor("#2c7fba"),
                        Color.parseColor("#2c7fba"),
                        Color.parseColor("#2c7fba")

                },
                {
                        Color.parseColor("#adb0b0"),
                        Color.parseColor("#adb0b0"),
                        Color.parseColor("#adb0b0")
                }


        };
        int seekbar_nine_col[][] = new int[][]{
                {
                        Color.parseColor("#3E3E3E"),
                        Color.parseColor("#3E3E3E"),
                        Color.parseColor("#3E3E3E"),

                },
                {
                        Color.parseColor("#B0AEAF"),
                        Color.parseColor("#B0AEAF"),
                        Color.parseColor("#B0AEAF")

                }


        };
        int seekbar_ten_col[][] = new int[][]{

                {
                        Color.parseColor("#3E3E3E"),
                        Color.parseColor("#3E3E3E"),
                        Color.parseColor("#3E3E3E"),

                },
                {
                        Color.parseColor("#B0AEAF"),
                        Color.parseColor("#B0AEAF"),
                        Color.parseColor("#B0AEAF")

                }

        };


        int seekbar_eleven_col[][] = new int[][]{

                {
                        Color.parseColor("#f15B27"),
                        Color.parseColor("#f15B27"),

                        Color.parseColor("#f15B27"),

                },
                {
                        Color.parseColor("#bcbcbc"),
                        Color.parseColor("#bcbcbc"),

                        Color.parseColor("#bcbcbc"),

                }

        };

        int seekbar_twevle_col[][] = new int[][]{

                {
                        Color.parseColor("#f3acb7"),
                        Color.parseColor("#f3acb7"),

                        Color.parseColor("#f3acb7"),

                },
                {
                        Color.parseColor("#7f7f7f"),
                        Color.parseColor("#7f7f7f"),

                        Color.parseColor("#7f7f7f"),

                }

        };


        // Types 4 and 5 share one thumb, as do 3 and 8, and 9 to 12.
        thumb[0] = R.drawable.thmb_four;
        thumb[1] = R.drawable.thumb_notify_orange;
        thumb[2] = R.drawable.thumb3;
        thumb[3] = R.drawable.squa;
        thumb[4] = R.drawable.thumb_5_layout;
        thumb[5] = R.drawable.thumb_5_layout;
        thumb[6] = R.drawable.thumb_seven;
        thumb[7] = R.drawable.thmb_gray;
        thumb[8] = R.drawable.squa;
        thumb[9] = R.drawable.circle;
        thumb[10] = R.drawable.circle;
        thumb[11] = R.drawable.circle;
        thumb[12] = R.drawable.circle;

        // Inserted at explicit indexes in order, so list.get(type) returns the palette for that
        // type.
        list.add(0, seekbar_zero_col);
        list.add(1, seekbar_one_col);
        list.add(2, seekbar_two_col);
        list.add(3, seekbar_three_col);
        list.add(4, seekbar_four_col);
        list.add(5, seekbar_five_col);
        list.add(6, seekbar_six_col);
        list.add(7, seekbar_seven_col);
        list.add(8, seekbar_eight_col);
        list.add(9, seekbar_nine_col);
        list.add(10, seekbar_ten_col);
        list.add(11, seekbar_eleven_col);
        list.add(12, seekbar_twevle_col);


        implementVolumeFeatures();

    }

    /**
     * Shows only the rotator whose id matches and hides the other four, then sets the shared
     * stream icon and plays the open animation on it.
     */
    private void seekbarPStyleVisibility(int id) {
        mFloatingWidgetView.findViewById(R.id.SeekBarRotatorAlarm).setVisibility(id == R.id.SeekBarRotatorAlarm ? View.VISIBLE : View.GONE);
        mFloatingWidgetView.findViewById(R.id.SeekBarRotatorVoiceCall).setVisibility(id == R.id.SeekBarRotatorVoiceCall ? View.VISIBLE : View.GONE);
        mFloatingWidgetView.findViewById(R.id.SeekBarRotatorRinger).setVisibility(id == R.id.SeekBarRotatorRinger ? View.VISIBLE : View.GONE);
        mFloatingWidgetView.findViewById(R.id.SeekBarRotatorNotification).setVisibility(id == R.id.SeekBarRotatorNotification ? View.VISIBLE : View.GONE);
        mFloatingWidgetView.findViewById(R.id.SeekBarRotatorMedia).setVisibility(id == R.id.SeekBarRotatorMedia ? View.VISIBLE : View.GONE);
        // setSeekbarImage returns -1 for an unknown id, so the id passed in must be one of the
        // five rotators.
        ImageStreamShared.setImageResource(setSeekbarImage(id));
        ImageStreamShared.startAnimation(fab_open_0_to_1);
    }

    /**
     * Turns the stored color list into an int array for GradientDrawable. One color becomes two
     * equal stops; other sizes are copied as they are, so an empty list gives an empty array.
     */
    private int[] convertIntegers(List<Integer> integers) {
        Iterator<Integer> iterator = integers.iterator();
        int size = integers.size();
        int[] ret;
        // A single color is doubled, since a gradient needs at least two
        if (size == 1) {
            ret = new int[size + 1];
            ret[0] = iterator.next();
            ret[1] = ret[0];
        } else {
            ret = new int[size];
            for (int i = 0; iterator.hasNext(); i++) {
                ret[i] = iterator.next();
            }
        }
        return ret;
    }

    /**
     * Chooses the layout to inflate and, as a side effect, loads the "key" preference into style
     * and type, which is why callers invoke it before testing type. Types 4 and 5 have their own
     * layouts in both orientations; every other style gets floating_layout_hor_two when
     * Status_vertical is 1 and floating_layout_vert_two otherwise.
     */
    private int getDialogLayout() {
        Status_vertical = Objects.requireNonNull(sharedpreferences.getInt("Status_vertical", 0));
        // Integer.valueOf throws NumberFormatException if the stored key is not a whole number.
        style = Integer.valueOf(Objects.requireNonNull(sharedpreferences.getString("key", "0")));
        type = style;
        int layoutId = 2;

        if (Status_vertical == 1) {

            if (style == 8 || style == 7 || style == 3 || style == 1 || style == 2 || style == 0 || style == 14) {
                layoutId = R.layout.floating_layout_hor_two;
            } else if (style == 4) {
                layoutId = R.layout.floating_layout_vertical_four;
            } else if (style == 5) {
                layoutId = R.layout.floating_layout_vertical_five;
            } else {
                layoutId = R.layout.floating_layout_hor_two;
            }

        } else {
            if (style == 8 || style == 7 || style == 3 || style == 1 || style == 2 || style == 0 || style == 14) {
                layoutId = R.layout.floating_layout_vert_two;
            } else if (style == 4) {
                layoutId = R.layout.floating_layout_vertical_four;
            } else if (style == 5) {
                layoutId = R.layout.floating_layout_vertical_five;
            } else {
                layoutId = R.layout.floating_layout_vert_two;
            }
        }
        return layoutId;
    }


    /**
     * Rebuilds the panel from stored preferences: inflates the layout chosen by getDialogLayout,
     * which also sets type, hides the mode-switch card when media is turned off, lets expandView
     * build the rows, then moves the root into centr and applies the card color.
     */
    @Override
    public void sendData() {

        LayoutInflater inflater = LayoutInflater.from(this);
        inflater2 = inflater;
        mFloatingWidgetView = inflater.inflate(getDialogLayout(), null, false);
        Customize_sharedPref = getSharedPreferences(clas_pref.customize_settings + "", Context.MODE_PRIVATE);


        CardView cardModeSwitch = mFloatingWidgetView.findViewById(R.id.cardModeSwitch);
        customize_Media = Customize_sharedPref.getBoolean(clas_pref.customize_Media + "", true);
        // INVISIBLE keeps the card's space, so the rest of the panel does not shift when media is
        // turned off.
        if (!customize_Media)
            cardModeSwitch.setVisibility(View.INVISIBLE);
        // crd_p is the root for types 4 and 5 and root_container for all others; the root is taken
        // before the build and moved after it.
        if (type == 4 || type == 5) {


            CardView root1 = mFloatingWidgetView.findViewById(R.id.crd_p);

            expandView(inflater);
            centr = findViewById(R.id.centr);
            centr.removeAllViews();
            centr.addView(root1);

            setcardbackground(R.drawable.bg);

        } else {

            LinearLayout root1 = mFloatingWidgetView.findViewById(R.id.root_container);

            expandView(inflater);
            centr = findViewById(R.id.centr);
            centr.removeAllViews();
            centr.addView(root1);
            setcardbackground(R.drawable.bg);


        }
    }


    /**
     * Binds a bar to a stream without a value label.
     */
    public static void seekbarData(SeekBar seekBar, final int stream_type, AudioVolumeObserver mAudioVolumeObserver) {
        seekbarData(seekBar, stream_type, mAudioVolumeObserver, null);
    }


    /**
     * Binds the bar to the stream: its range and position are the stream's volume, moving it sets
     * that volume, and the observer moves it when the volume changes elsewhere. A label, when
     * given, shows the value.
     */
    private static void seekbarData(final SeekBar seekBar, final int stream_type, AudioVolumeObserver mAudioVolumeObserver, final TextView textView) {
        final AudioManager audioManager = (AudioManager) seekBar.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Range and position come from the stream, so progress units are volume steps; a stream
        // with max 7 gives a bar from 0 to 7.
        seekBar.setMax(audioManager.getStreamMaxVolume(stream_type));
        seekBar.setProgress(audioManager.getStreamVolume(stream_type));
        if (textView != null)
            textView.setText(seekBar.getProgress() + "");
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // fromUser is not checked, so progress set by code, such as the observer or the
                // croller dial, also writes the volume; writing back the value just read leaves it
                // unchanged. Flags of 0 mean no system volume UI and no sound.
                audioManager.setStreamVolume(stream_type, progress, 0);
                if (textView != null)
                    textView.setText(progress + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The observer pushes changes made elsewhere, such as by hardware keys, into the bar's max
        // and position; a new registration is made on every build.
        mAudioVolumeObserver.register(stream_type, new OnAudioVolumeChangedListener() {
            @Override
            public void onAudioVolumeChanged(int currentVolume, int maxVolume) {
                seekBar.setMax(maxVolume);
                seekBar.setProgress(currentVolume);
            }
        });
    }

    /**
     * Writes a thickness of 58 and a card color of 0 with apply, which updates the in-memory
     * preferences at once and writes to disk later.
     */
    private void setthin() {

        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Now storing the values to SharedPreferences
        editor.putString("seekbar0", "58");
        editor.putString("customize_color_theme", "0");
        editor.apply();
    }


    /**
     * Maps a rotator id to its stream icon; any other id gives -1.
     */
    private int setSeekbarImage(int id) {
        switch (id) {
            case R.id.SeekBarRotatorAlarm:
                return R.drawable.ic_alarm_24dp;
            case R.id.SeekBarRotatorMedia:
                return R.drawable.ic_music_note_24dp;
            case R.id.SeekBarRotatorNotification:
                return R.drawable.ic_notifications_24dp;
            case R.id.SeekBarRotatorRinger:
                return R.drawable.ic_ring_volume_24dp;
            case R.id.SeekBarRotatorVoiceCall:
                return R.drawable.ic_call_24dp;
            default:
                return -1;
        }
    }

    /**
     * Returning false shows no drawer item as selected; the drawer rows act through their own
     * click listeners instead.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {

        return false;
    }

    /**
     * A completed purchase is passed on to checkPurchase.
     */
    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {


        checkPurchase();

    }

    /**
     * Both after restored history and after initialization, GF.checkpayment is called with this
     * activity.
     */
    @Override
    public void onPurchaseHistoryRestored() {
        GF.checkpayment(this);
    }

    /**
     * Billing errors are ignored, and the purchase row keeps its state.
     */
    @Override
    public void onBillingError(int errorCode, Throwable error) {
    }

    @Override
    public void onBillingInitialized() {

        GF.checkpayment(this);
    }

    /**
     * Hands the package name to GF.setproductIdspeed.
     */
    private void checkPurchase() {

        GF.setproductIdspeed(this, getPackageName());

    }


}
