package image;

/** The size of an image and how far it is rotated from upright. */
public interface ImageInfo {
    int getWidth();

    int getHeight();

    int getRotationDegrees();
}
