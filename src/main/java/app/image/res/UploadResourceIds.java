package app.image.res;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class UploadResourceIds {
    public static final int rv_images = R.id.rv_images;
}
