/*
 * Applies the result of a SKU edit screen to the SKU list of BrandManagerActivity's sellItem, at
 * the index tapped earlier, and then refreshes the list and the screen. A result flagged
 * extra_delete removes that entry, and any other result that carries extra_sku replaces it.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;

import com.zenvarix.app.workreport.model.BrandSellGetModel;

import java.util.ArrayList;
import java.util.Objects;

import app.result.ActivityResultHelper;

public final class BrandSkuResultCallback implements ActivityResultHelper.ActivityResultCallback {

    public final BrandManagerCallback owner;
    public final int skuIndex;

    public BrandSkuResultCallback(BrandManagerCallback owner, int skuIndex) {

        this.owner = owner;
        this.skuIndex = skuIndex;
    }

    @Override
    public final void onActivityResult(int resultCode, Intent intent) {
        BrandManagerCallback owner = this.owner;
        int skuIndex = this.skuIndex;
        Objects.requireNonNull(owner);
        // With no result intent nothing changes. resultCode is never checked, so only the extras
        // decide what happens.
        if (intent != null) {
            if (intent.getBooleanExtra("extra_delete", false)) {
                try {
                    // A null list or an out-of-range index throws here; the exception is logged
                    // and the adapter is still refreshed.
                    owner.activity.sellItem.skuInfo.remove(skuIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                BrandSellGetModel.SellItemsBean.SkuInfoBean skuInfoBean = (BrandSellGetModel.SellItemsBean.SkuInfoBean) intent.getParcelableExtra("extra_sku");
                if (skuInfoBean != null) {
                    if (owner.activity.sellItem.skuInfo == null) {
                        owner.activity.sellItem.skuInfo = new ArrayList<>();
                    }
                    // This replaces the entry and does not append, e.g. skuIndex 2 overwrites the
                    // third SKU.
                    owner.activity.sellItem.skuInfo.set(skuIndex, skuInfoBean);
                }
            }
            owner.activity.skuAdapter.notifyDataSetChanged();
            owner.activity.refreshView();
        }
    }
}
