/*
 * Handles child clicks inside a material row: a tap on the share area goes to a selection
 * callback, and a tap on the row body opens that material's detail screen. The list, callback and
 * context are fixed at construction. The list is indexed by the adapter position, so it must stay
 * in step with the adapter's data. Each element is cast to MaterialBean, so any other element type
 * throws.
 */
package com.brarofen.abroad.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.brivirel.material.MaterialDetailNewActivity;
import com.brivirel.material.MaterialListActivity;
import com.brivirel.material.bean.MaterialBean;
import com.brarofen.abroad.R;

import java.util.List;

import abroad.home.widget.OnMaterialSelectedListener;
import app.common.CollectionUtil;

final class MaterialItemClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    final List materials;
    final OnMaterialSelectedListener listener;
    final Context context;

    MaterialItemClickListener(List materials, OnMaterialSelectedListener listener, Context context) {
        this.materials = materials;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.lin_material_share) {
            // Share taps are dropped silently when CollectionUtil reports the list empty, when the
            // position is past its end, or when no listener is set.
            if (!CollectionUtil.isEmpty(materials)
                    && materials.size() > position
                    && listener != null) {
                listener.onMaterialSelected((MaterialBean) materials.get(position));
            }
        } else if (view.getId() == R.id.lay_item) {
            if (!CollectionUtil.isEmpty(materials) && materials.size() > position) {
                MaterialDetailNewActivity.start(context, (MaterialBean) materials.get(position));
            } else {
                // When the row has no backing material, because the list is empty or the position
                // is beyond it, the tap opens the full material list screen instead.
                context.startActivity(new Intent(context, MaterialListActivity.class));
            }
        }

    }
}
