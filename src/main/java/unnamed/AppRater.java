/*
 * Counts launches in the "apprater" preferences and shows a rate-or-remind dialog.
 * checkRateReminder is meant to be called once per launch. It updates the counters through one
 * editor, passes that editor to showRateDialog and commits afterwards. The rate button reuses the
 * same editor to set "dontshowagain", and after that checkRateReminder returns at once.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.widget.TextView;

import com.apps.photo.retouch.R;

public class AppRater{
    public static void checkRateReminder(Context context){
        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) { return ; }

        SharedPreferences.Editor editor = prefs.edit();

        // A missing key reads as 0, so the first call stores a count of 1.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        // 0 marks an unset key, so the first call stores the current time and later calls keep it.
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Both thresholds are 0, so launch_count (at least 1) always passes, and the time check
        // passes unless the clock has moved back since the first launch; the dialog therefore
        // appears on each call until the flag is set.
        if (launch_count >= 0) {
            if (System.currentTimeMillis() >= date_firstLaunch +
                    0) {
                showRateDialog(context, editor);
            }
        }

        // show() does not block, so this commit runs before any button is pressed; a later rate
        // click writes through the same editor and commits again.
        editor.commit();
    }


    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {

        TextView mRatingTitle = new TextView(context);
        mRatingTitle.setText(R.string.rate_title);
        mRatingTitle.setPadding(0, 30, 0, 20);
        mRatingTitle.setGravity(Gravity.CENTER);
        mRatingTitle.setTextColor(context.getResources().getColor(
                android.R.color.white));
        mRatingTitle.setTextSize(20F);

        // The custom TextView replaces the standard title so that its padding, centering, white
        // colour and 20sp text size take effect.
        AlertDialog.Builder mRatingDialog = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
        mRatingDialog.setCustomTitle(mRatingTitle);
        mRatingDialog.setMessage(context.getString(R.string.rate_msg));


        mRatingDialog.setNegativeButton(context.getString(R.string.rate),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only this button sets "dontshowagain", which stops all later dialogs.
                        if (editor != null) {
                            editor.putBoolean("dontshowagain", true);
                            editor.commit();
                        }
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.apps.photo.retouch")));
                        dialog.dismiss();
                    }
                });

        mRatingDialog.setPositiveButton(context.getString(R.string.remind),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reminding leaves the flag unset, so the dialog returns on the next call.
                        dialog.dismiss();
                    }

                });

        mRatingDialog.create().show();
    }

}
