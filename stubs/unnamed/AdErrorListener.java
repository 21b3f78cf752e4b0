package unnamed;

/**
 * Stand-in for the ads SDK's load error callback.
 */
interface AdErrorListener {
    void onError();
}
