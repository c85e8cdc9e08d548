/*
 * A yes/no question row about price changes, shown above a list of the affected SKUs, which are
 * drawn by ConfirmPriceAdapter. The row title comes from the confirmed-content bean. When the
 * model's isConfirmed equals 2, the radio buttons are locked and preset from confirm_value: 1
 * checks yes, and any other value checks no. appendCommitBean validates the row and appends its
 * answer to the caller's submit list. It also returns where to scroll when the question is
 * unanswered.
 */
package com.zenvarix.app.workreport.activity.confirm;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.workreport.adapter.ConfirmPriceAdapter;
import decoration.LineItemDecoration;
import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;

import com.zenvarix.app.workreport.model.ReportConfirmCommitBean;
import com.zenvarix.app.workreport.model.ReportConfirmModel;

import java.util.List;

public class SkuTypeView extends LinearLayout {
    private final Context context;
    private LinearLayout lineSku;
    private TextView skuTitleView;
    private RadioGroup priceGroup;
    private RadioButton priceYesButton;

    public SkuTypeView(Context context) {
        this(context,null,null);
    }

    public SkuTypeView(Context context, ReportConfirmModel confirmModel,
                       ReportConfirmModel.ConfirmedContentBean confirmedContentBean) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(LayoutRes.view_line_sku,this);

        // Either bean being null leaves the row as an empty inflated layout with null fields.
        if (confirmedContentBean == null || confirmModel == null) {
            return;
        }

        lineSku = findViewById(ViewIds.line_sku);
        priceGroup = findViewById(ViewIds.rg_price);
        priceYesButton = findViewById(ViewIds.rb_price_yes);
        RadioButton priceNoButton = findViewById(ViewIds.rb_price_no);

        // 价格变动商品
        RecyclerView rvPrice = findViewById(ViewIds.rv_price);
        // Draws a divider between SKU rows, using the shared line colour.
        rvPrice.addItemDecoration(new LineItemDecoration(context, ContextCompat.getColor(context, ColorResourceIds.line)));
        rvPrice.setLayoutManager(new LinearLayoutManager(context));
        ConfirmPriceAdapter adapter = new ConfirmPriceAdapter();
        rvPrice.setAdapter(adapter);
        adapter.setSkus(confirmModel.skuList);

        skuTitleView = findViewById(ViewIds.tv_sku_title);
        skuTitleView.setText(confirmedContentBean.confirm_title);

        if (confirmModel.isConfirmed == 2) { // 已点评
            priceYesButton.setClickable(false);
            priceNoButton.setClickable(false);
            // Only the value 1 counts as yes; 0 or any other value presets no.
            if (confirmedContentBean.confirm_value == 1) {
                priceYesButton.setChecked(true);
            } else {
                priceNoButton.setChecked(true);
            }
        }
    }

    @SuppressLint("ResourceType")
    public final int appendCommitBean(List<ReportConfirmCommitBean> commitSubmitBeans) {
        // RadioGroup reports -1 when no button is checked.
        int radioId = priceGroup.getCheckedRadioButtonId();
        lineSku.setBackground(radioId == -1 ?
                ContextCompat.getDrawable(this.context, DrawableIds.bg_white_round_error_8) :
                ContextCompat.getDrawable(this.context, DrawableIds.bg_white_round_8));
        // The row's top offset is returned when nothing is checked, so the caller can scroll to
        // the first missing answer; -1 means this row is answered.
        int result = radioId == -1 ? getTop() : -1;

        ReportConfirmCommitBean bean = new ReportConfirmCommitBean();
        bean.title = skuTitleView.getText().toString();
        // An unanswered row and an explicit no both produce value 0.
        bean.value = radioId == priceYesButton.getId() ? 1 : 0;
        // The bean is appended even when unanswered, so callers must use the return value to
        // decide whether to submit.
        commitSubmitBeans.add(bean);
        return result;
    }
}
