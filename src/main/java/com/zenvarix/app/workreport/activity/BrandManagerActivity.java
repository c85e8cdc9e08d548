/*
 * Shows one brand's sell item with its SKU list and lets the user edit it before saving. On create
 * it reads the manage-sell number, the sell item id and a read-only flag from the intent, then
 * requests the brand detail. Once sellItem is set, refreshView renders it. Adding SKUs opens
 * either a product manager screen or BrandAddSkuActivity, and handleSkuResult merges what comes
 * back into sellItem. The currency picker uses a list that is loaded on demand. Save uploads
 * sellItem as JSON in a multipart request and returns the server's BrandSellModel as the result.
 * In read-only mode the editing controls are hidden or inert, and back exits at once.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.ScreenListenerForwarder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.result.ActivityResultHelper;
import app.workreport.adapter.BrandSkuAdapter;
import app.api.ApiClientManager;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;
import app.callback.ResultCallback;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.zenvarix.app.workreport.model.BrandCfgBean.CurrencyBean;
import com.zenvarix.app.workreport.model.BrandSellGetModel;
import com.zenvarix.app.workreport.model.BrandSellGetModel.SellItemsBean.SkuInfoBean;
import com.zenvarix.app.workreport.model.BrandSellModel;
import com.zenvarix.app.workreport.service.WorkService;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.dialog.SingleItemPickerDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import app.core.CommonUtils;
import decoration.LineItemDecoration;
import app.workreport.presenter.BrandConfigPresenter;
import app.invoice.BrandResultListener;
import app.util.DensityUtil;
import app.util.ToastUtils;
import app.clicklistener2.ActionClickDispatcher;
import viewclick.BackClickListener;
import app.clicklistener2.DialogClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import androidx.camera.core.ItemConfirmForwarder;

public class BrandManagerActivity extends DetailFlagActivity implements View.OnClickListener, ResultCallback {
    /**
     * Brand item being edited. SKU and currency edits are made on this object, and it is what save
     * serializes. Its skuInfo list is the one handed to the adapter.
     */
    BrandSellGetModel.SellItemsBean sellItem;
    private RelativeLayout addProductLayout;
    private TextView productNumView;
    private TextView brandNameView;
    private ConstraintLayout skuLayout;
    private TextView brandInfoView;
    BrandSkuAdapter skuAdapter;
    /**
     * Discard-changes prompt, created on the first back press in edit mode and reused afterwards.
     */
    CommonTwoButtonDialog discardDialog;

    private TextView currencyView;
    private TextView saveView;
    private SimpleDraweeView brandImage;

    private final BrandConfigPresenter presenter = new BrandConfigPresenter(this, this);
    private SelectDialog operationDialog;
    /**
     * Response of the last successful save, returned to the caller under "extra_brand_sell".
     */
    private BrandSellModel sellModel;
    private String manageSellNo;
    String sellItemId;

    /**
     * Currency options. It is empty until loaded, and the picker is built from its contents the
     * first time it opens.
     */
    private final ArrayList currencyList = new ArrayList<>();
    private SingleItemPickerDialog currencyDialog;

    /**
     * Preselected currency row: the one whose name equals sellItem.currency, else DEFAULT_INDEX.
     * It is also the fallback when the picker reports an empty text.
     */
    private int selectedCurrencyIndex;

    public static final int DEFAULT_INDEX = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_manager_brand);
        // These extras are read before any view setup because seeDetail decides the visibility of
        // several controls below.
        manageSellNo = getIntent().getStringExtra("extra_managesell_no");
        sellItemId = getIntent().getStringExtra("extra_sellitem_id");
        seeDetail = getIntent().getBooleanExtra("extra_see_detail", false);
        brandImage = findViewById(ViewIds.img_icon);
        brandImage.setOnClickListener(this);
        brandNameView = findViewById(ViewIds.tv_brand_name);
        addProductLayout = findViewById(ViewIds.rl_add_product);
        addProductLayout.setVisibility(seeDetail ? View.GONE : View.VISIBLE);
        addProductLayout.setOnClickListener(this);
        productNumView = findViewById(ViewIds.tv_product_num);
        brandNameView = findViewById(ViewIds.tv_brand_name);
        currencyView = findViewById(ViewIds.tv_currency);
        currencyView.setOnClickListener(new DialogClickListener(this, 4));
        RecyclerView skuView = findViewById(ViewIds.rv_sku);
        skuView.addItemDecoration(new LineItemDecoration(this, ContextCompat.getColor(this, ColorResourceIds.line)));
        skuView.setLayoutManager(new LinearLayoutManager(this));
        skuAdapter = new BrandSkuAdapter(seeDetail);
        skuView.setAdapter(skuAdapter);
        skuAdapter.setListener(new BrandManagerCallback(this));
        brandInfoView = findViewById(ViewIds.tv_brand_info);
        // In read-only mode the empty-list hint is never shown.
        if (seeDetail) {
            brandInfoView.setVisibility(View.GONE);
        }
        skuLayout = findViewById(ViewIds.cons_sku);
        ImageView deleteView = findViewById(ViewIds.img_delete);
        deleteView.setOnClickListener(new ActionClickDispatcher(this, 6));
        deleteView.setVisibility(seeDetail ? View.GONE : View.VISIBLE);
        saveView = findViewById(ViewIds.tv_right);
        saveView.setOnClickListener(this);
        saveView.setVisibility(seeDetail ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(ViewIds.tv_left)).setOnClickListener(new BackClickListener(this, 7));
        // Until sellItem is set, refreshView draws nothing and the add button does nothing.
        doNetRequest(ApiClientManager.getService().queryBrandDetail(manageSellNo, sellItemId), StringIds.loading, new BrandSellCallback(this));
    }

    /**
     * Sends the delete request only when both manageSellNo and sellItemId are non-empty; otherwise
     * nothing happens. The dialog is passed on to the delete callback.
     */
    static void removeBrand(BrandManagerActivity brandManagerActivity, CommonTwoButtonDialog deleteDialog) {
        if (!TextUtils.isEmpty(brandManagerActivity.manageSellNo) && !TextUtils.isEmpty(brandManagerActivity.sellItemId)) {
            brandManagerActivity.doNetRequest(ApiClientManager.getService().removeBrandItem(brandManagerActivity.manageSellNo, brandManagerActivity.sellItemId), StringIds.loading, new BrandDeleteCallback(brandManagerActivity, deleteDialog));
        }
    }

    /**
     * Builds the currency picker on first use and reuses it afterwards, so later changes to the
     * list do not change its labels. Names wider than the width budget are cut to fit and ended
     * with "...". The listener receives these labels, so a shortened name is what ends up
     * selected.
     */
    private void showCurrencyDialog(List<CurrencyBean> currencyList) {
        if (currencyDialog == null) {
            Paint paint = new TextPaint();
            paint.setTextSize(DensityUtil.dip2px(18));
            ArrayList labelList = new ArrayList<>();
            float maxWidth = (float) DensityUtil.getScreenWidth() - DensityUtil.dp2px(this, 150) - paint.measureText("...", 0, 3);
            selectedCurrencyIndex = DEFAULT_INDEX;
            for (int i = 0; i < currencyList.size(); i++) {
                // With no item, or no current currency, DEFAULT_INDEX stays selected.
                if (sellItem == null) {
                    break;
                }
                if (sellItem.currency == null) {
                    break;
                }
                if (sellItem.currency.equals(currencyList.get(i).currencyName)) {
                    selectedCurrencyIndex = i;
                    break;
                }
            }
            // 组装币种数据
            for (int i = 0; i < currencyList.size(); i++) {
                String currencyName = currencyList.get(i).currencyName;
                float measureText = paint.measureText(currencyName, 0, currencyName.length());
                if (measureText < maxWidth) {
                    labelList.add(currencyName);
                } else {
                    // Proportional cut by width: a 12-character name measuring 300 px against a
                    // maxWidth of 200 keeps floor(12 * 200 / 300) = 8 characters plus "...".
                    int subIndex = (int) Math.floor(currencyName.length() * maxWidth / measureText);
                    labelList.add(currencyName.substring(0, subIndex) + "...");
                }
            }
            currencyDialog = new SingleItemPickerDialog(this,
                    StyleRes.OblatixDialog_Bottom_No_Anim,
                    labelList);
            currencyDialog.setListener(new ItemConfirmForwarder(this, labelList, 2));
            currencyDialog.setSelectedIndex(selectedCurrencyIndex);
        }
        currencyDialog.show();
    }

    /**
     * Pushes sellItem into the views and does nothing while it is null. It reads skuInfo.size()
     * directly, so skuInfo must be non-null whenever sellItem is. With no SKUs the hint shows and
     * the list hides; read-only mode overrides this and always shows the list.
     */
    void refreshView() {
        if (sellItem != null) {
            skuAdapter.setSkus(sellItem.skuInfo);
            brandInfoView.setVisibility(sellItem.skuInfo.size() > 0 ? View.GONE : View.VISIBLE);
            skuLayout.setVisibility(sellItem.skuInfo.size() > 0 ? View.VISIBLE : View.GONE);
            if (seeDetail) {
                brandInfoView.setVisibility(View.GONE);
                skuLayout.setVisibility(View.VISIBLE);
            }
            productNumView.setText(getString(StringIds.str_product_num, sellItem.skuNum));
            brandNameView.setText(sellItem.brandName);
            currencyView.setText(getString(StringIds.str_brand_unit, sellItem.currency));
            if (seeDetail) {
                // Removes the compound drawables, since the currency cannot be changed in
                // read-only mode.
                currencyView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // An empty image URL keeps whatever image the view already shows.
            if (!TextUtils.isEmpty(sellItem.brandImg)) {
                brandImage.setImageURI(sellItem.brandImg);
            }
        }
    }

    /**
     * Parses the "currency" field of the JSON object as an array of CurrencyBean and replaces
     * currencyList with it, then opens the picker. A parse or copy failure is logged and shows a
     * data-error toast, but the picker still opens with the list as it then stands.
     */
    @Override
    public void onError(JSONObject jsonObject) {
        String currency = jsonObject.getString("currency");
        try {
            List<CurrencyBean> currencyList = JSON.parseArray(currency, CurrencyBean.class);
            BrandManagerActivity.this.currencyList.clear();
            BrandManagerActivity.this.currencyList.addAll(currencyList);
        } catch (Exception e2) {
            e2.printStackTrace();
            ToastUtils.showToastResId(BrandManagerActivity.this, StringIds.common_data_error, true);
        }
        List<CurrencyBean> currencyList = BrandManagerActivity.this.currencyList;
        showCurrencyDialog(currencyList);
    }

    /**
     * Only type 0 shows the confirmation; other types do nothing. Confirmation is handled by
     * BrandDeleteDialogListener, which is given the dialog.
     */
    public static void showDeleteConfirm(BrandManagerActivity brandManagerActivity, int type) {
        if (type == 0) {
            CommonTwoButtonDialog deleteDialog = new CommonTwoButtonDialog(brandManagerActivity);
            deleteDialog.setBodyText(brandManagerActivity.getString(StringIds.str_delete_brand));
            deleteDialog.setBodyGravity(Gravity.CENTER);
            deleteDialog.setOkTextRed();
            deleteDialog.setListener(new BrandDeleteDialogListener(brandManagerActivity, deleteDialog));
            deleteDialog.setButtonTexts(StringIds.str_delete, StringIds.str_cancel);
            deleteDialog.show();
        }
    }

    /**
     * Does nothing in read-only mode. When currencies are already loaded the picker opens at once.
     * Otherwise the presenter is asked to load the configuration, and this call shows no picker.
     */
    public static void onCurrencyClick(BrandManagerActivity brandManagerActivity) {
        if (!brandManagerActivity.seeDetail) {
            if (brandManagerActivity.currencyList.size() > 0) {
                brandManagerActivity.showCurrencyDialog(brandManagerActivity.currencyList);
            } else {
                brandManagerActivity.presenter.loadCurrencyConfig();
            }
        }
    }

    /**
     * Read-only mode leaves without asking. In edit mode every back press goes through the discard
     * prompt, which is not shown while the activity is finishing.
     */
    @Override
    public void onBackPressed() {
        if (seeDetail) {
            super.onBackPressed();
            return;
        }
        if (discardDialog == null) {
            discardDialog = new CommonTwoButtonDialog(this);
            discardDialog.setBodyText(StringIds.str_abandon_edit_new);
            discardDialog.setButtonTexts(StringIds.str_common_discard, StringIds.reward_bind_refuse);
            discardDialog.setCancelTypeface(Typeface.NORMAL);
            discardDialog.setOkTypeface(Typeface.NORMAL);
            discardDialog.setListener(new BrandManagerDialogListener(this));
        }
        if (!isFinishing()) {
            discardDialog.show();
        }
    }

    /**
     * Offers a single delete entry in a list dialog. The dialog is built once, reused, and not
     * shown while finishing.
     */
    public static void showOperationDialog(BrandManagerActivity brandManagerActivity) {
        if (brandManagerActivity.operationDialog == null) {
            ArrayList<String> arrayList = new ArrayList<String>();
            arrayList.add(brandManagerActivity.getResources().getString(StringIds.str_delete));
            ScreenListenerForwarder dispatcher = new ScreenListenerForwarder(brandManagerActivity, 5);
            int normalColor = ContextCompat.getColor(brandManagerActivity, ColorResourceIds.color_notification);
            brandManagerActivity.operationDialog = new SelectDialog(brandManagerActivity, StyleRes.transparentFrameWindowStyle, dispatcher, arrayList);
        }
        if (!brandManagerActivity.isFinishing()) {
            brandManagerActivity.operationDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == addProductLayout) {
            if (sellItem != null) {
                // At most 20 SKUs per brand: with 20 already present, adding is refused with a
                // toast.
                if (sellItem.skuInfo.size() >= 20) {
                    ToastUtils.showToast(BrandManagerActivity.this, getString(StringIds.str_add_sku_max_num), false);
                    return;
                }
                Intent intent;
                // brandType 1 opens the product manager with the current SKU list. Any other type
                // opens BrandAddSkuActivity without an "extra_sku", which puts that screen in add
                // mode.
                if (sellItem.brandType == 1) {
                    intent = new Intent(BrandManagerActivity.this, ProductManagerAct.class);
                    intent.putExtra("extra_show_scene", 2);
                    // The cast requires skuInfo to be an ArrayList at runtime.
                    intent.putParcelableArrayListExtra("extra_sku_info", (ArrayList<? extends Parcelable>) sellItem.skuInfo);
                } else {
                    intent = new Intent(BrandManagerActivity.this, BrandAddSkuActivity.class);
                }

                ActivityResultHelper.with(this).startForResult(intent, 150, new BrandResultListener(this, 0));
            }
        } else if (v == saveView) {
            // The server receives both identifiers plus the whole sellItem serialized to JSON,
            // sent as multipart form parts.
            HashMap<String, String> paramMap = new HashMap<>();
            paramMap.put("manageSellNo", manageSellNo);
            paramMap.put("sellItemId", sellItemId);
            String itemStr = JSON.toJSONString(sellItem);
            paramMap.put("sellItem", itemStr);
            FileUploadManager.createServiceWithTokenCheck(ApiClientManager.getBaseUrl(), WorkService.class)
                    .createBrandSell(MultPartUtil.getParts(paramMap, null))
                    .enqueue(new OblatixCallBack<JSONObject>() {
                        @Override
                        public void onFail(String code, String msg, JSONObject responseObj) {
                            // A failure only dismisses the progress dialog and leaves the screen
                            // open with its edits.
                            dismissProgressDialog();
                        }

                        @Override
                        public void onSuccess(JSONObject responseObj) {
                            dismissProgressDialog();
                            // A null body keeps the screen open; otherwise the parsed
                            // BrandSellModel is returned to the caller and the screen closes.
                            if (responseObj != null) {
                                sellModel = JSON.toJavaObject(responseObj, BrandSellModel.class);
                                Intent data = new Intent();
                                data.putExtra("extra_brand_sell", sellModel);
                                setResult(RESULT_OK, data);
                                finish();
                            }
                        }
                    });

        } else if (v == brandImage) {
            // Without a loaded item, the preview opens with an empty URL.
            String brandUrl = sellItem == null ? "" : sellItem.brandImg;
            CommonUtils.openImagePreview(this, brandUrl, "");
        }
    }

    @Override
    public void onResult(JSONObject jsonObject) {
    }

    /**
     * Applies a picker choice. An empty text falls back to selectedCurrencyIndex. The chosen
     * label, which may be the shortened form, is shown in the currency view, stored on sellItem
     * when one exists, and saved under "sp_last_currency" through SpUtil.
     */
    public static void onCurrencySelected(BrandManagerActivity brandManagerActivity, List currencyList, int index, String text) {
        int pos = TextUtils.isEmpty(text) ? brandManagerActivity.selectedCurrencyIndex : index;
        String name = (String) currencyList.get(pos);
        brandManagerActivity.currencyView.setText(brandManagerActivity.getString(StringIds.str_brand_unit, name));
        if (brandManagerActivity.sellItem != null) {
            brandManagerActivity.sellItem.currency = name;
        }
        SpUtil.putString("sp_last_currency", name);
    }

    /**
     * Merges a result from the SKU screens into sellItem, which must be non-null here. An
     * "extra_sku_info" list replaces all SKUs; otherwise a single "extra_sku" bean is appended.
     * Either way skuNum is recomputed from the list size (3 existing plus one added gives 4) and
     * the views are refreshed. A result with neither extra changes nothing.
     */
    public static void handleSkuResult(BrandManagerActivity brandManagerActivity, Intent data) {
        if (data != null) {
            ArrayList<SkuInfoBean> skuInfo = data.getParcelableArrayListExtra("extra_sku_info");
            if (skuInfo != null) {
                if (brandManagerActivity.sellItem.skuInfo == null) {
                    brandManagerActivity.sellItem.skuInfo = new ArrayList();
                }
                // 替换旧数据
                brandManagerActivity.sellItem.skuInfo.clear();
                brandManagerActivity.sellItem.skuInfo.addAll(skuInfo);
                brandManagerActivity.sellItem.skuNum = brandManagerActivity.sellItem.skuInfo.size();
                brandManagerActivity.refreshView();
                brandManagerActivity.skuAdapter.notifyDataSetChanged();
            } else {
                SkuInfoBean sku = data.getParcelableExtra("extra_sku");
                if (sku != null) {
                    if (brandManagerActivity.sellItem.skuInfo == null) {
                        brandManagerActivity.sellItem.skuInfo = new ArrayList();
                    }
                    brandManagerActivity.sellItem.skuInfo.add(sku);
                    brandManagerActivity.sellItem.skuNum = brandManagerActivity.sellItem.skuInfo.size();
                    brandManagerActivity.refreshView();
                    brandManagerActivity.skuAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
