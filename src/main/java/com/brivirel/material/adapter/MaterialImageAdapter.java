/*
 * Binds material images to list cells through the quick-adapter base, which inflates
 * item_material_image and calls convert for each row it shows. When the adapter holds an odd
 * number of items, the cell at position 0 is stretched to a wide 358:201 ratio, and every other
 * cell keeps the layout's own ratio. The view's first ratio is saved as a tag so that a recycled
 * view can be put back.
 */
package com.brivirel.material.adapter;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivirel.material.bean.MaterialBean;

import java.util.List;

import app.clicklistener2.DrawableIds;
import app.clicklistener2.LayoutRes;
import app.clicklistener2.ResourceIds;

/**
 * 图片适配器
 */
public class MaterialImageAdapter extends BaseQuickAdapter<MaterialBean.MaterialImagesBean, BaseViewHolder> {

    public MaterialImageAdapter(List<MaterialBean.MaterialImagesBean> data){
        super(LayoutRes.item_material_image,data);
    }

    public MaterialImageAdapter(){
        super(LayoutRes.item_material_image);
    }

    @Override
    protected final void convert(BaseViewHolder helper, MaterialBean.MaterialImagesBean item) {
        ImageView view = helper.getView(ResourceIds.iv_img);
        // Example: with 3 items, 3 % 2 is 1, so position 0 gets the wide ratio and positions 1 and
        // 2 go to the restore branch; with 4 items no cell is widened.
        if(helper.getLayoutPosition() == 0 && getItemCount() % 2 != 0){
            //单数
            ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            // The tag is stored only the first time, so the layout's own ratio is kept even after
            // the view has been widened; a null ratio is saved as "" because a null tag means the
            // view was never changed.
            if (view.getTag(ResourceIds.iv_img) == null) {
                view.setTag(ResourceIds.iv_img, imgParams.dimensionRatio == null ? "" : imgParams.dimensionRatio);
            }
            imgParams.dimensionRatio = "358:201";
            view.setLayoutParams(imgParams);
        } else if (view.getTag(ResourceIds.iv_img) != null) {
            ConstraintLayout.LayoutParams imgParams = (ConstraintLayout.LayoutParams) view.getLayoutParams();
            String originalRatio = (String) view.getTag(ResourceIds.iv_img);
            imgParams.dimensionRatio = originalRatio.isEmpty() ? null : originalRatio;
            view.setLayoutParams(imgParams);
        }
        // Loads the small image URL with a black drawable shown while loading and on failure,
        // caching both source and resized data on disk.
        Glide.with(mContext).load(item.smallUrl)
                .error(DrawableIds.bg_image_black)
                .placeholder(DrawableIds.bg_image_black)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }
}
