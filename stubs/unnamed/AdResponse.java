package unnamed;

/**
 * Stand-in for the ads SDK's ad response, handed to AdManager by the response handlers.
 */
public class AdResponse {
}
