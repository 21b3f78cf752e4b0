package unnamed;

/**
 * Stand-in for the ads SDK's mediation types: the result that comes with a loaded adapter.
 */
public final class AdMediation {
    public static final class MediationResult {
    }
}
