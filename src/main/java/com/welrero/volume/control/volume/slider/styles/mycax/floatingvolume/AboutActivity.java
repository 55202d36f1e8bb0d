/*
 * Builds the about screen in code, with no layout file: the app name, then the installed version
 * name on a second line, in a single TextView.
 */
package com.welrero.volume.control.volume.slider.styles.mycax.floatingvolume;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.welrero.volume.control.volume.slider.styles.R;

/**
 * Shows the app's name and version.
 */
public class AboutActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String about = getString(R.string.app_name);
        // If the package lookup fails, the stack trace is printed and only the app name is shown.
        try {
            about += "\n" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView text = new TextView(this);
        text.setText(about);
        setContentView(text);
    }
}
