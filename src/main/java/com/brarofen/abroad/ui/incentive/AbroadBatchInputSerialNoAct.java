/*
 * Lets the user type or paste serial numbers, checks them, and returns the result to the calling
 * screen. Identify splits the input into at most 20 serials and drops any already captured in the
 * list passed in by the caller or repeated in the input, recording those as duplicates. The rest
 * go to the sale incentive scan service, whose reply is handled by CaptureFetchCallback.
 * showScanResult builds an invalid list, made of server rejections plus local duplicates, and a
 * valid list. Import returns the last shown result as the activity result. updateResultPanel
 * switches the input area between its with-input and empty layouts.
 */
package com.brarofen.abroad.ui.incentive;

import app.util.DensityUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.brarofen.abroad.R;
import com.brarofen.abroad.adapter.AbroadBatchInputEfficientSerialAdapter;
import com.brarofen.abroad.adapter.AbroadBatchInputInvalidSerialAdapter;
import com.brarofen.abroad.model.AbroadScanItem;
import com.brarofen.abroad.model.SaleIncentiveCaptureBean;

import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import app.common.CollectionUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AbroadBatchInputSerialNoAct extends ImmersionActivity implements View.OnClickListener {
    private AbroadBatchInputEfficientSerialAdapter mEfficientAdapter;
    private TextView mEfficientHeaderCountTv;
    private View mEfficientHeaderView;
    RecyclerView mEfficientRecyclerView;
    private TextView mIdentifyTv;
    private Button mImportTv;
    private View mImportFooterView;
    EditText mInputEt;
    private NestedScrollView mInputScrollView;
    private AbroadBatchInputInvalidSerialAdapter mInvalidAdapter;
    private TextView mInvalidHeaderCountTv;
    private View mInvalidHeaderView;
    RecyclerView mInvalidRecyclerView;
    private TextView mLeftTv;
    private TextView mTitleTv;
    /**
     * Captures the caller already holds, read from the intent. Any serial in their efficientList
     * counts as a duplicate of new input.
     */
    private ArrayList<SaleIncentiveCaptureBean> mDataList;
    /**
     * Last result given to showScanResult. Import returns it as it is, including the empty bean
     * built when every input serial was a duplicate.
     */
    private SaleIncentiveCaptureBean mReturnData;
    /**
     * Activity uuid from the intent, sent with every scan request.
     */
    private String uuid;

    // 无效完全重复
    private final ArrayList<SaleIncentiveCaptureBean.InvalidItem> mInvalidList = new ArrayList<>();
    // 有效的扫描结果
    private final ArrayList<AbroadScanItem> mEfficientList = new ArrayList<>();
    // 需要校验的输入的序列号
    private final ArrayList<String> mInputSerielList = new ArrayList<>();
    // 重复的输入的序列号
    private final ArrayList<SaleIncentiveCaptureBean.InvalidItem> mInputDuplicateSerielList = new ArrayList<>();

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_batch_input_serial_no);
        mDataList = getIntent().getParcelableArrayListExtra("extra_data_list");
        uuid = getIntent().getStringExtra("extra_activity_uuid");
        mLeftTv = findViewById(R.id.tv_left);
        mTitleTv = findViewById(R.id.tv_middle);
        mInputEt = findViewById(R.id.et_input);
        mInputScrollView = findViewById(R.id.scroll_view_input);
        mIdentifyTv = findViewById(R.id.tv_identify);
        mInvalidRecyclerView = findViewById(R.id.recycler_view_invalid);
        mEfficientRecyclerView = findViewById(R.id.recycler_view_efficient);
        // Header and footer views are inflated without a parent and attached through the adapters
        // further down.
        mInvalidHeaderView = LayoutInflater.from(this).inflate(R.layout.header_abroad_batch_input_serial_result, null);
        mEfficientHeaderView = LayoutInflater.from(this).inflate(R.layout.header_abroad_batch_input_serial_result, null);
        mImportFooterView = LayoutInflater.from(this).inflate(R.layout.footer_abroad_batch_input_efficient_import, null);
        // Both headers use the same layout, so each count view is looked up inside its own
        // inflated header. The import button lives in the valid list's footer.
        mInvalidHeaderCountTv = mInvalidHeaderView.findViewById(R.id.tv_header);
        mEfficientHeaderCountTv = mEfficientHeaderView.findViewById(R.id.tv_header);
        mImportTv = mImportFooterView.findViewById(R.id.btn_import);
        mTitleTv.setText(getString(R.string.sale_incentive_batch_import));

        // Starts in the no-input layout, with the identify button hidden and the input area at its
        // taller 142dp height.
        updateResultPanel(false);

        // Both result lists stay hidden until showScanResult first runs.
        mInvalidRecyclerView.setVisibility(View.GONE);
        mEfficientRecyclerView.setVisibility(View.GONE);
        mInvalidHeaderCountTv.setTextColor(ContextCompat.getColor(this, R.color.partner_color_red));
        mEfficientHeaderCountTv.setTextColor(ContextCompat.getColor(this, R.color.C_18C796));

        mLeftTv.setOnClickListener(this);
        mIdentifyTv.setOnClickListener(this);
        mImportTv.setOnClickListener(this);

        mInputEt.addTextChangedListener(new SerialNoTextWatcher(this));

        // Each adapter gets one of the final lists, which showScanResult clears and refills before
        // calling notifyDataSetChanged.
        mInvalidAdapter = new AbroadBatchInputInvalidSerialAdapter(mInvalidList);
        mInvalidAdapter.setHeaderView(mInvalidHeaderView);
        mInvalidRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mInvalidRecyclerView.setAdapter(mInvalidAdapter);

        mEfficientAdapter = new AbroadBatchInputEfficientSerialAdapter(mEfficientList);
        mEfficientAdapter.setHeaderView(mEfficientHeaderView);
        mEfficientAdapter.setFooterView(mImportFooterView);
        mEfficientRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mEfficientRecyclerView.setAdapter(mEfficientAdapter);
    }

    /**
     * 点击序列号识别
     */
    @Override
    public void onClick(View v) {
        if (v == mLeftTv) {
            onBackPressed();
        } else if (v == mIdentifyTv) {
            // Cleared on every identify tap, so an empty or over-limit input does not reuse the
            // previous batch.
            mInputSerielList.clear();
            String serialStr = com.airbnb.lottie.parser.moshi.FieldText.trimmed(mInputEt);
            if (!TextUtils.isEmpty(serialStr)) {
                // Spaces are removed, and full-width commas and newlines become commas, so "A1，B2"
                // on one line and "C3" on the next split into A1, B2 and C3.
                String temp = serialStr.replace(" ", "");
                temp = temp.replace("\uff0c", ",");
                temp = temp.replace("\n", ",");
                // Limit -1 keeps trailing empty pieces: "A1,B2," gives three entries, the last one
                // empty, and that entry counts toward the 20 limit.
                String[] serialArr = temp.split(",", -1);
                if (serialArr.length > 0) {
                    // More than 20 pieces shows a toast and adds nothing, so the method returns at
                    // the next check without sending a request.
                    if (serialArr.length <= 20) {
                        mInputSerielList.addAll(Arrays.asList(serialArr));
                    } else {
                        showToastMessage(getString(R.string.sale_incentive_identify_max_twenty), false);
                    }
                }
            }
            if (mInputSerielList.size() == 0) {
                return;
            }
            mInputDuplicateSerielList.clear();
            ArrayList<String> temp00 = new ArrayList<>();
            //移除本次捕捉重复的元素
            for (int i = 0; i < mDataList.size(); i++) {
                for (int j = 0; j < mDataList.get(i).efficientList.size(); j++) {
                    for (int k = mInputSerielList.size() - 1; k >= 0; k--) {
                        String tempSerial = mInputSerielList.get(k);
                        if (!TextUtils.isEmpty(mDataList.get(i).efficientList.get(j).serialNo)
                                && mDataList.get(i).efficientList.get(j).serialNo.equalsIgnoreCase(tempSerial)) {
                            mInputSerielList.remove(k);
                            temp00.add(tempSerial);
                        }
                    }
                }
            }
            //移除输入框中重复的元素
            for (int i = mInputSerielList.size() - 1; i >= 0; i--) {
                String temp = mInputSerielList.get(i);
                int tempIndex = mInputSerielList.indexOf(temp);
                int tempLastIndex = mInputSerielList.lastIndexOf(temp);
                if (tempIndex != tempLastIndex) {
                    mInputSerielList.remove(i);
                    temp00.add(temp);
                }
            }
            for (int i = 0; i < temp00.size(); i++) {
                // Each recorded serial becomes an invalid item carrying the duplicate reason;
                // showScanResult appends these after the server's invalid entries.
                mInputDuplicateSerielList.add(new SaleIncentiveCaptureBean.InvalidItem(temp00.get(i), getString(R.string.sale_incentive_duplicate_serial_no)));
            }
            if (mInputSerielList.size() == 0) {
                // 直接展示重复的内容
                showScanResult(new SaleIncentiveCaptureBean());
                return;
            }

            // The remaining serials are sent as a JSON array string, for example ["A1","B2"],
            // together with the activity uuid.
            doNetRequest(ApiClient.getService().saleIncentiveScan(JSON.toJSONString(mInputSerielList), uuid), R.string.im_finding,
                    new CaptureFetchCallback(AbroadBatchInputSerialNoAct.this));
        } else if (v == mImportTv) {
            // The import button sits in the valid list's footer, which is visible only after a
            // result with valid serials, so the returned extra holds that result.
            Intent data = new Intent();
            data.putExtra("extra_return_data", mReturnData);
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    /**
     * Replaces the shown result with bean and keeps it for import. Both lists are rebuilt from
     * scratch on each call.
     */
    final void showScanResult(SaleIncentiveCaptureBean bean) {
        mReturnData = bean;
        mInvalidList.clear();
        mEfficientList.clear();
        // The invalid list appears when the server rejected something or local duplicates exist,
        // even if the server's own invalid list is empty.
        if (!CollectionUtil.isEmpty(bean.invalidList) || mInputDuplicateSerielList.size() > 0) {
            if (!CollectionUtil.isEmpty(bean.invalidList)) {
                for (int i = 0; i < bean.invalidList.size(); i++) {
                    // One server entry can pack several serials joined by commas. Each piece gets
                    // its own row with the shared reason, so "A1,A2" with reason R gives two rows.
                    String[] serialArr = bean.invalidList.get(i).serialNo.split(",", -1);
                    for (int j = 0; j < serialArr.length; j++) {
                        mInvalidList.add(new SaleIncentiveCaptureBean.InvalidItem(serialArr[j], bean.invalidList.get(i).reason));
                    }
                }
            }
            // The header count includes local duplicates as well; for example, two server rows
            // plus one duplicate shows 3.
            mInvalidList.addAll(mInputDuplicateSerielList);
            mInvalidHeaderCountTv.setText(getString(R.string.sale_incentive_identify_invalid_serial_no, mInvalidList.size()));
            mInvalidAdapter.notifyDataSetChanged();
            mInvalidRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mInvalidRecyclerView.setVisibility(View.GONE);
        }
        if (!CollectionUtil.isEmpty(bean.efficientList)) {
            mEfficientList.addAll(bean.efficientList);
            // The header and the import button both show the valid count; three valid serials
            // label the button with 3.
            mEfficientHeaderCountTv.setText(getString(R.string.sale_incentive_identify_valid_serial_no, mEfficientList.size()));
            mImportTv.setText(getString(R.string.sale_incentive_batch_import_with_num, mEfficientList.size()));
            mEfficientAdapter.notifyDataSetChanged();
            mEfficientRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mEfficientRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * With input, the identify button is shown and the input area shrinks to 100dp to make room
     * for it. Without input, the button is hidden and the area grows back to 142dp. Setting the
     * layout params again applies the new height.
     */
    final void updateResultPanel(boolean hasInput) {
        if (hasInput) {
            mIdentifyTv.setVisibility(View.VISIBLE);
            mInputScrollView.getLayoutParams().height = DensityUtil.dpToPx(this, 100.0F);
            mInputScrollView.setLayoutParams(mInputScrollView.getLayoutParams());
        } else {
            mIdentifyTv.setVisibility(View.GONE);
            mInputScrollView.getLayoutParams().height = DensityUtil.dpToPx(this, 142.0F);
            mInputScrollView.setLayoutParams(mInputScrollView.getLayoutParams());
        }
    }
}
