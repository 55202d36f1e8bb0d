/*
 * Offers the customization menu. One row swaps the checkbox fragment into a child container,
 * another opens a colour picker whose choice is saved as the theme colour, and taps on the third
 * row do nothing here. The saved theme key decides whether the colour row is hidden. Like the
 * checkbox screen, it requires its host to implement Recall_data and calls sendData after saving.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.welrero.volume.control.volume.slider.styles.R;
import com.welrero.volume.control.volume.slider.styles.Recall_data;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.utils.GF;

import java.util.Objects;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Frag_main_customize extends Fragment {
    Recall_data dataListener;
    private Activity activity;
    private SharedPreferences sharedPref;
    /**
     * Starting colour of the picker. Each OK replaces it, so reopening within this instance starts
     * from the last pick rather than from a saved value.
     */
    private int defaultcolor = Color.TRANSPARENT;
    LinearLayout li_1;
    int key;
    /**
     * Four slots, though init fills only indexes 0 to 2.
     */
    LinearLayout[] lin;

    public Frag_main_customize() {
        lin=new LinearLayout[4];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_customize_main, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity=getActivity();
         sharedPref = activity.getSharedPreferences("default_theme", Context.MODE_PRIVATE);
        GF.fragtypes = GF.Fragtypes.Frag_main_customize;
        // The theme key is stored as a string. The default "0" gives 0, while a non-numeric value
        // makes Integer.valueOf throw NumberFormatException.
        key=Integer.valueOf(Objects.requireNonNull(sharedPref.getString("key", "0")));
        init(view);
    }


     void init( View view) {
        for (int i = 0; i <= 2; i++) {
            // Ids li_0, li_1 and li_2 are looked up by name, so each must exist in the layout or
            // findViewById returns null.
            int g1 = activity.getResources().getIdentifier("li_" + i, "id", activity.getPackageName());
            lin[i] = view.findViewById(g1);
            // Copied to a final local so each click listener keeps its own row number.
            final int index = i;
            lin[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (index==0) {
                        // The default button is hidden and the checkbox fragment is placed in RL
                        // through the child manager, so it lives and dies with this fragment.
                        view.findViewById(R.id.btn_def).setVisibility(View.GONE);
                        FragmentTransaction ftrans = getChildFragmentManager().beginTransaction();
                        ftrans.replace(R.id.RL, new Frag_customize());
                        ftrans.commit();
                    }
                    else if (index==1) {
                        openColorPicker();
                    }
                }
            });

        }

        li_1 = activity.findViewById(R.id.li_1);
        // Keys 4 and 5 hide the row that opens the colour picker.
        if (key == 4 || key == 5) {
            li_1.setVisibility(View.GONE);
        }
    }

    public void openColorPicker() {
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(activity, defaultcolor, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                defaultcolor = color;
                SharedPreferences sharedPref = getActivity().getSharedPreferences("default_theme", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPref.edit();

                // Saved as the decimal text of the ARGB int: opaque red, 0xFFFF0000, is stored as
                // "-65536".
                editor.putString("customize_color_theme", color + "");
                editor.apply();
                dataListener.sendData();


            }

        });
        colorPicker.show();
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Recall_data) {
            dataListener = (Recall_data) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement Recall_data");
        }
    }

}
