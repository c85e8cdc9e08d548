/*
 * Shows a selectable list whose elements may be CustomerInfo or PartnerInfo. Each row shows the
 * item's name with every match of the public keyword field colored, and a check mark when the item
 * is marked checked. The static highlightKeyword can be called from other classes. It colors
 * matches with non-overlapping spans and reports whether any match was found.
 */
package com.zenvarix.app.workreport.adapter;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.model.CustomerInfo;
import com.zenvarix.app.workreport.model.PartnerInfo;

import app.res5.ColorResourceIds;
import app.res5.ViewIds;
import res.LayoutIds;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StockWeekPlanCustomerAdapter<T> extends BaseQuickAdapter<T,BaseViewHolder> {

    public StockWeekPlanCustomerAdapter(List<T> data) {
        super(LayoutIds.item_stock_week_customer_select, data);
    }

    /**
     * Public and read on every bind. Callers change it directly and then rebind the rows to update
     * the highlights.
     */
    public String keyword = "";

    /**
     * keyword is matched as literal text, so special characters have no regex meaning, and
     * null throws.
     */
    public static boolean highlightKeyword(TextView tv, int color, String content, String keyword) {
        if (TextUtils.isEmpty(content)) {
            tv.setText("");
            return false;
        } else {
            SpannableString spannableString = new SpannableString(content);
            Pattern p = Pattern.compile(Pattern.quote(keyword));
            Matcher m = p.matcher(spannableString);
            boolean match = false;
            // Matches are found left to right without overlap. In "aaaa" the keyword "aa" matches
            // at 0 to 2 and 2 to 4, giving two spans.
            while (m.find()) {
                match = true;
                int start = m.start();
                int end = m.end();
                spannableString.setSpan(new ForegroundColorSpan(color),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(spannableString);
            return match;
        }
    }

    @Override
    protected final void convert(BaseViewHolder baseViewHolder, T o) {
        // Dispatch goes by runtime type. Elements that are neither customers nor partners leave
        // the row's views untouched.
        if(o instanceof CustomerInfo) {
            CustomerInfo item = ((CustomerInfo) o);
            highlightKeyword(baseViewHolder.getView(ViewIds.tv_customer_name), ContextCompat.getColor(mContext, ColorResourceIds.C7), item.getCustomerName(), keyword);
            // The icon's visibility is set in both branches, so a recycled row never shows the
            // previous item's check state.
            if (item.getChecked()) {
                baseViewHolder.setVisible(ViewIds.iv_checked, true);
            } else {
                baseViewHolder.setVisible(ViewIds.iv_checked, false);
            }
        } else if(o instanceof PartnerInfo) {
            PartnerInfo item = ((PartnerInfo) o);
            highlightKeyword(baseViewHolder.getView(ViewIds.tv_customer_name), ContextCompat.getColor(mContext, ColorResourceIds.C7), item.getPartnerName(), keyword);
            if (item.getChecked()) {
                baseViewHolder.setVisible(ViewIds.iv_checked, true);
            } else {
                baseViewHolder.setVisible(ViewIds.iv_checked, false);
            }
        }
    }
}
