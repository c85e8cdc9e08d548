package id;

/** The smallest width and height an image must reach. */
public final class SizeRange {
    public final int minWidth;
    public final int minHeight;

    public SizeRange(int minWidth, int minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }
}
