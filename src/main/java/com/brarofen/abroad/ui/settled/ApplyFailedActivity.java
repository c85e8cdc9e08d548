/*
 * Shows the outcome screen for a rejected application. It reads the approval record passed in the
 * launching intent, picks a "failed" or "sent back" hint from its final status, and shows the
 * inspection remark. The user can then reapply or leave. The screen stays registered on the
 * default EventBus while it lives, so a CloseEvent posted elsewhere finishes it on the main
 * thread.
 */
package com.brarofen.abroad.ui.settled;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvarix.basic.BaseActivity;
import com.brarofen.abroad.R;
import event.CloseEvent;
import com.brarofen.abroad.constant.OperateStatusEnum;
import com.brarofen.abroad.model.ApproveBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyFailedActivity extends BaseActivity implements View.OnClickListener {

    private Button reapplyButton;
    private TextView leftView;
    private TextView hintView;
    private TextView reasonView;
    private ApproveBean approveBean;

    /**
     * The extra key must match the one read in onCreate, or the screen receives a null record.
     */
    public static void start(Context context, ApproveBean dealerApproveBean) {
        Intent intent = new Intent(context, ApplyFailedActivity.class);
        intent.putExtra("dealer_data", dealerApproveBean);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_apply_failed);
        // Paired with unregister in onDestroy so the bus drops its reference to the destroyed
        // activity.
        EventBus.getDefault().register(this);
        approveBean = getIntent().getParcelableExtra("dealer_data");
        hintView = findViewById(R.id.tv_failed_hint);
        reasonView = findViewById(R.id.tv_failed_reason);
        reapplyButton = findViewById(R.id.btn_reapply);
        leftView = findViewById(R.id.tv_left);
        reapplyButton.setOnClickListener(this);
        leftView.setOnClickListener(this);

        // With no record, both text views keep whatever the layout sets.
        if (approveBean != null) {
            int type = approveBean.final_status;
            // Business, country and contract failures count as final rejection; any other status
            // gets the "sent back" hint.
            if (type == OperateStatusEnum.BUSINESS_FAIL.getType()
                    || type == OperateStatusEnum.COUNTRY_FAIL.getType()
                    || type == OperateStatusEnum.CONTRACT_FAIL.getType()) {
                hintView.setText(R.string.abroad_apply_failed);
            } else {
                hintView.setText(R.string.abroad_apply_back);
            }
            // A null or empty remark leaves the reason view unchanged.
            if (!TextUtils.isEmpty(approveBean.inspect_remark)) {
                reasonView.setText(approveBean.inspect_remark);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == reapplyButton) {
            // Passes the same record on, possibly null; this screen stays on the back stack.
            ApplySettleInActivity.start(this, approveBean);
        } else if (v == leftView) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CloseEvent event) {
        finish();
    }
}
