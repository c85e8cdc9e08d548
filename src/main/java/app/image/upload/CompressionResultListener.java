/*
 * Bridges the compression library's batch callback back to ImageUploadFragment. It keeps the
 * fragment, the image being uploaded and the list that will collect the compressed paths, and
 * passes them with the outcome to handleUploadResult. Only the success flag and the output files
 * go on; the error throwable is dropped.
 */
package app.image.upload;

import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

import com.zxy.tiny.callback.FileBatchCallback;

public final class CompressionResultListener implements FileBatchCallback {
    public final ImageUploadFragment fragment;
    public final ImageItem item;
    public final ArrayList uploadList;

    public CompressionResultListener(ImageUploadFragment imageUploadFragment, ImageItem imageItem, ArrayList arrayList) {
        fragment = imageUploadFragment;
        item = imageItem;
        uploadList = arrayList;
    }

    @Override
    public final void callback(boolean success, String[] outFiles, Throwable error) {
        ImageUploadFragment.handleUploadResult(fragment, item, uploadList, success, outFiles);
    }
}
