/*
 * Forwards the task's params to the loaded web view as a mediation ad request.
 */
package unnamed;

final class AdResponseCallback implements AdResponseListener {
    private AdRequestTask request;

    AdResponseCallback(AdRequestTask request) {
        this.request = request;
    }

    @Override
    public final void onResponse(Object webView) {
        // The cast sits inside the try, so a non-AdWebView argument also reaches the catch and
        // drops the request from the registry.
        try {
            ((AdWebView) webView).sendMessage("AFMA_getAdapterLessMediationAd", request.params);
        } catch (Exception e) {
            AdLogger.error("Error requesting an ad url", e);
            AdManager.requestRegistry.remove(request.requestId);
        }
    }
}
