package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrero.volume.control.volume.slider.styles.R;

/**
 * Theme settings screen; Select_Theme_temp re-applies the theme when it returns (request code 8).
 */
public class ThemeSettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.theme_settings);
        setContentView(text);
    }
}
