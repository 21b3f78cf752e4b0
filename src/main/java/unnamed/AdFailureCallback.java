/*
 * On load failure, removes this task's request id from AdManager's shared request registry.
 */
package unnamed;

final class AdFailureCallback implements AdErrorListener {
    private AdRequestTask request;

    AdFailureCallback(AdRequestTask request) {
        this.request = request;
    }

    @Override
    public final void onError() {
        AdManager.requestRegistry.remove(request.requestId);
    }
}
