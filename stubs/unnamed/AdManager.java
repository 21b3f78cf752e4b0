package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the ads SDK's request manager. It reaches no ad server: its loader reports every
 * load as failed through the error listener. It keeps the ids of the requests in flight, the
 * pending load, and the latest response of each stage.
 */
final class AdManager {
    /** Ids of the ad requests in flight. */
    static final Set<String> requestRegistry = Collections.synchronizedSet(new HashSet<String>());
    static LoaderFactory loaderFactory = new LoaderFactory();
    static volatile AdResponse firstResponse;
    static volatile AdResponse secondResponse;

    /** The load that runs now, if any. */
    Loader pendingLoader;

    static void handleFirstResponse(AdResponse response) {
        firstResponse = response;
    }

    static void handleSecondResponse(AdResponse response) {
        secondResponse = response;
    }

    static class LoaderFactory {
        Loader create(Object options) {
            return new Loader();
        }
    }

    static class Loader {
        private volatile boolean cancelled;

        /** With no ad server here, a load that isn't cancelled fails. */
        void load(AdResponseListener onResponse, AdErrorListener onError) {
            if (!cancelled) {
                onError.onError();
            }
        }

        void cancel() {
            cancelled = true;
        }
    }
}
