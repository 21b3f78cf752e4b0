package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import unnamed.AdRequest;
import unnamed.jo;

/**
 * Stand-in for the ads SDK's banner view: a plain box with the word "Ad". No ad server is
 * reached: a load succeeds on the main thread's next turn, as a real answer arrives later.
 */
public class AdView extends FrameLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private jo listener;

    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE0E0E0);
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setAdListener(jo listener) {
        this.listener = listener;
    }

    /** Loads a banner for the request and tells the listener that it loaded. */
    public void a(AdRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }

    /** Resume: no banner refresh runs here, so there is nothing to restart. */
    public void a() {
    }

    /** Pause: no banner refresh runs here, so there is nothing to stop. */
    public void b() {
    }

    /** Destroy: a load still on its way is dropped. */
    public void c() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
