/*
 * Applies an activity result to one of two hosts, picked by the kind given at construction. Kind 0
 * treats the target as a BrandSellCallback and updates its activity's brand-sell model, either
 * removing a deleted item or replacing the whole model. Any other kind treats the target as a
 * PictureSelectView and appends the picked images. The target is cast inside onActivityResult, so
 * it must match the kind or a ClassCastException is thrown there.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Intent;
import android.text.TextUtils;

import com.zenvarix.app.workreport.model.BrandSellModel;
import com.lzy.imagepicker.bean.ImageItem;

import app.result.ActivityResultHelper.ActivityResultCallback;

import java.util.ArrayList;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Chooses the branch in onActivityResult: 0 is the brand-sell case and every other value is
     * the picture case.
     */
    public final int kind;
    public final Object target;

    public ActivityResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(int requestCode, Intent result) {
        switch (this.kind) {
            case 0: {
                // 品牌销售记录的编辑或删除结果
                BrandSellCallback callback = (BrandSellCallback) this.target;
                if (result != null) {
                    // A delete result carries only the item id. The matching entry is removed and
                    // the list redrawn, and the loop stops at the first match, so if two items
                    // share an id only the first is removed.
                    if (result.getBooleanExtra("extra_delete", false)) {
                        String id = result.getStringExtra("extra_sellitem_id");
                        // A null or empty id skips the search, leaving the list as it is.
                        if (!TextUtils.isEmpty(id)) {
                            for (int idx = 0; idx < callback.activity.brandSellModel.briefSellItems.size(); ++idx) {
                                if (id.equals(callback.activity.brandSellModel.briefSellItems.get(idx).sellItemId)) {
                                    callback.activity.brandSellModel.briefSellItems.remove(idx);
                                    callback.activity.refreshBrands();
                                    break;
                                }
                            }
                        }
                    } else {
                        // Any result that is not a delete replaces the activity's model with the
                        // edited one. A missing extra leaves the current model in place and does
                        // not redraw.
                        BrandSellModel model = result.getParcelableExtra("extra_brand_sell");
                        if (model != null) {
                            callback.activity.brandSellModel = model;
                            callback.activity.refreshBrands();
                        }
                    }
                }
                break;
            }
            default: {
                // 图片选择结果
                PictureSelectView layout = (PictureSelectView) this.target;
                if (result != null) {
                    // This batch is kept in selectedImages and then appended to images, so earlier
                    // picks stay in the grid.
                    layout.selectedImages = (ArrayList<ImageItem>) result.getSerializableExtra("extra_result_items");
                    if (layout.selectedImages != null) {
                        layout.images.addAll(layout.selectedImages);
                        // The normal background is restored only once the list holds at least one
                        // image.
                        if (layout.images.size() > 0) {
                            layout.setNormalBackground();
                        }
                        layout.adapter.setPictures(layout.images);
                    }
                }
                // Runs even when result is null, so a cancelled pick still refreshes the count and
                // hint.
                layout.updateCountAndHint();
                break;
            }
        }
    }
}
