/*
 * Reacts to taps in the brand's SKU list on BrandManagerActivity. Tapping a SKU opens an edit
 * screen chosen by the brand type and registers a BrandSkuResultCallback holding the tapped index,
 * so the returned SKU lands on the right row. Tapping a remark shows its full text in an OK-only
 * dialog.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;

import com.zenvarix.app.workreport.model.BrandSellGetModel;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import app.result.ActivityResultHelper;
import app.workreport.adapter.BrandSkuAdapter;
import app.res5.StringIds;

final class BrandManagerCallback implements BrandSkuAdapter.SkuListener {

    final BrandManagerActivity activity;

    BrandManagerCallback(BrandManagerActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onItemClick(int skuIndex, BrandSellGetModel.SellItemsBean.SkuInfoBean skuInfoBean) {
        // Taps are ignored while the brand is only shown, not edited.
        if (this.activity.seeDetail) {
            return;
        }
        // Until sellItem is loaded the brand type is unknown, so a tap opens nothing.
        if (this.activity.sellItem != null) {
            Intent intent;
            // brandType 1 opens EzBrandAddSkuActivity in operation mode 1, which also gets the SKU
            // under extra_skuinfo_bean. Any other type opens BrandAddSkuActivity, and both screens
            // receive extra_sku.
            if (this.activity.sellItem.brandType.intValue() == 1) {
                intent = new Intent(this.activity, EzBrandAddSkuActivity.class);
                intent.putExtra("extra_operation", 1);
                intent.putExtra("extra_skuinfo_bean", skuInfoBean);
            } else {
                intent = new Intent(this.activity, BrandAddSkuActivity.class);
            }
            intent.putExtra("extra_sku", skuInfoBean);
            // Request code 150; skuIndex travels with the callback, so tapping row 2 makes the
            // result update or remove row 2.
            ActivityResultHelper.with(this.activity)
                    .startForResult(intent, 150, new BrandSkuResultCallback(this, skuIndex));
        }
    }

    @Override
    public final void onRemarkClick(String data) {

        // A ConfirmDialogListener built from the dialog alone only dismisses the dialog on
        // confirm.
        CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(this.activity);
        dialog.setBodyText(data);
        dialog.setOkText(StringIds.common_dialog_know);
        dialog.setOkOnly(true);
        dialog.setListener(new ConfirmDialogListener(dialog));
        dialog.show();
    }
}
