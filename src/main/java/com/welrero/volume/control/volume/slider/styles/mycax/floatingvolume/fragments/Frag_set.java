/*
 * Hosts two tabs, slider and layout, that swap a matching child fragment into the flCont
 * container. The slider fragment is shown first. Each tab tap replaces the child with a new
 * instance and makes the tapped label black and the other grey.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welrero.volume.control.volume.slider.styles.R;

public class Frag_set extends Fragment {

    private TextView text_layout , text_slider;
    private Activity activity;
    /**
     * Holds the last child created here, which is not always the one displayed: after recreation
     * the instance built in onCreateView is never added.
     */
    private Fragment temp_frag;
    private FragmentManager childFragMan;
    private FragmentTransaction childFragTrans;

    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_set, container, false);
        // The first child is added through the child manager as soon as the view is inflated, so
        // flCont is never empty. A recreated fragment gets its child back from the manager.
        childFragMan = getChildFragmentManager();
        childFragTrans = childFragMan.beginTransaction();
        temp_frag = new Frag_set_slider();
        if (savedInstanceState == null)
            childFragTrans.add(R.id.flCont, temp_frag);
        // Without a saved state the transaction adds the slider child; with one it commits an
        // empty transaction.
        childFragTrans.commit();

        // Labels are looked up here so onViewCreated can attach their listeners.
        text_layout = view.findViewById(R.id.text_layout);
        text_slider = view.findViewById(R.id.text_slider);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // A new Frag_set_layout is made on every tap, so its state is not kept when switching back
        // and forth, and tapping the active tab rebuilds it.
        text_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                childFragMan = getChildFragmentManager();
                childFragTrans = childFragMan.beginTransaction();
                temp_frag = new Frag_set_layout();
                childFragTrans.replace(R.id.flCont, temp_frag);
                childFragTrans.commit();
                text_slider.setTextColor(Color.parseColor("#808080"));
                text_layout.setTextColor(Color.parseColor("#000000"));
            }
        });
        // Mirror of the layout tab: puts a fresh Frag_set_slider in flCont and swaps the label
        // colours.
        text_slider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                childFragMan = getChildFragmentManager();
                childFragTrans = childFragMan.beginTransaction();
                temp_frag = new Frag_set_slider();
                childFragTrans.replace(R.id.flCont, temp_frag);
                childFragTrans.commit();
                text_slider.setTextColor(Color.parseColor("#000000"));
                text_layout.setTextColor(Color.parseColor("#808080"));
            }
        });
    }



}
