package com.google.ads.mediation;

import unnamed.Ad;

/**
 * Stand-in for the ads SDK's ad view adapter: it holds the listener that AdViewListenerAdapter
 * hands each event on to, reached through the static zza accessors.
 */
public abstract class AbstractAdViewAdapter {
    /** The events that an adapter's listener hears, each with the adapter it came from. */
    public interface Listener {
        void onAdLoaded(AbstractAdViewAdapter adapter);

        void onAdFailedToLoad(AbstractAdViewAdapter adapter, int errorCode);

        void onAdReceived(AbstractAdViewAdapter adapter, Ad ad);

        void onAdLeftApplication(AbstractAdViewAdapter adapter);

        void onAdOpened(AbstractAdViewAdapter adapter);

        void onAdClosed(AbstractAdViewAdapter adapter);

        void onAdClicked(AbstractAdViewAdapter adapter);
    }

    private Listener listener;

    /** The adapter's listener. */
    public static Listener zza(AbstractAdViewAdapter adapter) {
        return adapter.listener;
    }

    /** Sets the adapter's listener; null clears it. */
    public static void zza(AbstractAdViewAdapter adapter, Listener listener) {
        adapter.listener = listener;
    }
}
