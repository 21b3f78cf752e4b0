package unnamed;

/**
 * Stand-in for the ads SDK's network adapter type: the class that a request's network extras are
 * keyed by.
 */
public interface NetworkAdapter {
}
