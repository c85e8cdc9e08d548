package app.upload;

/**
 * The picture upload's callbacks.
 */
public final class ImageUploader {

    private ImageUploader() {
    }

    /** Told when the list of pictures being uploaded has changed. */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
