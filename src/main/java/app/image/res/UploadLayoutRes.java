package app.image.res;

import com.brarofen.abroad.R;

/**
 * Layout ids of the picture upload fragment under the names the callers read; each one is R's field
 * of the same name.
 */
public final class UploadLayoutRes {
    public static final int fragment_component_multi_images_upload = R.layout.fragment_component_multi_images_upload;

    private UploadLayoutRes() {
    }
}
