/*
 * Edits one product's figures and returns them to the caller through setResult. Two intent flags
 * choose the form: the price flag shows only the cost-price field, while otherwise the sale
 * amount, average price and inventory fields are shown; the change flag adds a delete action. Save
 * checks every visible field, marks the empty ones, and on success writes formatted values into
 * the ProductInfo, sets the hidden ones to null and returns it as extra_product. Delete asks for
 * confirmation and returns extra_delete set to true instead.
 */
package com.zenvarix.app.workreport.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.zenvarix.app.workreport.model.ProductInfo;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import app.base.BaseActivity;
import app.common.NumberFormatUtil;
import app.clicklistener2.GeneralClickDispatcher;
import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;
import app.util.ToastUtils;

import java.math.BigDecimal;

public class ProductDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final int ZERO = 0;

    private RelativeLayout saleNumLayout;
    private RelativeLayout averagePriceLayout;
    private RelativeLayout inventoryLayout;
    private RelativeLayout costPriceLayout;

    private Button saveButton;
    private TextView deleteText;

    private TextView descText;
    private EditText saleNumEdit;
    private EditText averagePriceEdit;
    private EditText stockNumEdit;
    private EditText costPriceEdit;

    private boolean changeMode; // true修改进销存，false新增进销存
    private boolean priceMode; // true修改热销产品成本核算

    /**
     * The product passed in, or null when adding. Save creates one when it is null, so a
     * successful save always returns a ProductInfo.
     */
    private ProductInfo productInfo;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_product_detail);

        changeMode = getIntent().getBooleanExtra("extra_change", false);
        priceMode = getIntent().getBooleanExtra("extra_price", false);
        productInfo = getIntent().getParcelableExtra("extra_product");

        TextView titleText = findViewById(ViewIds.tv_middle);
        if (priceMode) {
            titleText.setText("热销产品成本核算");
        } else {
            titleText.setText("进销存信息");
        }

        deleteText = findViewById(ViewIds.tv_right);
        deleteText.setText("删除");
        // Delete is offered only when the change flag is set.
        deleteText.setVisibility(changeMode ? View.VISIBLE : View.GONE);
        deleteText.setOnClickListener(this);

        findViewById(ViewIds.tv_left).setOnClickListener(new GeneralClickDispatcher(this, 5));

        saleNumLayout = findViewById(ViewIds.rl_sale_num);
        averagePriceLayout = findViewById(ViewIds.rl_average_price);
        inventoryLayout = findViewById(ViewIds.rl_current_inventory);
        costPriceLayout = findViewById(ViewIds.rl_cost_price);

        saveButton = findViewById(ViewIds.btn_save);
        saveButton.setOnClickListener(this);


        // The visibility set here is what onClick later uses to decide which fields are validated
        // and which are saved, so the two field sets never mix.
        saleNumLayout.setVisibility(priceMode ? View.GONE : View.VISIBLE);
        averagePriceLayout.setVisibility(priceMode ? View.GONE : View.VISIBLE);
        inventoryLayout.setVisibility(priceMode ? View.GONE : View.VISIBLE);
        costPriceLayout.setVisibility(priceMode ? View.VISIBLE : View.GONE);

        descText = findViewById(ViewIds.product_desc);
        saleNumEdit = findViewById(ViewIds.et_sale_num);
        averagePriceEdit = findViewById(ViewIds.et_ave_price);
        stockNumEdit = findViewById(ViewIds.et_stock_num);
        costPriceEdit = findViewById(ViewIds.et_cost_price);

        if (productInfo != null) {
            // 显示商品信息
            descText.setText(productInfo.skuName);
            // All four fields are filled even when hidden, but hidden values are not saved back.
            saleNumEdit.setText(productInfo.saleNum);
            averagePriceEdit.setText(productInfo.planCost);
            stockNumEdit.setText(productInfo.storageNum);
            costPriceEdit.setText(productInfo.skuCost);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            if (productInfo == null) {
                productInfo = new ProductInfo();
            }
            // Each visible field is checked in this order and msg is overwritten each time. When
            // several fields are empty, all are marked red but the toast shows only the last
            // failing one; for example, an empty inventory and an empty sale amount show the
            // sale-amount message.
            String msg = "";
            if (inventoryLayout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(stockNumEdit.getText().toString())) {
                    msg = "请输入当前库存金额";
                    markError(inventoryLayout);
                }
                else {
                    // Clearing on success removes the red background left by an earlier failed
                    // save.
                    clearError(inventoryLayout);
                }
            }
            if (averagePriceLayout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(averagePriceEdit.getText().toString())) {
                    msg = "请输入销售均价";
                    markError(averagePriceLayout);
                }
                else {
                    clearError(averagePriceLayout);
                }
            }
            if (saleNumLayout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(saleNumEdit.getText().toString())) {
                    msg = "请输入近30天销售额";
                    markError(saleNumLayout);
                } else {
                    clearError(saleNumLayout);
                }
            }
            if (costPriceLayout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(costPriceEdit.getText().toString())) {
                    msg = "请输入成本价";
                    markError(costPriceLayout);
                } else {
                    clearError(costPriceLayout);
                }
            }
            // Any empty visible field stops the save before productInfo's values are written.
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showToast(this, msg, false);
                return;
            }
            // Hidden fields are stored as null, so values the caller passed in for the other mode
            // are dropped. Visible values go through formatCount; for example, "0.00" becomes "0"
            // because its signum is 0.
            productInfo.saleNum = saleNumLayout.getVisibility() == View.VISIBLE ? formatCount(saleNumEdit.getText().toString()) : null;
            productInfo.planCost = averagePriceLayout.getVisibility() == View.VISIBLE ? formatCount(averagePriceEdit.getText().toString()) : null;
            productInfo.storageNum = inventoryLayout.getVisibility() == View.VISIBLE ? formatCount(stockNumEdit.getText().toString()) : null;
            productInfo.skuCost = costPriceLayout.getVisibility() == View.VISIBLE ? formatCount(costPriceEdit.getText().toString()) : null;

            Intent intent = new Intent();
            intent.putExtra("extra_product", productInfo);
            setResult(Activity.RESULT_OK, intent);
            finish();

        } else if (v == deleteText) {

            // Confirming dismisses the dialog before finishing and returns RESULT_OK with only
            // extra_delete set. Cancel does nothing in this listener.
            final CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(this, StyleRes.dialog_untran);
            dialog.setBodyText("是否删除该商品信息");
            dialog.setBodyGravity(Gravity.CENTER);
            dialog.setOkTextRed();
            dialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
                @Override
                public void onConfirmClick() {

                    dialog.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("extra_delete", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

                @Override
                public void onCancelClick() {

                }
            });
            dialog.setButtonTexts(StringIds.str_delete, StringIds.str_cancel);
            dialog.show();
        }
    }

    /**
     * Turns input into a display string. A decimal such as "12.5" keeps its fraction. Text that
     * isn't a number becomes 0, and any value of 0 or less returns "0", so "-3" and "abc" both give
     * "0". Validation runs first, so input is never empty here.
     */
    private String formatCount(String input) {

        BigDecimal tempNum;
        try {
            tempNum = new BigDecimal(input);
        } catch (NumberFormatException e) {
            tempNum = BigDecimal.ZERO;
            e.printStackTrace();
        }
        // toPlainString passes exponent forms without the exponent, so "1E+3" reaches
        // NumberFormatUtil.format as "1000".
        return tempNum.signum() <= 0 ? "0" : NumberFormatUtil.format(tempNum.toPlainString(), "");
    }

    @Override
    protected final void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this),
                ColorResourceIds.C1, ColorResourceIds.C1,
                true, true);
    }

    /**
     * Swaps the row's background for the error variant, and clearError restores the plain one. A
     * null row is ignored.
     */
    private void markError(RelativeLayout layout) {
        if( layout!=null){
           layout.setBackground(ContextCompat.getDrawable(ProductDetailActivity.this,DrawableIds.bg_white_round_error_6));
        }

    }
    private void clearError(RelativeLayout layout) {
        if( layout!=null){
           layout.setBackground(ContextCompat.getDrawable(ProductDetailActivity.this,DrawableIds.bg_white_round_6));
        }


    }
}
