package androidx.camera.core;

/**
 * Stand-in for CameraX's CameraSelector (androidx.camera.core.CameraSelector): which of the
 * device's cameras a use case is bound to, by the way its lens faces.
 */
public final class CameraSelector {

    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector(LENS_FACING_BACK);
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector(LENS_FACING_FRONT);

    private final int lensFacing;

    private CameraSelector(int lensFacing) {
        this.lensFacing = lensFacing;
    }

    public int getLensFacing() {
        return lensFacing;
    }
}
