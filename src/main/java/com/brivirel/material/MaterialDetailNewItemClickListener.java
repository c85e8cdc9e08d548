/*
 * Forwards a tap on an adapter item to the newer detail activity's image preview, with its current
 * material and the tapped position passed through unchanged.
 */
package com.brivirel.material;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class MaterialDetailNewItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final MaterialDetailNewActivity activity;

    MaterialDetailNewItemClickListener(MaterialDetailNewActivity materialDetailNewActivity) {
        this.activity = materialDetailNewActivity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        this.activity.previewImages(this.activity.material, i);
    }
}
