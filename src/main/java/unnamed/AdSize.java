/*
 * Wraps an AdSizeSpec and offers six preset sizes; width, height, equality, hashing and text form
 * all come from the wrapped spec.
 */
package unnamed;

@Deprecated
public final class AdSize
{
    /**
     * Built the same way as the fixed-size presets, but with negative width and height values.
     */
    public static final AdSize FLUID = new AdSize(-1, -2, "mb");
    
    public static final AdSize BANNER = new AdSize(320, 50, "mb");
    
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "as");
    
    public static final AdSize FULL_BANNER = new AdSize(468, 60, "as");
    
    public static final AdSize LEADERBOARD = new AdSize(728, 90, "as");
    
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, "as");
    
    private final AdSizeSpec adSize;
    
    private AdSize(final int width, final int height, final String integralName) {
        this(new AdSizeSpec(width, height));
    }
    
    public AdSize(final AdSizeSpec adSize) {
        this.adSize = adSize;
    }
    
    public final int getWidth() {
        return this.adSize.getWidth();
    }
    
    public final int getHeight() {
        return this.adSize.getHeight();
    }
    
    /**
     * Compares the wrapped specs, so two AdSize objects built separately over equal specs are
     * equal; null or any other type fails the instanceof check and gives false.
     */
    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof AdSize)) {
            return false;
        }
        final AdSize adSize = (AdSize)o;
        return this.adSize.equals(adSize.adSize);
    }
    
    /**
     * Hashes the same wrapped spec that equals compares, which keeps the two consistent.
     */
    @Override
    public final int hashCode() {
        return this.adSize.hashCode();
    }
    
    @Override
    public final String toString() {
        return this.adSize.toString();
    }
}
