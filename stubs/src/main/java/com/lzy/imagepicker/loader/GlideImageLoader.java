// Stand-in for lzy ImagePicker's GlideImageLoader: draws picked images with Glide.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class GlideImageLoader implements ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Object source = path != null && path.startsWith("http") ? path : new File(path == null ? "" : path);
        RequestOptions options = width > 0 && height > 0 ? new RequestOptions().override(width, height) : new RequestOptions();
        Glide.with(activity).load(source).apply(options).into(imageView);
    }
}
