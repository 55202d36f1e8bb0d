/*
 * Lets the user set how the slider looks. It restores saved choices from the "default_theme"
 * preferences into the activity's option views, then writes each new choice back and calls
 * sendData on the host activity, which must implement Recall_data. Each pair of option rows
 * (orientation, start side, normal or gradient, ordinary or fill-up) shows its chosen row with the
 * rect background and the other row with rect2. Seek bar sizes are scaled by a per-device unit
 * computed from the screen's longer side. Picked gradient colors go into clr_list and are saved
 * one at a time under numbered keys, with the static index counting slots; onResume resets both.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welrero.volume.control.volume.slider.styles.R;
import com.welrero.volume.control.volume.slider.styles.Recall_data;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.Select_Theme_temp;

import java.util.ArrayList;
import java.util.Objects;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Frag_set_slider extends Fragment {

    public Button im7;
    /**
     * Next color slot to fill, from 1 to 11. It is static, so all instances share it, and onResume
     * resets it to 1. The picker opens only while it is below 12.
     */
    public static int index=1;
    /**
     * Colors picked since the last onResume; the entry at position n is saved under Status_n by
     * saveArray.
     */
    public ArrayList<Integer> clr_list;
    private Activity activity;
    private SharedPreferences sharedPref;
    private TextView txt_Horizontal, txt_vertical, txt_top, txt_dwn;
    private TextView normal, gradient, txt_ordinary, txt_fill_up;
    private LinearLayout lin_lin_vertical, lin_horizontal, lin_up, lin_dwn;
    private LinearLayout lin_normal, lin_gradient, lin_ordinary, lin_fill_up;
    private LinearLayout lin_clr, lin_clr2;
    private ImageView color_img;
    private ImageView img_plus;
    private ImageView img_up, img_dwn;
    private RelativeLayout cl;
    private Fragment temp_frag;
    /**
     * Pixel value last computed by a seek bar listener. All three bars share it, so each listener
     * assigns it before it is saved.
     */
    int add = 0;
    /**
     * Starting color of the picker, replaced by each confirmed color.
     */
    private int defaultcolor = Color.BLACK;
    /**
     * Longer and shorter screen side in pixels; the longer side is then divided by 3.
     */
    private int Measuredwidth = 0, Measuredheight = 0;
    /**
     * Size unit: one hundredth of a third of the longer screen side, in whole pixels.
     */
    private int width;
    private SeekBar[] seekbar = new SeekBar[3];
    /**
     * Swatches color_img1 to color_img11 sit at positions 1 to 11, matching the range of index;
     * position 0 stays empty.
     */
    private ImageView[] color_img1 = new ImageView[12];
    /**
     * Host activity, set in onAttach; every saved change is followed by sm.sendData().
     */
    Recall_data sm;
    /**
     * Editor shared by the listeners, created once the preferences are open.
     */
    SharedPreferences.Editor mEdit1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_set_slider, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        activity = getActivity();
        sharedPref = activity.getSharedPreferences("default_theme", Context.MODE_PRIVATE);// creating shared pref

        lin_lin_vertical = activity.findViewById(R.id.lin_vertical);
        lin_horizontal = activity.findViewById(R.id.lin_horizontal);
        lin_ordinary = activity.findViewById(R.id.lin_ordinary);
        lin_fill_up = activity.findViewById(R.id.lin_fill_up);
        lin_up = activity.findViewById(R.id.lin_up);
        lin_dwn = activity.findViewById(R.id.lin_dwn);
        lin_gradient = activity.findViewById(R.id.lin_gradient);
        lin_normal = activity.findViewById(R.id.lin_normal);

        // Status_vertical 0 selects the vertical row, ord 0 the ordinary row (so the default 2
        // selects fill-up), Status_top 0 the up row and Status_gradient 0 the normal row.
        Integer data = Integer.valueOf(Objects.requireNonNull(sharedPref.getInt("Status_vertical", 0)));
        Integer data1 = Integer.valueOf(Objects.requireNonNull(sharedPref.getInt("ord", 2)));
        Integer data2 = Integer.valueOf(Objects.requireNonNull(sharedPref.getInt("Status_top", 0)));
        Integer data3 = Integer.valueOf(Objects.requireNonNull(sharedPref.getInt("Status_gradient", 0)));

        if (data == 0) {
            set(lin_lin_vertical, R.drawable.rect);
            set(lin_horizontal, R.drawable.rect2);
        } else {
            set(lin_lin_vertical, R.drawable.rect2);
            set(lin_horizontal, R.drawable.rect);
        }

        if (data3 == 0) {
            set(lin_gradient, R.drawable.rect2);
            set(lin_normal, R.drawable.rect);
        } else {
            set(lin_gradient, R.drawable.rect);
            set(lin_normal, R.drawable.rect2);
        }

        if (data2 == 0) {
            set(lin_up, R.drawable.rect);
            set(lin_dwn, R.drawable.rect2);
        } else {
            set(lin_up, R.drawable.rect2);
            set(lin_dwn, R.drawable.rect);
        }
        if (data1 == 0) {
            set(lin_ordinary, R.drawable.rect);
            set(lin_fill_up, R.drawable.rect2);
        } else {
            set(lin_fill_up, R.drawable.rect);
            set(lin_ordinary, R.drawable.rect2);
        }

        lin_clr = activity.findViewById(R.id.lin_clr);
        im7 = activity.findViewById(R.id.im7);
        lin_clr2 = activity.findViewById(R.id.lin_clr2);

        txt_ordinary = activity.findViewById(R.id.txt_ordinary);
        txt_fill_up = activity.findViewById(R.id.txt_fill_up);
        txt_vertical = activity.findViewById(R.id.vertical);
        txt_Horizontal = activity.findViewById(R.id.horizontal);
        txt_top = activity.findViewById(R.id.txt_top);
        txt_dwn = activity.findViewById(R.id.txt_dwn);
        img_up = activity.findViewById(R.id.img_up);
        img_dwn = activity.findViewById(R.id.img_dwn);

        // Status_vertical 1 labels the start-side choices Top and Base with up and down arrows;
        // any other value labels them Left and Right.
        if (data == 1) {
            txt_top.setText("Top");
            txt_dwn.setText("Base");
            img_up.setImageResource(R.drawable.ic_arrow_upward_black_24dp);
            img_dwn.setImageResource(R.drawable.ic_arrow_downward_black_24dp);
        } else {
            txt_top.setText("Left");
            txt_dwn.setText("Right");
            img_up.setImageResource(R.drawable.ic_arrow_left_black_24dp);
            img_dwn.setImageResource(R.drawable.ic_arrow_right_black_24dp);
        }

        WindowManager wm = (WindowManager) this.activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        // On API 19 and newer the real size, which includes system bars, is used; older versions
        // fall back to getSize.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            display.getRealSize(size);
        } else {
            display.getSize(size);
        }

        // Orders the sides so that rotation does not matter: 1080x1920 and 1920x1080 both give
        // 1920 and 1080.
        if (size.y > size.x) {
            Measuredwidth = size.y;
            Measuredheight = size.x;
        } else {
            Measuredwidth = size.x;
            Measuredheight = size.y;
        }
        // Example: 1920 / 3 = 640, so width = 640 / 100 = 6 with integer division. The fill-up
        // thickness, bar 1 and setfull scale by this unit.
        Measuredwidth = Measuredwidth / 3;

        width = Measuredwidth / 100;

        mEdit1 = sharedPref.edit();

        lin_gradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set(lin_gradient, R.drawable.rect);
                set(lin_normal, R.drawable.rect2);
                // The gradient flag is saved here only when Status_size is above 0. Because
                // saveArray stores the last slot position, this needs at least two picked colors
                // (positions 0 and 1). The color rows are shown either way.
                Integer data = Integer.valueOf(Objects.requireNonNull(sharedPref.getInt("Status_size", 0)));
                if (data > 0) {
                    mEdit1.remove("Status_gradient");
                    mEdit1.putInt("Status_gradient", 1);
                    mEdit1.commit();
                }
                lin_clr2.setVisibility(View.VISIBLE);
                lin_clr.setVisibility(View.VISIBLE);
                sm.sendData();
            }
        });

        lin_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set(lin_normal, R.drawable.rect);
                set(lin_gradient, R.drawable.rect2);
                // Normal hides the color rows and always clears the gradient flag.
                lin_clr2.setVisibility(View.GONE);
                lin_clr.setVisibility(View.GONE);
                mEdit1.remove("Status_gradient");
                mEdit1.putInt("Status_gradient", 0);
                mEdit1.commit();
                sm.sendData();
            }
        });


        txt_ordinary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set(lin_ordinary, R.drawable.rect);
                set(lin_fill_up, R.drawable.rect2);
                // Ordinary writes a fixed seekbar0 thickness of 55. Fill-up below uses 20 units,
                // e.g. 120 when width is 6.
                mEdit1.putString("seekbar0", "55");
                mEdit1.putInt("ord", 0);
                mEdit1.apply();
                sm.sendData();
            }
        });

        txt_fill_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set(lin_ordinary, R.drawable.rect2);
                set(lin_fill_up, R.drawable.rect);
                mEdit1.putInt("ord", 1);
                int ordinary = 20 * width;
                mEdit1.putString("seekbar0", "" + ordinary);
                mEdit1.apply();
                sm.sendData();
            }
        });

        txt_vertical.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_top.setText("Left");
                txt_dwn.setText("Right");
                img_up.setImageResource(R.drawable.ic_arrow_left_black_24dp);
                img_dwn.setImageResource(R.drawable.ic_arrow_right_black_24dp);
                // Vertical stores orientation 0, resets the start side to 0 and relabels the
                // start-side choices Left and Right. commit writes synchronously before the host
                // is notified.
                mEdit1.remove("Status_vertical");
                mEdit1.putInt("Status_vertical", 0);
                mEdit1.remove("Status_top");
                mEdit1.putInt("Status_top", 0);
                mEdit1.commit();
                sm.sendData();
                set(lin_lin_vertical, R.drawable.rect);
                set(lin_horizontal, R.drawable.rect2);
            }
        });

        txt_Horizontal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_top.setText("Top");
                txt_dwn.setText("Base");
                img_up.setImageResource(R.drawable.ic_arrow_upward_black_24dp);
                img_dwn.setImageResource(R.drawable.ic_arrow_downward_black_24dp);
                // Horizontal stores orientation 1 with Top and Base labels and also resets the
                // start side to 0.
                mEdit1.remove("Status_vertical");
                mEdit1.putInt("Status_vertical", 1);
                mEdit1.remove("Status_top");
                mEdit1.putInt("Status_top", 0);
                mEdit1.commit();
                sm.sendData();
                set(lin_lin_vertical, R.drawable.rect2);
                set(lin_horizontal, R.drawable.rect);
            }
        });

        txt_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start side is stored as 0 for the first choice and 1 for the second.
                mEdit1.remove("Status_top");
                mEdit1.putInt("Status_top", 0);
                mEdit1.apply();
                sm.sendData();
                set(lin_up, R.drawable.rect);
                set(lin_dwn, R.drawable.rect2);
            }
        });

        txt_dwn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set(lin_up, R.drawable.rect2);
                set(lin_dwn, R.drawable.rect);
                mEdit1.remove("Status_top");
                mEdit1.putInt("Status_top", 1);
                mEdit1.apply();
                sm.sendData();
            }
        });

        clr_list = new ArrayList<>();
        img_plus = activity.findViewById(R.id.b);
        cl = activity.findViewById(R.id.cl);
        // The host must be a Select_Theme_temp. Both add controls call its stop() whether or not
        // the picker opens, and the picker opens only while fewer than 11 colors have been added
        // since onResume.
        Select_Theme_temp activi = (Select_Theme_temp) this.activity;

        img_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index < 12)
                    openColorPicker();
                activi.stop();

            }
        });

        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (index < 12)
                    openColorPicker();
                activi.stop();
            }
        });

        for (int i = 1; i <= 11; i++) {
            // Finds the swatch views by their generated id names, color_img1 to color_img11.
            color_img1[i] = activity.findViewById(activity.getResources().getIdentifier("color_img" + i, "id", activity.getPackageName()));
        }

        for (int i = 0; i <= 2; i++) {
            seekbar[i] = activity.findViewById(activity.getResources().getIdentifier("seekbar" + i, "id", activity.getPackageName()));
            // Saved positions are stored as strings under progress0 to progress2, with a default
            // of 50.
            int settings = Integer.parseInt(Objects.requireNonNull(sharedPref.getString("progress" + i, "50")));
            seekbar[i].setProgress(settings);
            final int finalI = i;
            seekbar[i].setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Last position reported; nothing is saved until the drag ends.
                int progressChangedValue = 0;

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    progressChangedValue = progress;
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Bar 0 adds a base of 55 to the position, so 30 gives 85. Bar 0 also reaches
                    // the if/else chain below but matches neither branch, so its value is kept.
                    if (finalI == 0) {
                        add = 55;
                        add += progressChangedValue;
                    }
                    // Bar 2 saves the raw position.
                    if (finalI == 2) {
                        add = 0;
                        add += progressChangedValue;
                    } else if (finalI == 1) {
                        // Bar 1 multiplies the position by width and clamps it. Below 30 it uses
                        // 40 units. Above 90 it uses 90 units when width is under 8 and 70 units
                        // otherwise. With width 6: 50 gives 300, 20 gives 240 and 95 gives 540.
                        if (width < 8) {
                            if (progressChangedValue < 30) {
                                add = 40 * width;
                            } else if (progressChangedValue > 90) {
                                add = 90 * width;
                            } else {
                                add = progressChangedValue * width;
                            }
                        } else {
                            if (progressChangedValue < 30) {
                                add = 40 * width;
                            } else if (progressChangedValue > 90) {
                                add = 70 * width;
                            } else {
                                add = progressChangedValue * width;
                            }
                        }
                    }

                    // Saves both the raw position, which restores the bar later, and the computed
                    // value, then notifies the host.
                    mEdit1.putString("progress" + finalI, "" + progressChangedValue);
                    mEdit1.putString("seekbar" + finalI, "" + add);
                    mEdit1.apply();
                    sm.sendData();
                }
            });
        }

        im7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset preset. A saved key of 2, 10, 11 or 12 takes the full thickness and any
                // other value takes the thin one. Gradient, slider position, orientation and start
                // side then return to 0, and bars 1 and 2 get fixed values.
                Integer data = Integer.valueOf(Objects.requireNonNull(sharedPref.getString("key", "0")));
                if (data == 11 || data == 12 || data == 10 || data == 2) {
                    setfull();
                } else {
                    setthin();
                }
                mEdit1.putInt("Status_gradient", 0);
                mEdit1.putInt("Slider_pos", 0);
                mEdit1.putInt("Status_vertical", 0);
                mEdit1.putInt("Status_top", 0);
                mEdit1.putString("seekbar1", "450");
                mEdit1.putString("seekbar2", "100");
                mEdit1.commit();
                sm.sendData();
            }
        });
    }

    /**
     * Saves the color at position i of clr_list under Status_i and records i as Status_size, so
     * Status_size holds the last filled position, not a count. clr_list must already hold an entry
     * at i.
     */
    public boolean saveArray(int i) {
        SharedPreferences.Editor mEdit1 = sharedPref.edit();
        mEdit1.remove("Status_size");
        mEdit1.putInt("Status_size", i);
        mEdit1.remove("Status_" + i);
        mEdit1.putInt("Status_" + i, clr_list.get(i));
        mEdit1.apply();
        sm.sendData();
        return mEdit1.commit();

    }

    public void openColorPicker() {

        // The dialog opens on the last confirmed color, or on black before any pick.
        AmbilWarnaDialog ambilWarnaDialog = new AmbilWarnaDialog(activity, defaultcolor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // Example: after onResume, clr_list is [Blue] and index is 1. The first pick is
                // inserted at position 0, ahead of Blue, tints color_img1 and is saved as
                // Status_0, and index becomes 2. Every pick also sets the gradient flag.
                defaultcolor = color;
                if (index < 12) {
                    clr_list.add(index - 1, color);
                    color_img1[index].setColorFilter(color, PorterDuff.Mode.ADD);
                    saveArray(index - 1);
                    index += 1;
                    mEdit1.remove("Status_gradient");
                    mEdit1.putInt("Status_gradient", 1);
                    mEdit1.commit();
                }
            }
        });
        ambilWarnaDialog.show();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement Recall_data; otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof Recall_data) {
            sm = (Recall_data) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Recall_data");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts color entry with one placeholder entry and slot 1, so new picks are
        // saved again from Status_0 onward.
        clr_list.clear();
        clr_list.add(R.color.Blue);
        index = 1;

    }

    /**
     * Thin preset: progress0 ends as 60, seekbar0 is a fixed 58 and customize_color_theme is 0.
     */
    private void setthin() {
        SharedPreferences.Editor mEdit1 = sharedPref.edit();
        mEdit1.putString("progress0", "20");
        mEdit1.putString("progress0", "60");
        int ordinary = 58;
        mEdit1.putString("seekbar0", "" + ordinary);
        mEdit1.putString("customize_color_theme", "0");
        mEdit1.apply();
    }

    private void setfull() {
        SharedPreferences.Editor mEdit1 = sharedPref.edit();
        // Full preset: seekbar0 is 22 units, e.g. 132 when width is 6. progress0 ends as 60, as in
        // setthin.
        int ordinary = 22 * width;
        mEdit1.putString("progress0", "70");
        mEdit1.putString("progress0", "60");
        mEdit1.putString("seekbar0", "" + ordinary);
        mEdit1.putString("customize_color_theme", "0");
        mEdit1.apply();
    }

    void set(View v, int lin) {
        // Sets drawable resource lin as the background; rect marks the chosen row of a pair and
        // rect2 the other.
        v.setBackground(ContextCompat.getDrawable(activity, lin));
    }

}
