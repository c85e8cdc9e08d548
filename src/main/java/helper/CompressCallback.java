package helper;

import com.zxy.tiny.callback.FileBatchCallback;

import java.util.Arrays;
import java.util.List;

/**
 * Hands the compressed files of a batch on to the upload: their paths are added to the given list,
 * which goes to the OCR callback; a failed compression is the callback's failure.
 */
public final class CompressCallback implements FileBatchCallback {
    private final OcrUploader.OcrCallback callback;
    private final List<String> compressed;

    public CompressCallback(OcrUploader.OcrCallback callback, List compressed) {
        this.callback = callback;
        this.compressed = compressed;
    }

    @Override
    public void callback(boolean isSuccess, String[] outfile, Throwable t) {
        if (!isSuccess || outfile == null) {
            callback.onFailure();
            return;
        }
        compressed.addAll(Arrays.asList(outfile));
        callback.onSuccess(compressed);
    }
}
