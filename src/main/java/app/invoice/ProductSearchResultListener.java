/*
 * Activity-result callback that passes the returned Intent to ProductSearchAct.onSkuResult, for
 * the activity it was built with. The request code is ignored.
 */
package app.invoice;

import android.content.Intent;

import app.result.ActivityResultHelper;

import com.zenvarix.app.workreport.activity.ProductSearchAct;

public final class ProductSearchResultListener implements ActivityResultHelper.ActivityResultCallback {
    public final ProductSearchAct activity;

    public ProductSearchResultListener(ProductSearchAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(int requestCode, Intent _data) {
        ProductSearchAct.onSkuResult(activity, _data);
    }
}
