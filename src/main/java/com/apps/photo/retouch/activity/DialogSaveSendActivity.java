/*
 * Shows the strings from the "save_items" intent extra as a tappable list. A tap returns RESULT_OK
 * and stores the tapped row's position in the static selectedIndex for the caller to read.
 */
package com.apps.photo.retouch.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.apps.photo.retouch.R;


public class DialogSaveSendActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    /**
     * Static, so its value outlives this screen and is read after it closes; it is -1 until a row
     * is tapped and is not reset when the screen opens again.
     */
    public static int selectedIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_LEFT_ICON);
        setContentView(R.layout.dialog_save_send);


        ListView listSaveSend = (ListView) findViewById(R.id.save_list);
        listSaveSend.setOnItemClickListener(this);

        Intent intent = getIntent();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, intent.getStringArrayListExtra("save_items"));
        listSaveSend.setAdapter(adapter);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        setResult(Activity.RESULT_OK);
        selectedIndex = position;
        finish();
    }
}
