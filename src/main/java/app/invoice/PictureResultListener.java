/*
 * Forwards an activity result to either a product screen or a picture upload view, chosen by an
 * integer fixed at construction; only the intent is passed on.
 */
package app.invoice;

import android.content.Intent;

import com.zenvarix.app.workreport.activity.ProductManagerAct;
import com.zenvarix.uicomp.widget.PictureSelectUploadView;

import app.result.ActivityResultHelper;

// Routes an activity result to the host chosen by kind
public final class PictureResultListener implements ActivityResultHelper.ActivityResultCallback {
    public final int kind;
    /**
     * Typed as Object because it may be an activity or a view; the cast in onActivityResult must
     * agree with kind.
     */
    public final Object target;

    public PictureResultListener(Object host, int tag) {
        this.kind = tag;
        this.target = host;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        switch (kind) {
            case 0 -> ProductManagerAct.handleSkuSelected((ProductManagerAct) target, intent);
            // Any value other than 0 is treated as the picture view appending images.
            default -> PictureSelectUploadView.onImagesAppended((PictureSelectUploadView) target, intent);
        }
    }
}
