/*
 * Screen for attaching voucher pictures to a batch of scanned products and submitting the record.
 * The product list, product count and activity uuid come from the intent, and the count is shown
 * at the top. Back and submit clicks are routed through dispatcher objects. submitVoucher sends
 * the upload ids of the pictures that finished uploading, along with the products and uuid. The
 * picker value is saved to preferences when instance state is saved and restored when the screen
 * is re-created.
 */
package com.brarofen.abroad.ui.incentive;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.model.SingleTemplateItem;
import com.lzy.imagepicker.bean.ImageItem;
import com.brarofen.abroad.R;
import com.brarofen.abroad.widget.PictureSelectVoucherView;

import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import app.clickaction.ClickActionDispatcher;
import app.clicklistener2.ListClickDispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AbroadUploadVoucherAct extends ImmersionActivity {

    private TextView mLeftTv;
    private TextView mTitleTv;
    private TextView mProductNumTv;
    private PictureSelectVoucherView mUploadPicLayout;
    private TextView mSubmitTv;

    private String products;
    private int productNum;
    String activityUuid;

    public static final int DEFAULT_FLAG = 0;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_upload_voucher);
        products = getIntent().getStringExtra("extra_products");
        activityUuid = getIntent().getStringExtra("extra_activity_uuid");
        // Defaults to 0 when the extra is missing, and is then shown as a total of 0.
        productNum = getIntent().getIntExtra("extra_product_num", 0);
        mLeftTv = findViewById(R.id.tv_left);
        mTitleTv = findViewById(R.id.tv_middle);
        mProductNumTv = findViewById(R.id.tv_product_num);
        mUploadPicLayout = findViewById(R.id.view_pic_upload);
        mSubmitTv = findViewById(R.id.tv_submit);

        mTitleTv.setText(getString(R.string.sale_incentive_upload_voucher));

        // Locale.US keeps the digit formatting fixed whatever the device language.
        mProductNumTv.setText(String.format(Locale.US, getString(R.string.sale_incentive_total_product_num), productNum));

        mLeftTv.setOnClickListener(new ListClickDispatcher(this, 22));
        mSubmitTv.setOnClickListener(new ClickActionDispatcher(this, 1));

        mUploadPicLayout.setTitle(getString(R.string.sale_incentive_pls_upload_voucher_optional));
        mUploadPicLayout.setHint("");
        mUploadPicLayout.setWidgetName("");
        mUploadPicLayout.setRequired(SingleTemplateItem.IS_REQUITE_YES);
        mUploadPicLayout.setUserVisibleType("0");

        // The draft is restored only when the activity is re-created with saved state; a fresh
        // start ignores it.
        if (savedInstanceState != null) {
            // The key is fixed, so every instance of this screen shares one stored draft.
            String draft = SpUtil.getString("sp_abroad_voucher_pic");
            if (!TextUtils.isEmpty(draft)) {
                mUploadPicLayout.setValue(draft);
            }
        }
    }

    @Override
    protected final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // An empty value clears any earlier stored draft.
        if (!TextUtils.isEmpty(mUploadPicLayout.getValue())) {
            SpUtil.putString("sp_abroad_voucher_pic", mUploadPicLayout.getValue());
        } else {
            SpUtil.putString("sp_abroad_voucher_pic", "");
        }
    }

    /**
     * Static entry point that takes the activity as a parameter. An empty picker value stops with
     * a toast. Otherwise the ids of pictures are sent as a JSON array, for example ["u1","u2"].
     */
    public static void submitVoucher(AbroadUploadVoucherAct act) {
        boolean canSubmit = true;
        if (TextUtils.isEmpty(act.mUploadPicLayout.getValue())) {
            canSubmit = false;
            act.showToastResource(R.string.sale_incentive_pls_upload_voucher_optional, false);
        }
        if (canSubmit) {
            ArrayList<String> uuids = new ArrayList<>();
            if (!TextUtils.isEmpty(act.mUploadPicLayout.getValue())) {
                List<ImageItem> pictures = act.mUploadPicLayout.getSelImageList();
                for (int index = 0; index < pictures.size(); index++) {
                    ImageItem picture = pictures.get(index);
                    // only pictures whose upload succeeded
                    if (picture.imgUploadStatus == 1) {
                        uuids.add(picture.imgUploadId);
                    }
                }
            }
            // If no picture has finished uploading, the request still goes out, with "[]" as the
            // picture list.
            act.doNetRequest(
                    ApiClient.getService().createScanProductsRecord(
                            act.activityUuid,
                            act.products,
                            JSON.toJSONString(uuids)
                    ),
                    R.string.str_common_committing,
                    new AbroadUploadVoucherCallback(act)
            );
        }
    }
}
