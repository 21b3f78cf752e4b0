/*
 * Runnable that starts one ad load and passes itself to both callbacks so they can read its params
 * and request id.
 */
package unnamed;

import org.json.JSONObject;

final class AdRequestTask implements Runnable {
    private AdManager manager;
    final JSONObject params;
    final String requestId;

    AdRequestTask(AdManager manager, JSONObject params, String requestId) {
        this.manager = manager;
        this.params = params;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        // The loader is kept on the manager so that PendingRequestCanceller can cancel it and
        // clear it later.
        manager.pendingLoader = AdManager.loaderFactory.create(null);
        manager.pendingLoader.load(new AdResponseCallback(this), new AdFailureCallback(this));
    }
}
