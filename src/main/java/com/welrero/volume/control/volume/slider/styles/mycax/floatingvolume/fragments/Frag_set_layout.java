/*
 * Lets the user pick where the floating slider sits and which side it uses. The choices are read
 * from and written to the "default_theme" preferences. The chosen option in each pair is marked by
 * giving it the rect background and the other option rect2. The host activity must implement
 * Recall_data, and sendData is called after each preference write except the seek bar's, so the
 * host can react. All views are looked up through the activity rather than the inflated view, so
 * they must already be in the activity's hierarchy when onViewCreated runs.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.welrero.volume.control.volume.slider.styles.R;
import com.welrero.volume.control.volume.slider.styles.Recall_data;

import java.util.Objects;

public class Frag_set_layout extends Fragment {


    /**
     * lin_up and lin_dwn stand for the two slider positions; Slider_pos 0 highlights lin_up and 1
     * highlights lin_dwn.
     */
    LinearLayout lin_dwn ,lin_up;
    private Button btn;
    private TextView txt;
    private Activity activity;
    /**
     * One editor is shared by every click and seek bar handler, and it is created once in
     * onViewCreated.
     */
    private SharedPreferences.Editor editor;
    Recall_data listener;
    LinearLayout li2;




    /**
     * Throwing here when the host does not implement Recall_data means listener is set before any
     * handler can call sendData.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if(context instanceof Recall_data) {
            listener = (Recall_data) context;
        }else{
            throw new RuntimeException(context.toString()
                    +" must implement Recall_data");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.frag_set_layout,container,false);

    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences=activity.getSharedPreferences("default_theme",0);

        // getInt returns a primitive, so requireNonNull never throws here; the value is only boxed
        // into an Integer.
        Integer status_vertical= Objects.requireNonNull(sharedPreferences.getInt("Status_vertical",0));
        Integer slider_place = Objects.requireNonNull(sharedPreferences.getInt("Slider_pos",0));
        boolean left_ya_right=sharedPreferences.getBoolean("left_ya_right",true);
        lin_dwn=activity.findViewById(R.id.lin_dwn);
        lin_up=activity.findViewById(R.id.lin_up);
        LinearLayout layout_left=activity.findViewById(R.id.slider_left);
        LinearLayout layout_right=activity.findViewById(R.id.slider_right);

        // Only 0 highlights lin_up, and any other stored value highlights lin_dwn. For example, a
        // saved 1 gives lin_dwn rect and lin_up rect2.
        if(slider_place==0){
            set(lin_dwn,R.drawable.rect2);
            set(lin_up,R.drawable.rect);
        } else{
            set(lin_dwn,R.drawable.rect);
            set(lin_up,R.drawable.rect2);
        }

        // The default of true highlights the right side when nothing has been saved yet.
        if(left_ya_right){
            set(layout_right, R.drawable.rect);
            set(layout_left, R.drawable.rect2);
        }else{
            set(layout_left, R.drawable.rect);
            set(layout_right, R.drawable.rect2);
        }


        editor=sharedPreferences.edit();

        txt=activity.findViewById(R.id.txt);
        btn=activity.findViewById(R.id.im7);
        ImageView img_Up=activity.findViewById(R.id.img_up);
        ImageView img_dwn=activity.findViewById(R.id.img_dwn);
        TextView txt_top=activity.findViewById(R.id.txt_top);
        TextView txt_dwn=activity.findViewById(R.id.txt_dwn);


        // Resets both choices to their defaults. commit writes synchronously, so the values are
        // stored before sendData notifies the host.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt("Slider_pos",0);
                editor.putBoolean("left_ya_right",true);
                editor.commit();
                listener.sendData();
                set(lin_dwn,R.drawable.rect2);
                set(lin_up,R.drawable.rect);
                set(layout_right, R.drawable.rect);
                set(layout_left, R.drawable.rect2);
            }
        });


        layout_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set(layout_left, R.drawable.rect);
                set(layout_right, R.drawable.rect2);
                // apply updates the in-memory preferences at once, so a host reading them during
                // sendData already sees false.
                editor.putBoolean("left_ya_right", false);
                editor.apply();
                listener.sendData();
            }
        });


        layout_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set(layout_right, R.drawable.rect);
                set(layout_left, R.drawable.rect2);
                editor.putBoolean("left_ya_right", true);
                editor.commit();
                listener.sendData();
            }
        });

        // A status_vertical of 1 relabels the two positions as Left/Right with horizontal arrows,
        // and any other value shows Base/Top. Either way the top controls still store 0 and the
        // lower ones store 1.
        if(status_vertical==1){
            txt_top.setText("Left");
            txt_dwn.setText("Right");
            img_Up.setImageResource(R.drawable.ic_arrow_left_black_24dp);
            img_dwn.setImageResource(R.drawable.ic_arrow_right_black_24dp);
            listener.sendData();
        }else{
            txt_top.setText("Base");
            txt_dwn.setText("Top");
            img_Up.setImageResource(R.drawable.ic_arrow_downward_black_24dp);
            img_dwn.setImageResource(R.drawable.ic_arrow_upward_black_24dp);
            listener.sendData();
        }

        txt_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                set(lin_dwn,R.drawable.rect2);
                set(lin_up,R.drawable.rect);
                // The put on the same key overrides the pending remove, so the value that ends up
                // stored is 0.
                editor.remove("Slider_pos");
                editor.putInt("Slider_pos",0);
                editor.apply();
                listener.sendData();

            }
        });

        // Does the same as tapping txt_top, except that it repaints after notifying the host.
        img_Up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.remove("Slider_pos");
                editor.putInt("Slider_pos",0);
                editor.apply();
                listener.sendData();
                set(lin_dwn,R.drawable.rect2);
                set(lin_up,R.drawable.rect);
            }
        });

        txt_dwn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores 1 so that the next load highlights lin_dwn.
                editor.remove("Slider_pos");
                editor.putInt("Slider_pos",1);
                editor.apply();
                listener.sendData();
                set(lin_dwn,R.drawable.rect);
                set(lin_up,R.drawable.rect2);
            }
        });


        img_dwn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.remove("Slider_pos");
                editor.putInt("Slider_pos",1);
                editor.apply();
                listener.sendData();
                set(lin_dwn,R.drawable.rect);
                set(lin_up,R.drawable.rect2);
            }
        });

        // The seek bar id is resolved by name at runtime instead of through R.id.
        @SuppressLint("DiscouragedApi")
        int resId = activity.getResources().getIdentifier("seekbar3", "id", activity.getPackageName());

        SeekBar seekbar3 = activity.findViewById(resId);
        seekbar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            // This holds the last reported progress, starting from the saved margin set below.
            int progressChangedValue = 0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This also fires for the programmatic setProgress call below, which seeds the
                // value from the saved margin.
                progressChangedValue = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Toast.makeText(activity, "Seek bar progress is :" + progressChangedValue,
                        Toast.LENGTH_SHORT).show();

                // The progress is saved as a string, for example 35 becomes "35", and it is read
                // back through Integer.parseInt.
                editor.putString("seekbar3", "" + progressChangedValue);
                editor.apply();

            }
        });
        // The default of "10" applies before any value has been saved. The listener is registered
        // first so that progressChangedValue picks up this restored value.
        seekbar3.setProgress(Integer.parseInt(Objects.requireNonNull(sharedPreferences.getString("seekbar3", "10"))));




    }

    /**
     * Uses the activity as the drawable context, so it relies on activity being assigned in
     * onViewCreated before any call.
     */
    void set(View view,int src){
        view.setBackground(ContextCompat.getDrawable(activity,src));

    }
}
