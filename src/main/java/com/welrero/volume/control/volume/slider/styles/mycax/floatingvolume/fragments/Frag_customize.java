/*
 * Shows five checkboxes, one per volume kind, and keeps each box in step with a boolean in a
 * private preferences file. When the view is created, the boxes are first restored, either to a
 * first-run default or from the saved flags, and only then are change listeners attached. Each
 * later tick or untick writes its flag and calls the host activity's sendData. onAttach makes sure
 * that host exists by requiring it to implement Recall_data.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welrero.volume.control.volume.slider.styles.R;
import com.welrero.volume.control.volume.slider.styles.Recall_data;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.utils.GF;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.utils.clas_pref;

public class Frag_customize extends Fragment {
    private Activity activity;
    private SharedPreferences.Editor editor;
    private SharedPreferences shared;
    /**
     * Set in onAttach to the host activity; every checkbox listener calls it after saving.
     */
    Recall_data dataListener;
    private SharedPreferences sharedPref;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_customize, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

         // Records in a shared static field that this screen is the one showing.
         GF.fragtypes = GF.Fragtypes.Frag_customize;
        activity = getActivity();
        // The file name is the string form of clas_pref.customize_settings. The editor made in
        // assignViews targets the same file, so reads here see its writes.
        shared = activity.getSharedPreferences(clas_pref.customize_settings+"", Context.MODE_PRIVATE);

        assignViews();
    }

    private void assignViews() {
        // Found through the activity rather than the fragment view, so these ids are resolved in
        // the activity's whole hierarchy.
        CheckBox chkVoiceCall = activity.findViewById(R.id.chk_system_vol);
        CheckBox chkAlarm = activity.findViewById(R.id.chk_alram_vol);
        CheckBox chkRinger = activity.findViewById(R.id.chk_ring_vol);
        CheckBox chkMedia = activity.findViewById(R.id.chk_media_vol);
        CheckBox chkNotefication = activity.findViewById(R.id.chk_notify_vol);
        editor = activity.getSharedPreferences(clas_pref.customize_settings+"", Context.MODE_PRIVATE).edit();

        boolean frs_tym=shared.getBoolean("first_time",true);
        // On first run only the first_time flag is written, not the five box flags. Later runs
        // read the box flags with defaults that match this state (notification false, the rest
        // true), so an untouched screen restores the same four ticks.
        if (frs_tym==true)
        {
            // Boxes are checked before any listener exists, so restoring state here neither writes
            // preferences nor calls sendData.
            chkVoiceCall.setChecked(true);
            chkMedia.setChecked(true);
            chkRinger.setChecked(true);
            chkAlarm.setChecked(true);
            editor.putBoolean("first_time", false);
            editor.apply();
        }
        else
        {
            boolean Notification = shared.getBoolean(clas_pref.customize_Notification+"", false);
            boolean VoiceCall = shared.getBoolean(clas_pref.customize_VoiceCall+"", true);
            boolean Media = shared.getBoolean(clas_pref.customize_Media+"", true);
            boolean Ringer = shared.getBoolean(clas_pref.customize_Ringer+"", true);
            boolean Alarm = shared.getBoolean(clas_pref.customize_Alarm+"", true);

            // A stored false leaves a box in whatever state the layout gave it; this branch only
            // ever turns boxes on.
            if (Notification) {
                chkNotefication.setChecked(true);
            }

            if (VoiceCall) {
                chkVoiceCall.setChecked(true);
            }

            if (Ringer) {
                chkRinger.setChecked(true);
            }

            if (Alarm) {
                chkAlarm.setChecked(true);
            }

            if (Media) {
                chkMedia.setChecked(true);
            }

        }


        // Each listener saves its own key. apply updates the in-memory preferences at once and
        // writes to disk in the background, so a reader of this file in the same process sees the
        // new value when sendData runs.
        chkVoiceCall.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                editor.putBoolean(clas_pref.customize_VoiceCall+"", isChecked);
                editor.apply();
                dataListener.sendData();
            }
        });
        chkMedia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                editor.putBoolean(clas_pref.customize_Media+"", isChecked);
                editor.apply();
                dataListener.sendData();
            }
        });
        chkRinger.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                editor.putBoolean(clas_pref.customize_Ringer+"", isChecked);
                editor.apply();
                dataListener.sendData();
            }
        });
        chkAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                editor.putBoolean(clas_pref.customize_Alarm+"", isChecked);
                editor.apply();
                dataListener.sendData();
            }
        });
        chkNotefication.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                editor.putBoolean(clas_pref.customize_Notification+"", isChecked);
                editor.apply();
                dataListener.sendData();
            }
        });

    }
    /**
     * Throws if the host does not implement Recall_data, so dataListener is set before the view
     * exists and before any listener can fire.
     */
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
