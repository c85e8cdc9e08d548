package com.brarofen.abroad.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivirel.material.bean.MaterialBean;
import com.brarofen.abroad.R;

import java.util.List;

import app.util.ActivityUtil;

/**
 * The home page's horizontal row of the latest materials: cover, title and a share button. The
 * item and its share button report through the item-child click listener (lay_item,
 * lin_material_share).
 */
public final class AbroadHomeMaterialAdapter {

    private AbroadHomeMaterialAdapter() {
    }

    public static class MaterialItemViewHolder extends BaseViewHolder {
        public MaterialItemViewHolder(View view) {
            super(view);
        }
    }

    public static class AbroadHomeMaterialItemAdapter extends BaseQuickAdapter<MaterialBean, MaterialItemViewHolder> {

        public AbroadHomeMaterialItemAdapter(List<MaterialBean> data) {
            super(R.layout.item_home_material_item, data);
        }

        @Override
        protected void convert(MaterialItemViewHolder helper, MaterialBean item) {
            helper.setText(R.id.tv_material_title, item.materialTitle);
            ImageView cover = helper.getView(R.id.iv_material_cover);
            if (ActivityUtil.isContextAlive(mContext)) {
                Glide.with(mContext).load(item.materialCover).placeholder(R.drawable.photo_blank).into(cover);
            }
            helper.addOnClickListener(R.id.lay_item, R.id.lin_material_share);
        }
    }
}
