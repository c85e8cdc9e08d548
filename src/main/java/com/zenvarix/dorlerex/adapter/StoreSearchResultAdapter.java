/*
 * Binds each StoreBean to a row of search results and colours matches of the current keyword in
 * the store name and the address. It uses the same row layout and binding steps as
 * StorePageSearchAdapter. The base adapter calls convert for each visible row with a
 * ResultViewHolder that holds the looked-up views. convert fills the labels, then hands the exact
 * name and address strings to highlightMatches, which sets each view's final text with spans. The
 * keyword field is shared by all rows and is read on every bind.
 */
package com.zenvarix.dorlerex.adapter;

import app.common.StringUtils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sydetro.customer.model.StoreBean;
import com.zenvarix.uicomp.utils.ViewHelper;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.res9.ColorRes;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

/**
 * 搜索结果 Adapter
 * 用于显示搜索到的店铺列表
 */
public class StoreSearchResultAdapter extends BaseQuickAdapter<StoreBean, StoreSearchResultAdapter.ResultViewHolder> {

    /**
     * The value is null or empty until setKeyword is called, and in that case rows show plain
     * text. A new value shows only on rows that convert binds afterwards.
     */
    private String keyword;

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public StoreSearchResultAdapter(List<StoreBean> list) {
        // The row layout is item_store_manage_content, and the list passed in becomes the
        // adapter's data.
        super(LayoutRes.item_store_manage_content, list);
    }

    /**
     * Each branch below either shows or hides its view, because a recycled row may still carry the
     * state of the store it showed before.
     */
    @Override
    protected final void convert(ResultViewHolder holder, StoreBean storeBean) {
        // 设置背景
        if (storeBean.isChecked) {
            holder.container.setBackgroundResource(DrawableIds.bg_store_manage_content_selected);
        } else {
            holder.container.setBackgroundResource(DrawableIds.bg_store_manage_content);
        }

        // 店铺名称
        holder.storeName.setText(storeBean.networkName);
        
        // 认养人
        String customerName = TextUtils.isEmpty(storeBean.partnerName) ? 
            mContext.getString(StringResources.str_unbound) : storeBean.partnerName;
        // An empty or null partner name is replaced by the unbound string, and the client line
        // stays visible either way.
        holder.customerName.setText(mContext.getString(StringResources.shop_list_client) + ": " + customerName);
        ViewHelper.show( holder.customerName);

        // 创建人
        String strFounder = mContext.getString(StringResources.shop_list_founder) + ": ";
        // The founder line is shown only when ovsInfo exists and has a nickname or username, with
        // the nickname chosen first.
        if( storeBean.ovsInfo != null){
            ViewHelper.show( holder.founderName);
            if ( !TextUtils.isEmpty(storeBean.ovsInfo.creatorNickname)) {
                strFounder = StringUtils.newBuilder(strFounder).append(storeBean.ovsInfo.creatorNickname).toString();
            } else if ( !TextUtils.isEmpty(storeBean.ovsInfo.creatorUsername)) {
                strFounder = StringUtils.newBuilder(strFounder).append(storeBean.ovsInfo.creatorUsername).toString();
            }else{
                // 如果没有创建者信息，直接隐藏
                ViewHelper.hide( holder.founderName);
            }
            holder.founderName.setText(strFounder);
        }else{
            ViewHelper.hide( holder.founderName);
        }

        // 店铺分级
        if (!TextUtils.isEmpty(storeBean.networkLevelName)) {
            holder.networkLevelLabel.setText(storeBean.networkLevelName);
            ViewHelper.show( holder.networkLevelLabel);
        } else {
            ViewHelper.hide( holder.networkLevelLabel);
        }

        // 店铺渠道
        if (storeBean.ovsInfo != null && !TextUtils.isEmpty(storeBean.ovsInfo.customerChannelName)) {
            holder.channelLabel.setText(storeBean.ovsInfo.customerChannelName);
            ViewHelper.show( holder.channelLabel);
        } else {
            ViewHelper.hide( holder.channelLabel);
        }

        // 未关联标签
        if( storeBean.networkType == 3){
            ViewHelper.show( holder.notAssociateLabel);
        }else{
            ViewHelper.hide( holder.notAssociateLabel);
        }

        // 地址
        StringBuilder builder = new StringBuilder();
        builder.append(mContext.getString(StringResources.str_address));
        builder.append(": ");
        // The address object must be non-null, since its fields are read directly. The parts are
        // joined with commas as street, city, province, country.
        builder.append(storeBean.address.address);
        builder.append(",");
        builder.append(storeBean.address.cityName);
        builder.append(",");
        builder.append(storeBean.address.provinceName);
        builder.append(",");
        builder.append(storeBean.address.countryName);
        holder.addressName.setText(builder.toString());

        // These calls overwrite the texts set above with versions that may carry spans.
        int textColor = ContextCompat.getColor(mContext, ColorRes.customer_textbtn_blue);
        highlightMatches(holder.storeName, textColor, storeBean.networkName, keyword);
        highlightMatches(holder.addressName, textColor, builder.toString(), keyword);

    }

