package unnamed;

/**
 * Stand-in for the ads SDK's load callback: it hears the web view that the ad is asked through.
 */
interface AdResponseListener {
    void onResponse(Object webView);
}
