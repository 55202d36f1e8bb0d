/*
 * Shows the tutorial text in one padded TextView built in code.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrero.volume.control.volume.slider.styles.R;

/**
 * Tells how to use the app.
 */
public class tutorial extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Converts 16 dp to pixels. At density 2.0 (xhdpi) this gives 32 px; the cast truncates
        // any fraction.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(R.string.tutorial_text);
        setContentView(text);
    }
}
