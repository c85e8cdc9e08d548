/*
 * Shows a member's details, read from the Parcelable intent extra "extra_memberinfo": phone,
 * personal discount, growth score, level, and an enterprise link row. Without an enterprise name,
 * the enterprise discount row is hidden and the link row says the member is not bound. Otherwise
 * bindEnterpriseInfo fills both rows. Tapping the link row either shows a not-yet-available
 * notice, when "extra_isnew" is true, or opens EnterpriseCustomerSearchActivity to bind (mode 1)
 * or unbind (mode 2). A returned enterprise updates memberInfo in place and rebinds the rows. The
 * confirm button publishes the member through EventBus and closes the screen.
 */
package com.zenvarix.app.workreport.activity.member;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.BaseActivity;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

import com.zenvarix.app.workreport.activity.EnterpriseCustomerSearchActivity;
import com.zenvarix.app.workreport.event.MemberSelectedEvent;
import com.zenvarix.app.workreport.model.EnterpriseCustomerInfo;
import com.zenvarix.app.workreport.model.NormalMemberInfo;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.wedgit.EZPTitleLay;

import org.greenrobot.eventbus.EventBus;

public class NormalMemberInfoAct extends BaseActivity implements View.OnClickListener {
    private ImageView backButton;
    private Button confirmButton;
    private TextView telView;
    private TextView discountView;
    private TextView scoreView;
    private TextView vipRankView;
    private NormalMemberInfo memberInfo;
    private EZPTitleLay relateTitle;
    private EZPTitleLay discountTitle;

    public static final int DEFAULT_FLAG = 0;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // memberInfo is dereferenced unconditionally below, so callers must always supply this
        // extra.
        memberInfo = getIntent().getParcelableExtra("extra_memberinfo");
        setContentView(LayoutRes.activity_nomalmember_detail);
        backButton = findViewById(ViewIds.iv_back);
        backButton.setOnClickListener(this);
        confirmButton = findViewById(ViewIds.btn_confirm);
        confirmButton.setOnClickListener(this);
        discountView = findViewById(ViewIds.tv_discount_value);
        telView = findViewById(ViewIds.tv_tel);
        scoreView = findViewById(ViewIds.tv_score);
        vipRankView = findViewById(ViewIds.tv_vip_rank);
        relateTitle = findViewById(ViewIds.ezplay_relate);
        relateTitle.setOnClickListener(this);
        discountTitle = findViewById(ViewIds.ezplay_discount);
        telView.setText(memberInfo.mobile);
        discountView.setText(String.valueOf(memberInfo.userDiscount));
        // The growth score and level name are formatted into string resources rather than shown
        // raw.
        scoreView.setText(getString(StringIds.member_score, memberInfo.growthScore));
        vipRankView.setText(getString(StringIds.str_level_num, memberInfo.levelName));
        if (TextUtils.isEmpty(memberInfo.enterpriseName)) {
            discountTitle.setVisibility(View.GONE);
            relateTitle.setRightText(getString(StringIds.personal_member_notbind));
        } else {
            bindEnterpriseInfo();
        }
    }

    private void bindEnterpriseInfo() {
        discountTitle.setVisibility(View.VISIBLE);
        // The enterprise discount is shown with a "折" suffix appended to its number.
        discountTitle.setRightText(memberInfo.enterpriseDiscount + "折");
        discountTitle.clearRightDrawable();
        relateTitle.setRightText(memberInfo.enterpriseName);
        // Company contacts also lose the link row's drawable, and onClick offers them no unbind
        // action.
        if (memberInfo.isCompanyContact()) {
            relateTitle.clearRightDrawable();
        }
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 17 is handled; a cancelled or other result
        // changes nothing.
        if(requestCode == 17 && resultCode == RESULT_OK){
            EnterpriseCustomerInfo entInfo = data.getParcelableExtra("result");
            if(entInfo != null){
                // memberInfo is mutated, so a later confirm posts the updated enterprise fields.
                memberInfo.enterpriseName = entInfo.enterpriseName;
                memberInfo.enterpriseDiscount = entInfo.staffDiscount;
                bindEnterpriseInfo();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            onBackPressed();
        } else if (v == relateTitle) {
            // A new member gets only the notice dialog, whether or not an enterprise is linked.
            if (getIntent().getBooleanExtra("extra_isnew", false)) {
                signCustomerAction();
            } else {
                if(TextUtils.isEmpty(memberInfo.enterpriseName)) {
                    //去关联
                    EnterpriseCustomerSearchActivity.start(this, memberInfo.userName,1);
                }else{
                    // A bound member who is a company contact gets no action on this tap.
                    if(!memberInfo.isCompanyContact()){
                        //去解除关联
                        EnterpriseCustomerSearchActivity.start(this, memberInfo.userName,2);
                    }
                }
            }
        } else if (v == confirmButton) {
            // Subscribers receive the same memberInfo instance, including any enterprise changes
            // made on this screen.
            EventBus.getDefault().post(new MemberSelectedEvent(memberInfo));
            finish();
        }
    }

    /**
     * Shows a notice that enterprise membership is not available yet.
     */
    private void signCustomerAction() {
        // 正在开发中
        CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(this);
        dialog.setBodyText("企业会员正在开发中，请期待");
        // Shows a single acknowledge button; DialogConfirmListener dismisses the dialog when it is
        // pressed.
        dialog.setOkOnly(true);
        dialog.setOkText(StringIds.common_dialog_know);
        dialog.setListener(new DialogConfirmListener(dialog));
        dialog.show();
    }
}
