package unnamed;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logger.
 */
final class AdLogger {
    private AdLogger() {
    }

    static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
