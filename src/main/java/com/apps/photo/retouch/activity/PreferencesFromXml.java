/*
 * Loads the preference screen from one of two XML resources, chosen by API level and smallest
 * screen width, and locks the phone layout to portrait. Before Honeycomb it uses infofrom in
 * portrait, and on Honeycomb before HONEYCOMB_MR2 it uses infofrom_pad. From HONEYCOMB_MR2 on,
 * where smallestScreenWidthDp exists, a width below 600 dp gives infofrom in portrait and 600 dp
 * or more gives infofrom_pad; for example, 360 dp selects infofrom.
 */
package com.apps.photo.retouch.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.apps.photo.retouch.R;

public class PreferencesFromXml extends PreferenceActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Preference Layout
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            addPreferencesFromResource(R.xml.infofrom);

        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
            addPreferencesFromResource(R.xml.infofrom_pad);

        } else {
            int smallestScreenWidthDp = getResources().getConfiguration().smallestScreenWidthDp;
            if (smallestScreenWidthDp < 600) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                addPreferencesFromResource(R.xml.infofrom);
            } else {
                addPreferencesFromResource(R.xml.infofrom_pad);
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }
}
