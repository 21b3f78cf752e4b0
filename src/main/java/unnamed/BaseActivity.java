package unnamed;

import android.app.Activity;

/**
 * Base of the app's plain screens (ViewContestActivity, ViewNewsActivity).
 */
public class BaseActivity extends Activity {
}
