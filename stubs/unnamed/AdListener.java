package unnamed;

/**
 * Stand-in for the ads SDK's ad view listener, the events that AdViewListenerAdapter forwards.
 */
public interface AdListener {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);

    void onAdReceived(Ad ad);

    void onAdLeftApplication();

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();
}
