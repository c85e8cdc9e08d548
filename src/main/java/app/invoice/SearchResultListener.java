/*
 * Activity-result callback in which type picks the handler for the returned Intent, and target is
 * passed along with it.
 */
package app.invoice;

import android.content.Intent;

import app.result.ActivityResultHelper;

import app.workreport.dialog.AddBrandDialog;

import com.zenvarix.app.workreport.activity.ProductSearchAct;
import com.zenvarix.app.workreport.layout.MaterialInventoryLay;

public final class SearchResultListener implements ActivityResultHelper.ActivityResultCallback {
    public final int type;

    public final Object target;

    public SearchResultListener(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onActivityResult(int requestCode, Intent _data) {
        // target must match type: 0 needs a ProductSearchAct, 1 an AddBrandDialog, and any other
        // value (e.g. 2 or -1) a MaterialInventoryLay. A mismatch throws ClassCastException. The
        // request code is not used.
        switch(type) {
            case 0:
                ProductSearchAct.onProductResult((ProductSearchAct) target, _data);
                break;
            case 1:
                AddBrandDialog.handlePreviewResult((AddBrandDialog) target, _data);
                break;
            default:
                MaterialInventoryLay.onDraftReturned((MaterialInventoryLay) target, _data);
                break;
        }
    }
}
