package unnamed;

/**
 * Stand-in for the ads SDK's received ad, as AdListener.onAdReceived hands it on.
 */
public interface Ad {
}
