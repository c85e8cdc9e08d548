/*
 * Form row for recent product sales and stock entries, holding a "code|manager no|count" style
 * value. initView inflates the arrow layout, shows the prompt and hands clicks on the row to
 * ActivityClickListener with code 17; setValue then maps the stored value onto the row's text and
 * color.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.clicklistener.ActivityClickListener;
import app.common.StringUtils;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import com.zenvarix.app.workreport.model.SingleTemplateItem;

public class JumpProductStockActView extends JumpOtherActView {

    public static final int DEFAULT_VALUE = 0;

    public JumpProductStockActView(Context context, SingleTemplateItem singleTemplateItem) {
        super(context, singleTemplateItem);
    }

    @Override
    protected final void initView() {
        LayoutInflater.from(this.context).inflate(LayoutRes.text_arrow_ver_lay, this);
        this.weightLayout = findViewById(ViewIds.weight_lay);
        this.valueView = findViewById(ViewIds.tv_value);
        this.valueView.setText("请记录客户近期的商品销售以及库存情况");
        this.titleView = findViewById(ViewIds.tv_title);
        this.weightLayout.setOnClickListener(new ActivityClickListener(this, 17));
    }

    @Override
    public void setValue(String str) {
        // The value is stored before parsing, so even a malformed string is kept.
        this.value = str;
        if (TextUtils.isEmpty(str)) {
            this.valueView.setTextColor(ContextCompat.getColor(getContext(), ColorResourceIds.C_CCCCCC));
            this.valueView.setText("请记录客户近期的商品销售以及库存情况");
            return;
        }
        // Exactly three pipe-separated parts are needed; any other non-empty value is stored but
        // the text keeps its previous state.
        String[] split = str.split("\\|");
        if (split.length == 3) {
            if (!"0".equals(split[2])) {
                this.valueView.setTextColor(ContextCompat.getColor(getContext(), ColorResourceIds.C1));
                this.valueView.setText(StringUtils.newBuilder("已录入 ").append(split[2]).append("件").toString());
                return;
            }
            // A count of "0" counts as nothing entered: the value becomes null and the prompt
            // returns.
            this.value = null;
            this.valueView.setTextColor(ContextCompat.getColor(getContext(), ColorResourceIds.C_CCCCCC));
            this.valueView.setText("请记录客户近期的商品销售以及库存情况");
        }
    }
}
