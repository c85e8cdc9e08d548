package upload;

import com.zenvarix.dorlerex.ui.AbroadCreateCompanyBaseActivity;
import com.zxy.tiny.callback.FileBatchCallback;

/**
 * Hands the company form's compressed licence picture on to its upload step.
 */
public final class CompressCallback implements FileBatchCallback {
    private final AbroadCreateCompanyBaseActivity activity;

    public CompressCallback(AbroadCreateCompanyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callback(boolean isSuccess, String[] outfile, Throwable t) {
        AbroadCreateCompanyBaseActivity.onImagesUploaded(activity, isSuccess && outfile != null, outfile);
    }
}
