// Stand-in for lzy ImagePicker's ImageItem: one picked image (the app adds its upload state).
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;
    /** Upload state kept by the app's upload screens: 0 waiting, 1 uploaded, 2 failed. */
    public int imgUploadStatus;
    public String imgUploadId;

    /** Two items are the same image when their paths match. */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageItem) {
            ImageItem item = (ImageItem) o;
            return path != null && path.equalsIgnoreCase(item.path);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
