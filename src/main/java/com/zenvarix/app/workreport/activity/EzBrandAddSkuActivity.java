/*
 * Edits one SKU's sale price, store, stock and SO counts and remark, then returns it to the caller
 * through setResult. onCreate reads the SKU and an operation code from the intent. Operation 1
 * prefills the fields and shows a delete action, and any other value leaves the form empty. Save
 * checks the two required fields and writes all fields into the same SKU object. It finishes with
 * RESULT_OK and "extra_sku" only when both required fields are filled. Confirmed delete finishes
 * with RESULT_OK and "extra_delete" set to true, so callers tell the two outcomes apart by the
 * extras.
 */
package com.zenvarix.app.workreport.activity;

import androidx.appcompat.widget.FormTextHelper;
import android.support.v4.media.RouterTextHelper;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvarix.app.workreport.model.BrandSellGetModel;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.uicomp.form.abroad.MultiLineInputComponentView;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;
import com.gyf.immersionbar.ImmersionBar;

import app.clicklistener2.ListClickDispatcher;
import app.config.AppConfigUtils;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;
import app.util.ToastUtils;

/**
 * 品牌分销SKU输入界面
 */

public class EzBrandAddSkuActivity extends DetailFlagActivity implements View.OnClickListener {

    /**
     * Default operation when the intent has none; only the value 1 is checked anywhere in this
     * class.
     */
    public static final int OPERATION_ADD = 0;

    private BrandSellGetModel.SellItemsBean.SkuInfoBean skuInfo;
    private int operation;
    private TextView skuNameView;
    private RelativeLayout imageLayout;
    private SingleLineInputComponentView saleCostInput;
    private SingleLineInputComponentView storeNumInput;
    private SingleLineInputComponentView storageNumInput;
    private SingleLineInputComponentView soNumInput;
    private MultiLineInputComponentView remarkInput;
    private Button saveButton;
    private TextView deleteView;

    @Override
    protected void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(imageLayout);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(AppConfigUtils.isAlternateTheme() ? ColorResourceIds.C11 : ColorResourceIds.C1);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.keyboardEnable(true);
        immersionBar.init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_ez_brand_product_add);
        skuInfo = getIntent().getParcelableExtra("extra_skuinfo_bean");
        // A missing or unknown operation behaves as add: no delete action and no prefilled values.
        operation = getIntent().getIntExtra("extra_operation", OPERATION_ADD);
        TextView leftView = findViewById(ViewIds.tv_left);
        leftView.setOnClickListener(new ListClickDispatcher(this, 6));
        deleteView = findViewById(ViewIds.tv_right);
        deleteView.setText(getString(StringIds.str_delete));
        deleteView.setVisibility(operation == 1 ? View.VISIBLE : View.GONE);
        deleteView.setOnClickListener(this);
        skuNameView = findViewById(ViewIds.tv_sku_name);
        imageLayout = findViewById(ViewIds.layout_image);
        saleCostInput = findViewById(ViewIds.tv_brand_sale);
        // Limits what can be typed in the price field to digits and the decimal point.
        saleCostInput.getInputEt().setKeyListener(DigitsKeyListener.getInstance(".0123456789"));
        storeNumInput = findViewById(ViewIds.tv_brand_stack_num);
        storageNumInput = findViewById(ViewIds.tv_brand_stock_num);
        soNumInput = findViewById(ViewIds.tv_brand_so_num);
        remarkInput = findViewById(ViewIds.tv_brand_remark);
        saveButton = findViewById(ViewIds.btn_save);
        saveButton.setOnClickListener(this);
        // A null SKU leaves the name blank here, but save writes into skuInfo, so the caller must
        // supply one.
        if (skuInfo != null) {
            skuNameView.setText(skuInfo.skuName);
            if (operation == 1) {
                saleCostInput.setInput(skuInfo.saleCost);
                storeNumInput.setInput(skuInfo.storeNum);
                storageNumInput.setInput(skuInfo.storageNum);
                soNumInput.setInput(skuInfo.soNum);
                remarkInput.setInput(skuInfo.remark);
            }
        }
    }

    @Override
    public void onClick(final View v) {
        if (v == deleteView) {
            final CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(EzBrandAddSkuActivity.this, StyleRes.dialog_untran);
            dialog.setBodyText(getString(StringIds.str_title_delete_sku));
            dialog.setBodyGravity(Gravity.CENTER);
            dialog.setOkTextRed();
            // The cancel callback takes no action here; only confirm sets a result and closes the
            // screen.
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
        } else if (v == saveButton) {
            // The two flags decide both the single toast shown and whether the screen may close.
            // Example: price blank and store "5" marks price as an error, toasts about price,
            // stores "5" and stays open.
            boolean isEmptyCost = false;
            boolean isEmptyStore = false;
            if (RouterTextHelper.isBlank(saleCostInput.getInputEt())) {
                saleCostInput.showError();
                ToastUtils.showToast(EzBrandAddSkuActivity.this, EzBrandAddSkuActivity.this.getString(StringIds.please_input) + saleCostInput.getTitleText().toString(), true);
                isEmptyCost = true;
            } else {
                saleCostInput.showNormal();
                skuInfo.saleCost = FormTextHelper.trimmed(saleCostInput.getInputEt());
            }
            if (RouterTextHelper.isBlank(storeNumInput.getInputEt())) {
                storeNumInput.showError();
                isEmptyStore = true;
                // When both required fields are blank both are marked, but only the price toast
                // appears, so the user sees one message at a time.
                if (!isEmptyCost) {
                    ToastUtils.showToast(EzBrandAddSkuActivity.this, EzBrandAddSkuActivity.this.getString(StringIds.please_input) + storeNumInput.getTitleText().toString(), true);
                }
            } else {
                storeNumInput.showNormal();
                skuInfo.storeNum = FormTextHelper.trimmed(storeNumInput.getInputEt());
            }
            // Optional fields are written even when validation fails, so skuInfo already holds
            // them if the user fixes the required fields and saves again.
            skuInfo.storageNum = FormTextHelper.trimmed(storageNumInput.getInputEt());
            skuInfo.soNum = FormTextHelper.trimmed(soNumInput.getInputEt());
            skuInfo.remark = remarkInput.getInputText().toString().trim();
            // Price "12.5" with a blank store count marks only the store field and toasts about
            // it. The screen stays open until both fields hold text.
            if (!isEmptyCost && !isEmptyStore) {
                Intent intent = new Intent();
                intent.putExtra("extra_sku", skuInfo);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        }
    }
}
