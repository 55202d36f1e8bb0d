/*
 * Presents a grid of theme previews one row of three at a time and saves the tapped theme to the
 * default_theme preferences. The host activity sets the visible row through updateData, which
 * swaps in that row's images and restores the highlight from the saved row and column. A tap
 * writes several values: the theme number from the grid, the position, a thin or full seekbar0
 * width, and reset values for other settings. It then reports row*3+column to the host through
 * From_select_frag.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.welrero.volume.control.volume.slider.styles.From_select_frag;
import com.welrero.volume.control.volume.slider.styles.InterfaceDataCommunicator;
import com.welrero.volume.control.volume.slider.styles.R;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.utils.GF;
import com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume.utils.Image_index;

import java.util.Objects;

public class Frag_select extends Fragment implements InterfaceDataCommunicator {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Marks this screen in the shared static field as soon as the fragment is created.
        GF.fragtypes = GF.Fragtypes.Frag_Select;
    }

    /**
     * Five rows of three cells, each pairing a preview drawable with the number saved as key. The
     * number does not follow the grid order: row 1, column 2 saves 7.
     */
    private Image_index[][] res = {
            {new Image_index(R.drawable.cntr, 11) , new Image_index(R.drawable.theme1 , 0 ) , new Image_index(R.drawable.theme2, 2)} ,

            {new Image_index(R.drawable.theme3, 4) , new Image_index(R.drawable.theme5 , 5 ) , new Image_index(R.drawable.theme11, 7)} ,

            {new Image_index(R.drawable.theme6, 1) , new Image_index(R.drawable.theme7 , 6 ) , new Image_index(R.drawable.theme4, 8)} ,

            {new Image_index(R.drawable.theme12, 3) , new Image_index(R.drawable.emogi , 14 ) , new Image_index(R.drawable.theme13, 13)} ,

            {new Image_index(R.drawable.theme8, 12) , new Image_index(R.drawable.theme9 , 9 ) , new Image_index(R.drawable.theme10, 10)} ,

    };

    private ImageView[] volume_img;
    private LinearLayout[] lin , rows;
    private ImageView[] img;
    private TextView[] txt;
    private int width;
    From_select_frag dataListener;
    SharedPreferences sharedPreferences;
    /**
     * Static, so it outlives this instance; -1 means no column has been highlighted by a tap yet.
     */
    public static int highlightedColumn = -1 ;
    Activity activity;
    int Measuredwidth = 0;
    int Measuredheight = 0;
    /**
     * The row of res shown now; set by updateData and read by the click handlers.
     */
    int shownRow = 0;
    ScrollView scroll_view;

    public Frag_select() {
        volume_img = new ImageView[6];
        lin = new LinearLayout[3];
        rows = new LinearLayout[5];
        img = new ImageView[5];
        txt = new TextView[5];
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_theme_temp, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        Listeners(view);



        FrameLayout frame_container = view.findViewById(R.id.fl_adplaceholder);
        if ( GF.payment == GF.Payment.free )
            GF.loadMedNativ(activity, frame_container, "other", getString(R.string.main_native_ad));

        // updateData reads this field and scroll_view, so the host must only call it after
        // onViewCreated has run.
        sharedPreferences = getActivity().getSharedPreferences("default_theme", Context.MODE_PRIVATE);
    }

    private void Listeners(View view) {
        scroll_view = view.findViewById(R.id.scroll_view);
        final Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        final Point realSize = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            display.getRealSize(realSize);
        } else {
            display.getSize(realSize);
        }
        // The longer side is taken as the width whatever the orientation. A 1080 by 2340 screen
        // gives 2340, a third of that is 780, and width becomes 780 / 100 = 7 by integer division.
        if (realSize.y > realSize.x) {
            Measuredwidth = realSize.y;
            Measuredheight = realSize.x;
        } else {
            Measuredwidth = realSize.x;
            Measuredheight = realSize.y;
        }

        Measuredwidth=Measuredwidth/3;
         width = Measuredwidth / 100;

        for (int i = 0; i < 3; i++) {
            lin[i] = view.findViewById(activity.getResources().
                    getIdentifier( "lin_"  + i, "id", activity.getPackageName()));
            volume_img[i] = view.findViewById(activity.getResources().
                    getIdentifier( "vol_"  + i, "id", activity.getPackageName()));
            final int index = i;
            volume_img[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Themes 11, 12, 10 and 2 get the full seekbar0 value; all others get the thin
                    // one.
                    if( res[shownRow][index].getIndex() ==11 || res[shownRow][index].getIndex() ==12 ||   res[shownRow][index].getIndex()==10 || res[shownRow][index].getIndex() == 2)
                        setfull();
                    else
                        setthin();
                    // The previous highlight is cleared first so only one column shows the border.
                    if(highlightedColumn!=-1){
                        set(lin[highlightedColumn]);
                    }
                    set(lin[index] , R.drawable.rect_bareek);
                    highlightedColumn = index;
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("key" , res[shownRow][index].getIndex()+"");
                    editor.putString("key" , res[shownRow][index].getIndex()+"");
                    // Stored as "row,column" and parsed back by updateData to restore the
                    // highlight.
                    editor.putString("lin_012" , shownRow+","+index);

                    // Set specific values for gradient, vertical, top
                    editor.putInt("Status_gradient", 0);
                    editor.putInt("Status_vertical", 0);
                    editor.putInt("Status_top", 0);
                    editor.putString("seekbar1", 500+"");
                    editor.putString("seekbar2", 100+"");
                    // commit writes synchronously, so these values are on disk before the host is
                    // told.
                    editor.commit();
                    editor.apply();
                    // This is the grid position, not the theme number: row 2, column 1 sends 7,
                    // while the saved key is 6.
                    dataListener.sendData((shownRow*3)+index );
                }
            });

        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof From_select_frag) {
            dataListener = (From_select_frag) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement From_select_frag");
        }
    }

    @Override
    public void updateData(int Position) {
        // A missing value falls back to "0,1". Parse errors are swallowed, so "5" gives row 5 and
        // keeps column 1, because parts[1] throws after the row is set.
        String[] parts = Objects.requireNonNull(sharedPreferences.getString("lin_012", "0,1")).split(",");
        int savedRow =0;
        int savedColumn = 1;
        // Position indexes res directly, so it must be 0 to 4.
        this.shownRow = Position;
        try {
            savedRow = Integer.parseInt(parts[0]);
            savedColumn = Integer.parseInt(parts[1]);
        }
        catch (Exception ex){}
        for (int i = 0; i < 3; ++i) {
            // Only the saved column in the saved row gets the border; every other cell is cleared.
            if (shownRow == savedRow && i == savedColumn)
                set(lin[i], R.drawable.rect_bareek);
            else
                set(lin[i]);
            volume_img[i].setImageResource(res[Position][i].getImg());
        }
        scroll_view.scrollTo(0, (scroll_view.getTop()+50));

    }
    private void setthin(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("seekbar0", "58");
        // Both setters also reset customize_color_theme to "0", overwriting any colour saved from
        // the picker in the same file.
        editor.putString("customize_color_theme", "0");
        editor.apply();
    }
    private void setfull(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Scales with screen size: with width 7, seekbar0 becomes "154".
        editor.putString("seekbar0", width*22+"");
        editor.putString("customize_color_theme", "0");
        editor.apply();
    }
    void set(View v ,  int res){
        v.setBackgroundResource(res);
    }
    void set(View v){
        // Resource 0 removes the background, clearing the highlight border.
        v.setBackgroundResource(0);
    }

    public interface SendMessage {
        void sendData(int position);
    }

}
