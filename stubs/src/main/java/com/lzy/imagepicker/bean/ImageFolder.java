// Stand-in for lzy ImagePicker's ImageFolder: a folder of images with its cover.
package com.lzy.imagepicker.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageFolder implements Serializable {
    public String name;
    public String path;
    public ImageItem cover;
    public ArrayList<ImageItem> images;

    @Override
    public boolean equals(Object o) {
        if (o instanceof ImageFolder) {
            ImageFolder folder = (ImageFolder) o;
            return path != null && path.equalsIgnoreCase(folder.path) && name != null && name.equalsIgnoreCase(folder.name);
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
