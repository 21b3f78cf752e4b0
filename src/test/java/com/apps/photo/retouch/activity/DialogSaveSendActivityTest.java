/*
 * Starts the save/send dialog with three labels in save_items and checks that its list shows them
 * in order. It then checks that tapping a row finishes the dialog with RESULT_OK and stores the
 * row's index in the static selectedIndex.
 */
package com.apps.photo.retouch.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.apps.photo.retouch.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DialogSaveSendActivityTest {

    @Test
    public void tappingARowReturnsOkWithItsIndex() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DialogSaveSendActivity.class)
                .putStringArrayListExtra("save_items", new ArrayList<>(Arrays.asList("Save", "Send", "Share")));
        DialogSaveSendActivity activity = Robolectric.buildActivity(DialogSaveSendActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.save_list);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Send", list.getAdapter().getItem(1));

        // Position 1 is "Send". selectedIndex is static, so it outlives the finished activity and
        // stays set for later tests in the same process.
        shadowOf(list).performItemClick(1);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, DialogSaveSendActivity.selectedIndex);
    }
}
