/*
 * Builds the preferences screen under a phone-sized and a tablet-sized smallest-width qualifier.
 * It checks which info preference each size shows and what orientation it requests. Phones get
 * infofrom and are locked to portrait; tablets get infofrom_pad and leave orientation unspecified.
 */
package com.apps.photo.retouch.activity;

import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class PreferencesFromXmlTest {

    /**
     * sw360dp stands in for a phone, below the sw600dp tablet qualifier used in the second test.
     */
    @Test
    @Config(qualifiers = "sw360dp")
    public void phoneGetsThePhoneInfoLockedToPortrait() {
        PreferencesFromXml activity = Robolectric.buildActivity(PreferencesFromXml.class).setup().get();
        assertNotNull(activity.findPreference("infofrom"));
        assertNull(activity.findPreference("infofrom_pad"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    /**
     * At sw600dp the pad entry replaces the phone entry, and no orientation is forced.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void tabletGetsThePadInfoInAnyOrientation() {
        PreferencesFromXml activity = Robolectric.buildActivity(PreferencesFromXml.class).setup().get();
        assertNotNull(activity.findPreference("infofrom_pad"));
        assertNull(activity.findPreference("infofrom"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
    }
}
