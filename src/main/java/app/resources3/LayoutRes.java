package app.resources3;

import com.brarofen.abroad.R;

/**
 * Layout ids of the image picker screens under the names the callers read; each one is R's field
 * of the same name.
 */
public final class LayoutRes {
    public static final int activity_image_preview_picker = R.layout.activity_image_preview_picker;
    public static final int activity_image_pure_preview = R.layout.activity_image_pure_preview;
    public static final int adapter_camera_item = R.layout.adapter_camera_item;
    public static final int adapter_folder_list_item = R.layout.adapter_folder_list_item;
    public static final int adapter_image_list_item = R.layout.adapter_image_list_item;
    public static final int item_image = R.layout.item_image;
    public static final int item_image_picker = R.layout.item_image_picker;
}
