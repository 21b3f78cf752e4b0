package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ads SDK's interstitial ad (obfuscated name). No ad server is reached: a load
 * succeeds on the main thread's next turn, as a real answer arrives later, and showing it opens a
 * plain dialog in place of the full-screen ad.
 */
public final class ju {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private jo listener;
    private boolean loaded;

    public ju(Context context) {
        this.context = context;
    }

    /** Sets the ad unit. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener that hears the load. */
    public void a(jo listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(AdRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, which uses it up. */
    public void b() {
        if (loaded) {
            loaded = false;
            new AlertDialog.Builder(context).setTitle("Ad").setMessage(adUnitId)
                    .setPositiveButton(android.R.string.ok, null).show();
        }
    }
}
