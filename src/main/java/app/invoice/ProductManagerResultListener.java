/*
 * Activity-result callback that keeps the ProductManagerAct, item list and mode it was built with.
 * It passes them, together with the returned Intent, to ProductManagerAct.handleProductEdited. The
 * request code is not used.
 */
package app.invoice;

import android.content.Intent;

import app.result.ActivityResultHelper;

import com.zenvarix.app.workreport.activity.ProductManagerAct;

import java.util.List;

public final class ProductManagerResultListener implements ActivityResultHelper.ActivityResultCallback {
    public final ProductManagerAct activity;
    public final List items;
    public final int mode;

    public ProductManagerResultListener(ProductManagerAct activity, List items, int mode) {
        this.activity = activity;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final void onActivityResult(int requestCode, Intent _data) {
        ProductManagerAct.handleProductEdited(activity, items, mode, _data);
    }
}
