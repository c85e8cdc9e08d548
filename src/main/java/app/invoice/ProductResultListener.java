/*
 * Forwards an activity result to one of three targets chosen by the stored integer: the product
 * screen, the price view or the picture upload view, each receiving only the intent.
 */
package app.invoice;

import android.content.Intent;

import com.zenvarix.app.workreport.activity.ProductManagerAct;
import com.zenvarix.app.workreport.layout.JumpProductPriceActView;
import com.zenvarix.uicomp.widget.PictureSelectUploadView;

import app.result.ActivityResultHelper;

// Routes an activity result to the host chosen by value
public final class ProductResultListener implements ActivityResultHelper.ActivityResultCallback {
    public final int value;
    /**
     * Must be the type that value selects, since it is cast without a check.
     */
    public final Object obj;

    public ProductResultListener(Object obj, int tag) {
        this.value = tag;
        this.obj = obj;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        switch (value) {
            // Each case returns after its handler, and 2 or any other value goes to the picture
            // view.
            case 0:
                ProductManagerAct.handleProductAdded((ProductManagerAct) obj, intent);
                return;
            case 1:
                JumpProductPriceActView.fillFromIntent((JumpProductPriceActView) obj, intent);
                return;
            default:
                PictureSelectUploadView.onImagesSelected((PictureSelectUploadView) obj, intent);
                return;
        }
    }
}
