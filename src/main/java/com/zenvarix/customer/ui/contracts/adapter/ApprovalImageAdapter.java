/*
 * Shows approval image URLs as square thumbnails with rounded corners, loaded by Glide. A tap
 * opens a numbered preview of the whole list, starting at the image that was tapped.
 */
package com.zenvarix.customer.ui.contracts.adapter;

import app.util.DensityUtil;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.uicomp.ui.ImagePreviewWithNumActivity;

import java.util.ArrayList;

import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

//approval  图片数组
public class ApprovalImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  /**
   * The screen width minus 60dp of padding and spacing, split into three columns. For example, a
   * 1080px screen where 15dp is 45px gives (1080 − 180) / 3 = 300px per image.
   */
  private int itemSize = (int) ((DensityUtil.getScreenWidth() - DensityUtil.dpToPx(15) * 2 - DensityUtil.dpToPx(15) * 2) / 3);

  public ApprovalImageAdapter(ArrayList<String> data) {
    super(LayoutRes.item_approval_imagelist, data);
  }

  @Override protected void convert(BaseViewHolder helper, String item) {
    ImageView img = helper.getView(ResourceIds.iv_approval);
    ViewGroup.LayoutParams layoutParams= img.getLayoutParams();
    layoutParams.width = itemSize;
    layoutParams.height = itemSize;
    img.setLayoutParams(layoutParams);
    // Stores the position so that the single shared listener can tell which image was tapped.
    img.setTag(helper.getAdapterPosition());
    Glide.with(mContext)
      .load(item)
      .error(DrawableIds.photo_blank)
      .placeholder(DrawableIds.photo_blank)
      .transform(new CenterCrop(), new RoundedCorners((int) DensityUtil.dpToPx(8)))
      .into(img);
    img.setOnClickListener(clickListener);
  }

  private View.OnClickListener clickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      // Passes every URL in the adapter and starts the preview at the tapped index.
      ImagePreviewWithNumActivity.start(mContext, (ArrayList<String>) getData(), (int) v.getTag(), false);
    }
  };
}
