package com.brarofen.abroad.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.model.AbroadSnSearchBean;
import com.brarofen.abroad.model.AbroadSnSearchSectionEntity;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.util.DensityUtil;

/**
 * The device info screen's list: a section title, then its rows. A text row shows title and
 * content; a label row shows the content as a tag in the row's text colour and corner radius.
 */
public class AbroadDeviceInfoAdapter extends BaseSectionQuickAdapter<AbroadSnSearchSectionEntity, BaseViewHolder> {

    public AbroadDeviceInfoAdapter(List<AbroadSnSearchSectionEntity> data) {
        super(R.layout.item_abroad_device_info, R.layout.item_abroad_device_info_header, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, AbroadSnSearchSectionEntity item) {
        helper.setText(R.id.tv_title, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, AbroadSnSearchSectionEntity item) {
        AbroadSnSearchBean.SecondaryBean row = item.t;
        helper.setText(R.id.tv_title, row.title);
        TextView contentView = helper.getView(R.id.tv_content);
        contentView.setText(row.content);
        if (row.type == AbroadSnSearchBean.SecondaryBean.TYPE_LABEL && !TextUtils.isEmpty(row.textColor)) {
            int color;
            try {
                color = Color.parseColor(row.textColor);
            } catch (IllegalArgumentException e) {
                color = Color.BLACK;
            }
            GradientDrawable tag = new GradientDrawable();
            tag.setCornerRadius(DensityUtil.dip2px(mContext, row.bgCornerRadius));
            tag.setStroke(DensityUtil.dip2px(mContext, 1), color);
            contentView.setTextColor(color);
            contentView.setBackground(tag);
        } else {
            contentView.setTextColor(Color.parseColor("#333333"));
            contentView.setBackground(null);
        }
    }
}
