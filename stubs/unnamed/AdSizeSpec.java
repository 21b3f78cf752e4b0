package unnamed;

/**
 * Stand-in for the ads SDK's ad size: a width and a height, which alone make it equal to another.
 */
public final class AdSizeSpec {
    private final int width;
    private final int height;

    public AdSizeSpec(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AdSizeSpec)) {
            return false;
        }
        AdSizeSpec other = (AdSizeSpec) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
