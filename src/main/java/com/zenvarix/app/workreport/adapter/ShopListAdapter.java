/*
 * Shows visit-shop customer cards. Each row gets a type, a contact, a phone number and a distance
 * tag. Names are highlighted wherever they contain the keyword set through setKeyword. Customer
 * types 1 and 2 show only a company line filled from the shop name. Other types show both company
 * and shop names, and each is highlighted on its own. The distance tag switches between an orange
 * style when a distance is known and a gray style otherwise.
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
import com.zenvarix.app.workreport.model.VisitShopInfo;

import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.ViewIds;
import res.LayoutIds;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopListAdapter extends BaseQuickAdapter {
    public ShopListAdapter(List data) {
        super(LayoutIds.item_customer_card, data);
    }

    /**
     * The keyword is matched as literal text, so characters such as "." or "(" match
     * themselves. A null keyword makes Pattern.quote throw. Empty content clears the view
     * and returns false.
     */
    private static boolean highlightKeyword(TextView tv, int color, String content, String keyword) {
        if (TextUtils.isEmpty(content)) {
            tv.setText("");
            return false;
        }
        // Every match gets its own color span. For content "abcab" and keyword "ab", spans cover 0
        // to 2 and 3 to 5, and the method returns true.
        SpannableString spannableString = new SpannableString(content);
        Pattern p = Pattern.compile(Pattern.quote(keyword));
        Matcher m = p.matcher(spannableString);
        boolean match = false;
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

    @Override protected final void convert(BaseViewHolder baseViewHolder, Object o) {
        VisitShopInfo model = (VisitShopInfo) o;
        baseViewHolder.setText(ViewIds.tv_customer_type, model.typeInfo);
        baseViewHolder.setText(ViewIds.tv_contact_name, model.contactName);
        baseViewHolder.setText(ViewIds.tv_tel, model.contactMobile);
        TextView tvDistance = (TextView) baseViewHolder.getView(ViewIds.tv_distance);
        // An empty distance shows the literal text "无法定位" in place of a value.
        if (TextUtils.isEmpty(model.distance)) {
            tvDistance.setText("无法定位");
        } else {
            tvDistance.setText(model.distance);
        }
        // The gray style applies both to an empty distance and to a stored "无法定位" value. Only a
        // real distance gets the orange background, color and icon.
        if (!TextUtils.isEmpty(model.distance) && !"无法定位".equals(model.distance)) {
            tvDistance.setBackground(ContextCompat.getDrawable(mContext, DrawableIds.bg_customer_card_tag_c7));
            tvDistance.setTextColor(ContextCompat.getColor(mContext, ColorResourceIds.C7));
            tvDistance.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.icons_position_m_orange, 0, 0, 0);
        } else {
            tvDistance.setBackground(ContextCompat.getDrawable(mContext, DrawableIds.bg_customer_card_tag_cc));
            tvDistance.setTextColor(ContextCompat.getColor(mContext, ColorResourceIds.C_CCCCCC));
            tvDistance.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.icons_position_m_gray, 0, 0, 0);
        }
        // In this library's setGone the boolean means visible, so false here removes the views and
        // true in the other branch shows them.
        if (model.customerType == 1 || model.customerType == 2) {
            //只显示客户名称，隐藏网点名称及其标题
            baseViewHolder.setGone(ViewIds.tv_shop_name_title, false);
            baseViewHolder.setGone(ViewIds.tv_shop_name, false);
            TextView companyName = baseViewHolder.getView(ViewIds.tv_company_name);
            companyName.setText(model.shopName);
            highlightKeyword(companyName,
                    ContextCompat.getColor(mContext, ColorResourceIds.C7), model.shopName, keyword);
        } else {
            //显示网点名称及其标题
            baseViewHolder.setGone(ViewIds.tv_shop_name_title, true);
            baseViewHolder.setGone(ViewIds.tv_shop_name, true);
            baseViewHolder.setText(ViewIds.tv_shop_name, model.shopName);
            baseViewHolder.setText(ViewIds.tv_company_name, model.companyName);

            TextView companyName = baseViewHolder.getView(ViewIds.tv_company_name);
            highlightKeyword(companyName,
                    ContextCompat.getColor(mContext, ColorResourceIds.C7), model.companyName, keyword);

            TextView shopName = baseViewHolder.getView(ViewIds.tv_shop_name);
            highlightKeyword(shopName,
                    ContextCompat.getColor(mContext, ColorResourceIds.C7), model.shopName, keyword);
        }

    }

    /**
     * Starts as null. Rows with a nonempty name pass it to highlightKeyword, which needs it
     * non-null, so setKeyword has to be called before those rows bind.
     */
    private String keyword;

    /**
     * Only stores the keyword. Rows already on screen keep their old highlight until they are
     * bound again.
     */
    public final void setKeyword(String keyword) {
        this.keyword = keyword;

    }


}
