/*
 * Binds each tool tile from a ToolsIconItem, using the fixed webicon_item layout. The subclass's
 * getIconUrl picks the icon URL, which Glide loads, and the title text is set and forced to the
 * width given at construction. When the item carries an appendix URL, a Lottie animation is shown
 * in place of the static icon.
 */
package com.zenvarix.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.model.ToolsIconItem;
import com.twitter.sdk.android.core.models.AppHelper;

import app.res2.AppLayoutRes;
import app.res2.ResourceIds;

import java.util.List;

/**
 * 描述：基类
 */
public abstract class BaseToolsAdapter extends BaseItemDraggableAdapter<Object, BaseViewHolder> {

    /**
     * Width applied to the title view of every tile, so all titles share one width.
     */
    private final int itemWidth;

    public BaseToolsAdapter(List data, int width) {
        super(AppLayoutRes.webicon_item, data);
        this.itemWidth = width;
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object item) {
        // Every list element must be a ToolsIconItem; any other type throws ClassCastException
        // here.
        ToolsIconItem dataListBean = (ToolsIconItem) item;
        ImageView iv_tool = (ImageView) helper.getView(ResourceIds.iv_tool);
        LottieAnimationView lottie_webicon = (LottieAnimationView) helper.getView(ResourceIds.lottie_webicon);
        Glide.with(mContext).load(getIconUrl(dataListBean)).into(iv_tool);
        helper.setText(ResourceIds.tv_title, dataListBean.title);
        View tvTitle = helper.getView(ResourceIds.tv_title);
        int totalWidth = this.itemWidth;
        if (tvTitle != null) {
            try {
                ViewGroup.LayoutParams lp = tvTitle.getLayoutParams();
                // Layout params are reassigned only when the width differs, so rebinding a
                // recycled tile that already has the right width requests no new layout. A null
                // params object throws, and the exception is only printed.
                if(lp.width != totalWidth){
                    lp.width = totalWidth;
                    tvTitle.setLayoutParams(lp);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // An empty or null appendix means a static icon; otherwise the appendix is treated as an
        // animation URL.
        if (TextUtils.isEmpty(dataListBean.appendix)) {
            iv_tool.setVisibility(View.VISIBLE);
            lottie_webicon.setVisibility(View.GONE);
        } else {
            // INVISIBLE rather than GONE keeps the static icon's space in the layout while the
            // animation shows.
            iv_tool.setVisibility(View.INVISIBLE);
            lottie_webicon.setVisibility(View.VISIBLE);
            try {
                //设置动画url
                lottie_webicon.setAnimationFromUrl(dataListBean.appendix);
            } catch (Exception e) {
                AppHelper.logD("BaseToolsAdapter",e.getMessage());
            }
            lottie_webicon.setFailureListener(error -> error.printStackTrace());
            lottie_webicon.playAnimation();
        }
    }

    /**
     * 获取图片地址
     */
    abstract String getIconUrl(ToolsIconItem dataListBean);
}