    // 高亮关键字的方法
    private boolean highlightMatches(TextView textView, int textColor, String sourceText, String keyword) {
        // An empty source clears the view, and an empty keyword shows the source unchanged; in
        // both cases the method returns false.
        boolean highlighted = false;
        if (TextUtils.isEmpty(sourceText)) {
            textView.setText("");
            return highlighted;
        }
        if (TextUtils.isEmpty(keyword)) {
            textView.setText(sourceText);
            return highlighted;
        }
        SpannableString spanRaw = new SpannableString(sourceText);
        // The case-changed copies are used only for matching and are never displayed.
        SpannableString spanLower = new SpannableString(sourceText.toLowerCase());
        SpannableString spanUpper = new SpannableString(sourceText.toUpperCase());

        // 构造正则，关键字按字面匹配
        String regex = Pattern.quote(keyword) + "|" + Pattern.quote(keyword.toLowerCase()) + "|" + Pattern.quote(keyword.toUpperCase());
        // Quoting keeps regex metacharacters in the keyword literal; the pattern accepts the
        // keyword as typed, in lowercase or in uppercase.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcherRaw = pattern.matcher(spanRaw);
        Matcher matcherLower = pattern.matcher(spanLower);
        Matcher matcherUpper = pattern.matcher(spanUpper);
        // 分别设置高亮
        while (matcherRaw.find()) {
            // Example: with keyword "shop" and source "ShOp 1", the raw matcher finds nothing,
            // while the lowercase copy "shop 1" matches at 0..4, which colours "ShOp" in the shown
            // text.
            spanRaw.setSpan(new ForegroundColorSpan(textColor),
                    matcherRaw.start(),
                    matcherRaw.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            highlighted = true;
        }
        // Spans found in a case-changed copy of the same length are placed on spanRaw at the same
        // offsets, so the text shown keeps its original case.
        while (spanLower.length() == spanRaw.length() && matcherLower.find()) {
            spanRaw.setSpan(new ForegroundColorSpan(textColor),
                    matcherLower.start(),
                    matcherLower.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            highlighted = true;
        }
        // The uppercase copy can repeat ranges that were already coloured, and a duplicate span of
        // the same colour looks the same.
        while (spanUpper.length() == spanRaw.length() && matcherUpper.find()) {
            spanRaw.setSpan(new ForegroundColorSpan(textColor),
                    matcherUpper.start(),
                    matcherUpper.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            highlighted = true;
        }
        // 最终只用原始的spanRaw显示
        textView.setText(spanRaw);
        return highlighted;
    }

    /**
     * The constructor looks up each row view by id once, and any id that the layout lacks leaves
     * its field null.
     */
    public class ResultViewHolder extends BaseViewHolder {
        TextView storeName;
        TextView customerName;
        TextView founderName;
        TextView addressName;
        TextView channelLabel;
        TextView notAssociateLabel;
        TextView networkLevelLabel;
        ConstraintLayout container; // 背景容器

        public ResultViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(ResourceIds.store_manage_container);
            storeName = itemView.findViewById(ResourceIds.tv_store_name);
            customerName = itemView.findViewById(ResourceIds.tv_customer_name);
            founderName = itemView.findViewById(ResourceIds.tv_founder_name);
            addressName = itemView.findViewById(ResourceIds.tv_address_name);
            channelLabel = itemView.findViewById(ResourceIds.tv_oblatix_customer_channel_label);
            notAssociateLabel = itemView.findViewById(ResourceIds.tv_not_associate_label);
            networkLevelLabel = itemView.findViewById(ResourceIds.tv_oblatix_network_level_label);
        }
    }
}
