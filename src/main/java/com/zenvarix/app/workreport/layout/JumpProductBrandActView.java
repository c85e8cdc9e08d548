/*
 * Form field that lists product brands and keeps them as code|JSON of a BrandSellModel. One row
 * opens a dialog for adding brands, capped at 20. Tapping a listed brand opens
 * BrandManagerActivity, whose result either deletes that brand or replaces the whole model. Both
 * kinds of result go through refreshBrands, which serializes the model into value and lets
 * setValue parse it back and feed the adapter. submitBrand packages a new brand with its image for
 * upload, and showLoading and dismissLoading manage a progress dialog.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zenvarix.app.workreport.activity.BrandManagerActivity;
import com.zenvarix.app.workreport.model.BrandSellGetModel;
import com.zenvarix.app.workreport.model.BrandSellModel;
import com.zenvarix.app.workreport.model.SingleTemplateItem;
import com.zenvarix.dialog.LoadingDialog;

import app.result.ActivityResultHelper;
import app.workreport.adapter.BrandAdapter;
import app.workreport.dialog.AddBrandDialog;
import dialogres.DialogStringIds;
import app.resource5.DialogStyleRes;
import app.core.ImageUtils;
import app.res5.LayoutRes;
import res.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class JumpProductBrandActView extends JumpOtherActView implements AddBrandDialog.SubmitListener {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Current model. setValue replaces it with a newly parsed instance whenever a value with at
     * least two fields arrives.
     */
    BrandSellModel brandSellModel;
    private BrandAdapter brandAdapter;
    private LoadingDialog loadingDialog;
    private TextView summaryView;

    AddBrandDialog brandPickerDialog;
    public JumpProductBrandActView(Context context) {
        super(context, null);
    }

    public JumpProductBrandActView(Context context, SingleTemplateItem item) {
        super(context, item);
    }

    /**
     * Runs from the base constructor, so brandAdapter and summaryView, assigned here, carry no
     * field initializers.
     */
    @Override
    protected final void initView() {
        LayoutInflater.from(context).inflate(LayoutRes.view_jump_brand_lay, this);
        weightLayout = findViewById(ViewIds.weight_lay);
        valueView = findViewById(ViewIds.tv_value);
        titleView = findViewById(ViewIds.tv_title);
        summaryView = findViewById(ViewIds.tv_title_info);
        RecyclerView rv = findViewById(ViewIds.rv_brands);
        rv.setLayoutManager(new LinearLayoutManager(context));
        brandAdapter = new BrandAdapter();
        rv.setAdapter(brandAdapter);
        RelativeLayout layout = findViewById(ViewIds.rl_add_product);
        layout.setOnClickListener(v -> openBrandPicker());
        // Does nothing until a model exists, because the request carries its manageSellNo.
        brandAdapter.setListener(bean -> {
            if (brandSellModel != null) {
                Intent intent = new Intent(getContext(), BrandManagerActivity.class);
                intent.putExtra("extra_managesell_no", brandSellModel.manageSellNo);
                intent.putExtra("extra_sellitem_id", bean.sellItemId);
                // Request 150. A delete result removes only the first item with the returned id
                // and then refreshes; if no item matches, nothing changes. Otherwise a returned
                // model replaces the current one wholesale.
                ActivityResultHelper.with((FragmentActivity) getContext()).startForResult(intent, 150, (resultCode, data) -> {
                    if (data != null) {
                        boolean delete = data.getBooleanExtra("extra_delete", false);
                        if (delete) {
                            String id = data.getStringExtra("extra_sellitem_id");
                            if (!TextUtils.isEmpty(id)) {
                                for (int i = 0; i < brandSellModel.briefSellItems.size(); i++) {
                                    if (id.equals(brandSellModel.briefSellItems.get(i).sellItemId)) {
                                        brandSellModel.briefSellItems.remove(i);
                                        refreshBrands();
                                        break;
                                    }
                                }
                            }
                        } else {
                            BrandSellModel result = data.getParcelableExtra("extra_brand_sell");
                            if (result != null) {
                                brandSellModel = result;
                                refreshBrands();
                            }
                        }
                    }
                });
            }
        });
    }

    private void openBrandPicker() {
        // The cap of 20 is read from the adapter's item count.
        if (brandAdapter != null && brandAdapter.getItemCount() >= 20) {
            ToastUtils.showToast(context, context.getString(StringIds.str_add_max_brand_num), false);
        } else {
            // A new dialog is built on each call, with this view as its submit listener, so the
            // isShowing check only looks at that fresh instance.
            brandPickerDialog = new AddBrandDialog(context, StyleRes.OblatixDialogSoftWindow);
            brandPickerDialog.setListener(JumpProductBrandActView.this);
            if (!brandPickerDialog.isShowing()) {
                brandPickerDialog.show();
            }
        }
    }

    /**
     * Serializes the model and sets code|JSON. setValue parses that back into a new brandSellModel
     * and hands its items to the adapter before notifyDataSetChanged redraws. With no model it
     * sets null, which this setValue stores without touching the views, and no listener is
     * notified.
     */
    final void refreshBrands() {
            if (brandSellModel != null) {
                String str = JSON.toJSONString(brandSellModel);
                setValue(item.nativeId.code + "|" + str);
                if (valueChangeListener != null) {
                    valueChangeListener.onValueChanged(true);
                }
            }else {
                setValue(null);
            }
            brandAdapter.notifyDataSetChanged();
        }


    /**
     * Builds the request map: manageSellNo when a model already exists, and sellItem as JSON of a
     * new brand with zero SKUs and an empty skuInfo list. The image at path is listed under the
     * brandImg key and passed to ImageUtils.compressAndUpload with a BrandSellUploadCallback built
     * from this view and the map.
     */
    public final void submitBrand(String title, String currency, int type, final String path) {
        HashMap<String, Object> map = new HashMap<>();
        if (brandSellModel != null) {
            map.put("manageSellNo", brandSellModel.manageSellNo);
        }
        BrandSellGetModel.SellItemsBean bean = new BrandSellGetModel.SellItemsBean();
        bean.brandName = title;
        bean.skuNum = 0;
        bean.currency = currency;
        bean.brandType = type;
        bean.skuInfo = new ArrayList<>();
        String jsonStr = JSON.toJSONString(bean);
        map.put("sellItem", jsonStr);
        ArrayList<FileUploadManager.FileInfoBean> files = new ArrayList<>();
        files.add(new FileUploadManager.FileInfoBean("brandImg", path));
        ImageUtils.compressAndUpload(files, new BrandSellUploadCallback(this, map));
    }

    /**
     * A null value is stored without any view change. A parsed model with a list shows summaryView
     * when the list is empty. A non-empty list hides summaryView and clears the error background.
     * A null model or list shows summaryView and leaves the adapter as it was.
     */
    @Override
    public void setValue(String value) {
        this.value = value;
        if (this.value!=null) {
            // Only the first '|' separates the fields, so the model JSON may contain one. Fewer
            // than two fields keeps the previous model.
            String[] parts = this.value.split("\\|", 2);
            if (parts.length >= 2) {
                this.brandSellModel = JSON.parseObject(parts[1], BrandSellModel.class);
                if (brandSellModel != null && brandSellModel.briefSellItems!=null){
                    if (brandSellModel.briefSellItems.size() > 0) {
                        summaryView.setVisibility(GONE);
                        setNormalBackground();
                    } else {
                        summaryView.setVisibility(VISIBLE);
                    }
                    brandAdapter.setBriefItems(brandSellModel.briefSellItems);
                    return;
                }
                summaryView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Replaces any visible dialog with a new one that the back key cannot dismiss. Exceptions
     * while showing it are printed and swallowed.
     */
    public final void showLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing())
                loadingDialog.dismiss();
            loadingDialog = new LoadingDialog(getContext(), DialogStyleRes.OblatixDialog);
            loadingDialog.show();
            loadingDialog.showMessage(DialogStringIds.loading);
            loadingDialog.setBackDismissible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
