/*
 * Edits or creates one SKU of a brand and hands it back to the calling screen as an activity
 * result. When the intent carries an "extra_sku" bean, the form is filled from it and a delete
 * action is shown. Without one, the form starts empty and delete stays hidden. The product list is
 * requested from the server on create and feeds a picker, which stores the chosen product code in
 * the type field's view tag. Saving checks the required fields, writes the field values into the
 * bean and returns it under "extra_sku", while confirming delete returns "extra_delete" = true
 * instead; both paths finish with RESULT_OK.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.RouterTextHelper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.FormTextHelper;

import app.api.ApiClientManager;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;
import app.clicklistener.ActivityClickListener;
import app.common.NumberFormatUtil;
import app.clicklistener.ViewClickListener;
import com.zenvarix.app.workreport.model.BrandCfgBean;
import com.zenvarix.app.workreport.model.BrandSellGetModel.SellItemsBean.SkuInfoBean;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SingleItemPickerDialog;
import com.zenvarix.uicomp.form.abroad.SelectInputComponentView;
import com.zenvarix.uicomp.form.abroad.SingleLineInputComponentView;
import com.gyf.immersionbar.ImmersionBar;
import app.util.DensityUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandAddSkuActivity extends DetailFlagActivity implements View.OnClickListener {

    /**
     * Type field filled from the product picker: its visible text is the picker label and its view
     * tag holds the matching product code.
     */
    private SelectInputComponentView brandTypeInput;

    /**
     * Free-text series name, shown only while the chosen product code is "other".
     */
    private SingleLineInputComponentView brandNameInput;

    private SingleLineInputComponentView skuNameInput;

    private SingleLineInputComponentView saleCostInput;

    private SingleLineInputComponentView storeNumInput;

    private SingleLineInputComponentView storageNumInput;

    private SingleLineInputComponentView remarkInput;

    private SingleLineInputComponentView soNumInput;

    private Button saveButton;

    private TextView deleteView;

    /**
     * Bean being edited. It is null in add mode until save creates a new one. Save writes into
     * this same instance, including the values of fields that passed while another field failed.
     */
    private SkuInfoBean skuInfo;

    /**
     * Product options in server order; each index here matches the picker's label and code lists
     * built from it.
     */
    List<BrandCfgBean.ProductBean> productList = new ArrayList<>();

    /**
     * Built on the first open and reused afterwards, so it keeps the labels from productList as it
     * was at that moment.
     */
    private SingleItemPickerDialog productDialog;
    /**
     * Picker row to preselect: the product whose code equals skuInfo.seriesNo, else DEFAULT_INDEX.
     * It is also the fallback when the picker reports an empty text.
     */
    private int selectedProductIndex;
    public static final int DEFAULT_INDEX = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_add_sku_info);
        // A null result puts the screen in add mode: delete is hidden below and save builds a
        // fresh bean.
        skuInfo = getIntent().getParcelableExtra("extra_sku");
        ((TextView) findViewById(ViewIds.tv_left)).setOnClickListener(new ActivityClickListener(this, 7));
        deleteView = findViewById(ViewIds.tv_right);
        deleteView.setText(StringIds.str_delete);
        deleteView.setOnClickListener(this);
        final int visible = skuInfo == null ? View.GONE : View.VISIBLE;
        deleteView.setVisibility(visible);
        brandTypeInput = findViewById(ViewIds.tv_brand_type);
        brandTypeInput.setOnViewClickListener(new ViewClickListener(this, 7));
        brandNameInput = findViewById(ViewIds.tv_brand_name);
        skuNameInput = findViewById(ViewIds.tv_sku_name);
        saleCostInput = findViewById(ViewIds.tv_sku_sale);
        // Restricts typing in the sale cost to digits and the decimal point.
        saleCostInput.getInputEt().setKeyListener(DigitsKeyListener.getInstance(".0123456789"));
        storeNumInput = findViewById(ViewIds.tv_sku_store_num);
        storageNumInput = findViewById(ViewIds.tv_sku_storage_num);
        soNumInput = findViewById(ViewIds.tv_sku_so_num);
        remarkInput = findViewById(ViewIds.tv_sku_remark);
        saveButton = findViewById(ViewIds.btn_save);
        saveButton.setOnClickListener(this);

        // Runs before the product list request below is answered, so the type label lookup in
        // initData only finds a match if productList already has entries at this point.
        initData();
        doNetRequest(ApiClientManager.getService().queryBrandCfg("product"), StringIds.loading, new ProductListCallback(this));
    }

    @Override
    protected void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorResourceIds.C11, ColorResourceIds.C11, true, true);
    }

    /**
     * Copies the bean into the inputs. The type label comes from matching seriesNo against each
     * productCode. A seriesNo of "other" shows the series name field with skuSeries. Any other
     * value, and add mode, hides that field through a task posted 100 ms later on the main looper
     * instead of at once.
     */
    void initData() {
        if (skuInfo != null) {
            if (productList != null && productList.size() > 0) {

                for (BrandCfgBean.ProductBean item : productList) {
                    if (skuInfo.seriesNo != null && item.productCode != null && skuInfo.seriesNo.equals(item.productCode)) {
                        brandTypeInput.setInput(item.productName);
                        break;
                    }
                }
            }
            if ("other".equals(skuInfo.seriesNo)) {
                brandNameInput.setVisibility(View.VISIBLE);
                brandNameInput.setInput(skuInfo.skuSeries);
            } else {
                // 延迟隐藏新系列名称输入框
                new Handler(getMainLooper()).postDelayed(() -> resetBrandName(BrandAddSkuActivity.this), 100);
            }
            skuNameInput.setInput(skuInfo.skuName);
            saleCostInput.setInput(skuInfo.saleCost);
            storeNumInput.setInput(skuInfo.storeNum);
            storageNumInput.setInput(skuInfo.storageNum);
            soNumInput.setInput(skuInfo.soNum);
            remarkInput.setInput(skuInfo.remark);
        } else {

            // 延迟隐藏新系列名称输入框
            new Handler(getMainLooper()).postDelayed(() -> hideBrandName(BrandAddSkuActivity.this), 100);
        }
    }

    /**
     * Hides the series name input; posted from initData in add mode.
     */
    public static void hideBrandName(BrandAddSkuActivity skuActivity) {
        skuActivity.brandNameInput.setVisibility(View.GONE);
    }

    /**
     * Hides the series name input; posted from initData when an existing bean's seriesNo is not
     * "other".
     */
    public static void resetBrandName(BrandAddSkuActivity skuActivity) {
        skuActivity.brandNameInput.setVisibility(View.GONE);
    }

    /**
     * Opens the product picker, building it only on first use. Each product name wider than
     * maxWidth is cut to fit and ended with "...", while a parallel list keeps each product's code
     * at the same index for the listener.
     */
    public static void showProductPicker(BrandAddSkuActivity brandAddSkuActivity) {
        List<BrandCfgBean.ProductBean> productList = brandAddSkuActivity.productList;
        if (brandAddSkuActivity.productDialog == null) {
            Paint paint = new TextPaint();
            paint.setTextSize(DensityUtil.dip2px(18));
            List<String> labelList = new ArrayList<>();
            List<String> codeList = new ArrayList<>();
            // Width budget for a label: screen width minus 150 dp minus the width of "...",
            // measured with an 18 dp text paint.
            float maxWidth = (float) DensityUtil.getScreenWidth() - DensityUtil.dp2px(brandAddSkuActivity, 150) - paint.measureText("...", 0, 3);
            brandAddSkuActivity.selectedProductIndex = DEFAULT_INDEX;
            for (int i = 0; i < productList.size(); i++) {
                // Without a bean or a seriesNo the loop stops at once and DEFAULT_INDEX stays
                // selected.
                if (brandAddSkuActivity.skuInfo == null) {
                    break;
                }
                if (brandAddSkuActivity.skuInfo.seriesNo == null) {
                    break;
                }
                if (brandAddSkuActivity.skuInfo.seriesNo.equals(productList.get(i).productCode)) {
                    brandAddSkuActivity.selectedProductIndex = i;
                    break;
                }
            }
            // 组装产品数据
            for (int i = 0; i < productList.size(); i++) {
                BrandCfgBean.ProductBean product = productList.get(i);
                String productName = product.productName;
                float measureText = paint.measureText(productName, 0, productName.length());
                if (measureText < maxWidth) {
                    labelList.add(productName);
                } else {
                    // Keeps a character count proportional to the width that fits. For example, a
                    // 30-character name measuring 600 px against a maxWidth of 400 keeps floor(30
                    // * 400 / 600) = 20 characters before the "...".
                    int subIndex = (int) Math.floor(productName.length() * maxWidth / measureText);
                    labelList.add(productName.substring(0, subIndex) + "...");
                }
                codeList.add(product.productCode);
            }
            brandAddSkuActivity.productDialog = new SingleItemPickerDialog(brandAddSkuActivity,
                    StyleRes.OblatixDialog_Bottom_No_Anim,
                    labelList);
            brandAddSkuActivity.productDialog.setListener(((position, text) -> {
                // An empty text from the picker falls back to the preselected row instead of the
                // reported position.
                int pos = TextUtils.isEmpty(text) ? brandAddSkuActivity.selectedProductIndex : position;
                String name = labelList.get(pos);
                brandAddSkuActivity.brandTypeInput.setInput(name);
                String code = codeList.get(pos);
                // The code goes into the tag so that save can copy it to seriesNo directly rather
                // than from the label, which may be shortened.
                brandAddSkuActivity.brandTypeInput.setTag(code);
                // Choosing "other" asks for a custom series name; any other code hides that field
                // without clearing its text.
                if ("other".equals(code)) {
                    brandAddSkuActivity.brandNameInput.setVisibility(View.VISIBLE);
                } else {
                    brandAddSkuActivity.brandNameInput.setVisibility(View.GONE);
                }
            }
            ));
            brandAddSkuActivity.productDialog.setSelectedIndex(brandAddSkuActivity.selectedProductIndex);
        }
        brandAddSkuActivity.productDialog.show();
    }

    /**
     * Save checks the type, the series name (when visible), the SKU name, the sale cost and the
     * store count, in that order. Every failing field is marked with showError, and a toast is
     * shown only for the earliest failure. Storage count, SO count and remark are optional and
     * always copied. The bean is returned only when every required check passed.
     */
    @Override
    public void onClick(View v) {
        if (v == saveButton) {
            if (skuInfo == null) {
                skuInfo = new SkuInfoBean();
            }
            boolean valid = true;
            boolean tip = false;
            if (RouterTextHelper.isBlank(brandTypeInput.getInputEt())) {
                brandTypeInput.showError();
                ToastUtils.showToast(BrandAddSkuActivity.this, getString(StringIds.customer_store_info_please_choose, brandTypeInput.getTitleText().toString()), true);
                valid = false;
                tip = true;
            } else {
                brandTypeInput.showNormal();
                // With no tag, because nothing was picked on this screen, the existing seriesNo is
                // kept.
                if (brandTypeInput.getTag() != null) {
                    skuInfo.seriesNo = (String) brandTypeInput.getTag();
                }
                // skuSeries first gets the type label, which is the picker text and may be the
                // shortened form. A visible series name field replaces it below.
                skuInfo.skuSeries = brandTypeInput.getInputText().toString().trim();
            }
            if (brandNameInput.getVisibility() == View.VISIBLE && RouterTextHelper.isBlank(brandNameInput.getInputEt())) {
                brandNameInput.showError();
                valid = false;
                if (!tip) {
                    tip = true;
                    ToastUtils.showToast(BrandAddSkuActivity.this, getString(StringIds.str_please_input_series_name), true);
                }
            } else {
                brandNameInput.showNormal();
                // While the custom name field is visible, its trimmed text becomes skuSeries
                // instead of the type label.
                if (brandNameInput.getVisibility() == View.VISIBLE) {
                    if (brandTypeInput.getTag() != null) {
                        skuInfo.seriesNo = (String) brandTypeInput.getTag();
                    }
                    skuInfo.skuSeries = FormTextHelper.trimmed(brandNameInput.getInputEt());
                }
            }
            if (RouterTextHelper.isBlank(skuNameInput.getInputEt())) {
                skuNameInput.showError();
                valid = false;
                if (!tip) {
                    tip = true;
                    ToastUtils.showToast(BrandAddSkuActivity.this, getString(StringIds.please_input) + skuNameInput.getTitleText().toString(), true);
                }
            } else {
                skuNameInput.showNormal();
                skuInfo.skuName = FormTextHelper.trimmed(skuNameInput.getInputEt());
            }
            if (RouterTextHelper.isBlank(saleCostInput.getInputEt())) {
                saleCostInput.showError();
                valid = false;
                if (!tip) {
                    tip = true;
                    ToastUtils.showToast(BrandAddSkuActivity.this, getString(StringIds.please_input) + saleCostInput.getTitleText().toString(), true);
                }
            } else {
                saleCostInput.showNormal();
                skuInfo.saleCost = FormTextHelper.trimmed(saleCostInput.getInputEt());
            }
            if (RouterTextHelper.isBlank(storeNumInput.getInputEt())) {
                storeNumInput.showError();
                valid = false;
                if (!tip) {
                    ToastUtils.showToast(BrandAddSkuActivity.this, getString(StringIds.please_input) + storeNumInput.getTitleText().toString(), true);
                }
            } else {
                storeNumInput.showNormal();
                skuInfo.storeNum = FormTextHelper.trimmed(storeNumInput.getInputEt());
            }
            skuInfo.storageNum = FormTextHelper.trimmed(storageNumInput.getInputEt());
            skuInfo.soNum = FormTextHelper.trimmed(soNumInput.getInputEt());
            skuInfo.remark = FormTextHelper.trimmed(remarkInput.getInputEt());
            // On invalid input the screen stays open with the errors marked, although skuInfo has
            // already been partly updated.
            if (valid) {
                Intent data = new Intent();
                data.putExtra("extra_sku", skuInfo);
                setResult(RESULT_OK, data);
                finish();
            }
        } else if (v == deleteView) {
            // Deletion asks for confirmation first. Only the confirm button returns a result;
            // cancel leaves the screen as it is.
            CommonTwoButtonDialog deleteDialog = new CommonTwoButtonDialog(BrandAddSkuActivity.this, StyleRes.dialog_untran);
            deleteDialog.setBodyText(getString(StringIds.str_title_delete_sku));
            deleteDialog.setBodyGravity(Gravity.CENTER);
            deleteDialog.setOkTextRed();
            deleteDialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {

                @Override
                public void onConfirmClick() {
                    deleteDialog.dismiss();
                    Intent data = new Intent();
                    // The caller receives only the delete flag, not the bean, so it has to know
                    // which SKU this screen was opened for.
                    data.putExtra("extra_delete", true);
                    setResult(RESULT_OK, data);
                    finish();
                }

                @Override
                public void onCancelClick() {
                }
            });
            deleteDialog.setButtonTexts(StringIds.str_delete, StringIds.str_cancel);
            deleteDialog.show();
        }
    }
}
