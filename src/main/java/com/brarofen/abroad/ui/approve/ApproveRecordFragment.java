package com.brarofen.abroad.ui.approve;

import android.text.TextUtils;
import android.widget.LinearLayout;

import com.brarofen.abroad.model.ApproveCirculateBean;
import com.brarofen.abroad.model.ApproveModel;

/**
 * The approval detail's "approval record" tab: each step the application went through, who
 * handled it, when, and the remark, filled when the detail screen posts the loaded application.
 */
public class ApproveRecordFragment extends ApproveInfoFragment {

    @Override
    protected void fill(LinearLayout layout, ApproveModel approveModel) {
        if (approveModel.stream_data == null || approveModel.stream_data.logs == null) {
            return;
        }
        layout.removeAllViews();
        for (ApproveCirculateBean.LogsBean log : approveModel.stream_data.logs) {
            String value = log.userName + " " + (log.workDesc == null ? "" : log.workDesc);
            if (!TextUtils.isEmpty(log.userDesc)) {
                value = value + "\n" + log.userDesc;
            }
            addRow(log.nodeName + "  " + (log.createTime == null ? "" : log.createTime), value);
        }
    }
}
