/*
 * Binds each StoreBean to one row of a store list and colours every occurrence of the search
 * keyword in the store name and the address line. For each visible row the base adapter calls
 * convert with a PageViewHolder whose views were looked up once. convert sets the background, the
 * labels and their visibility, and builds the address text. It then passes the name and the
 * address to highlightMatches, which replaces their text with a spanned copy. The keyword is
 * adapter-wide state that setKeyword writes and each bind reads.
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
 * Rows are recycled, so every bind sets the background and each optional label's visibility in
 * both branches; if one branch were left out, a label from a previously bound store could stay
 * visible on this row.
 */
public class StorePageSearchAdapter extends BaseQuickAdapter<StoreBean, StorePageSearchAdapter.PageViewHolder> {
    
    public StorePageSearchAdapter(List<StoreBean> list) {
        // Every row inflates the same layout, and the given list is the adapter's data, one row
        // per StoreBean.
        super(LayoutRes.item_store_manage_content, list);
    }

    @Override
    protected final void convert( PageViewHolder holder,  StoreBean storeBean) {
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
        // An empty or null partnerName shows the unbound text instead, so the client line is
        // always visible.
        holder.customerName.setText(mContext.getString(StringResources.shop_list_client) + ": " + customerName);
        ViewHelper.show( holder.customerName);

        // 创建人
        String strFounder = mContext.getString(StringResources.shop_list_founder) + ": ";
        // The nickname takes precedence over the username. When ovsInfo is present but both names
        // are empty, the view is hidden, yet its text is still set to the bare label prefix.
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
        // storeBean.address is read without a null check, so each bound StoreBean must carry one;
        // a null part inside it is appended as the text "null".
        builder.append(storeBean.address.address);
        builder.append(",");
        builder.append(storeBean.address.cityName);
        builder.append(",");
        builder.append(storeBean.address.provinceName);
        builder.append(",");
        builder.append(storeBean.address.countryName);
        holder.addressName.setText(builder.toString());

        // highlightMatches sets the final text of both views and replaces what was set above, so
        // the exact shown strings are passed in and match offsets line up with them.
        int textColor = ContextCompat.getColor(mContext, ColorRes.customer_textbtn_blue);
        highlightMatches(holder.storeName, textColor, storeBean.networkName, keyword);
        highlightMatches(holder.addressName, textColor, builder.toString(), keyword);

    }

    /**
     * A null or empty value turns highlighting off; setting it redraws nothing, because only the
     * next convert of each row reads it.
     */
    private String keyword;

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    // 高亮关键字的方法
    private boolean highlightMatches(TextView textView, int textColor, String sourceText, String keyword) {
        // The method returns whether any span was added; an empty source clears the view and an
        // empty keyword shows the source uncoloured.
        boolean highlighted = false;
        if (TextUtils.isEmpty(sourceText)) {
            textView.setText("");
            return highlighted;
        }
        if (TextUtils.isEmpty(keyword)) {
            textView.setText(sourceText);
            return highlighted;
        }
        // Lowercase and uppercase copies are searched too, so text with mixed case can still
        // match; both conversions use the default locale.
        SpannableString spanRaw = new SpannableString(sourceText);
        SpannableString spanLower = new SpannableString(sourceText.toLowerCase());
        SpannableString spanUpper = new SpannableString(sourceText.toUpperCase());

        // 构造正则，关键字按字面匹配
        String regex = Pattern.quote(keyword) + "|" + Pattern.quote(keyword.toLowerCase()) + "|" + Pattern.quote(keyword.toUpperCase());
        // Pattern.quote makes characters such as "." or "(" match literally; the alternatives are
        // the keyword as typed, lowercased and uppercased.
        Pattern pattern = Pattern.compile(regex);
        Matcher matcherRaw = pattern.matcher(spanRaw);
        Matcher matcherLower = pattern.matcher(spanLower);
        Matcher matcherUpper = pattern.matcher(spanUpper);
                // 分别设置高亮
                while (matcherRaw.find()) {
                    spanRaw.setSpan(new ForegroundColorSpan(textColor),
                            matcherRaw.start(),
                            matcherRaw.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            highlighted = true;
        }
                // For example, with keyword "ab" and source "xAbY", the raw text holds neither
                // "ab" nor "AB", but the lowercase copy "xaby" matches at 1..3, so "Ab" is
                // coloured. A copy whose length changed under case mapping is skipped because its
                // offsets would no longer line up.
                while (spanLower.length() == spanRaw.length() && matcherLower.find()) {
                    spanRaw.setSpan(new ForegroundColorSpan(textColor),
                            matcherLower.start(),
                            matcherLower.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            highlighted = true;
        }
                // The uppercase copy may add the same range again; same-coloured overlapping spans
                // look like one span.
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
     * Views are found once per inflated row; an id that is absent from the row layout leaves its
     * field null.
     */
    static final class PageViewHolder extends BaseViewHolder {
        TextView storeName;
        TextView customerName;
        TextView founderName;
        TextView addressName;
        TextView channelLabel;
        TextView notAssociateLabel;
        TextView networkLevelLabel;
        ConstraintLayout container; // 背景容器

        public PageViewHolder(View itemView) {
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
