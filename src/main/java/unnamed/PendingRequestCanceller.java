/*
 * Cancels the manager's in-flight loader, if there is one, and nulls the field so that a repeated
 * run does nothing.
 */
package unnamed;

final class PendingRequestCanceller implements Runnable {
    private AdManager manager;

    PendingRequestCanceller(AdManager adManager) {
        this.manager = adManager;
    }

    @Override
    public final void run() {
        if (manager.pendingLoader != null) {
            manager.pendingLoader.cancel();
            manager.pendingLoader = null;
        }
    }
}
