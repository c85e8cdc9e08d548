/*
 * Shows one enterprise member's verification status and discount, and routes taps to related
 * screens: verification result, enterprise info, employees, invoices, reapply and delete. onCreate
 * reads the customer from the intent, wires every clickable view to onClick, and then, if a
 * customer arrived, fills the views and requests fresh member data. Invoice taps query the server
 * first. The results land in specialInvoice and regularInvoice, and openInvoiceEdit reads them to
 * pick an add or detail screen in EnterpriseInvoiceActivity. A ReportDeleteEvent on the EventBus
 * reloads member data while the activity is registered between onCreate and onDestroy.
 */
package com.zenvarix.app.workreport.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.EnterpriseVipNetService;
import com.zenvarix.app.workreport.event.ReportDeleteEvent;
import com.zenvarix.app.workreport.model.BaseInvoiceListModel;
import com.zenvarix.app.workreport.model.EnterpriseCustomerInfo;
import com.zenvarix.app.workreport.model.SpecialInvoiceInfo;
import com.zenvarix.dialog.SelectDialog;
import com.gyf.immersionbar.ImmersionBar;

import app.base.BaseActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.StyleRes;
import app.res5.ViewIds;
import app.util.DensityUtil;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

public class EnterpriseVipDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Package-private so the static helpers can read it through an activity reference. It is null
     * when the intent lacks "enterprise_vip", which is why most click branches check it.
     */
    EnterpriseCustomerInfo customerInfo;
    private ImageView backButton;
    private TextView checkStatusView;
    private TextView vipNameView;
    private TextView vipRankView;
    private RelativeLayout enterpriseInfoLayout;
    private RelativeLayout employeeLayout;
    private RelativeLayout regularInvoiceLayout;
    private RelativeLayout specialInvoiceLayout;
    private TextView reapplyView;
    private TextView deleteView;
    private SelectDialog actionDialog;
    /**
     * Filled only by the last successful invoice query that returned a non-zero count, then read
     * by openInvoiceEdit.
     */
    private SpecialInvoiceInfo specialInvoice;
    private SpecialInvoiceInfo regularInvoice;

    public static void start(Context context, EnterpriseCustomerInfo customerInfo) {
        Intent intent = new Intent(context, EnterpriseVipDetailActivity.class);
        intent.putExtra("enterprise_vip", customerInfo);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == checkStatusView) {
            // Only a failed verification (status 2) opens the reason screen. The memo may be null,
            // and that screen falls back to a default hint.
            if (customerInfo != null && customerInfo.verifyStatus == 2) {
                String resonString = customerInfo.memo;
                Intent intent = new Intent(this, EnterpriseVipVerifyResultActivity.class);
                intent.putExtra("memo", resonString);
                startActivity(intent);
            }
        } else if (v == enterpriseInfoLayout) {
            Intent intent = new Intent(this, EnterpriseInfoActivity.class);
            intent.putExtra("enterprise_vip_info", customerInfo);
            startActivity(intent);
        } else if (v == employeeLayout) {
            // With no customer, an empty id is still sent, so the employee screen always receives
            // the extra.
            String enterpriseId = "";
            if (customerInfo != null) {
                enterpriseId = customerInfo.enterpriseId;
            }
            Intent intent = new Intent(this, EnterpriseEmployeeActivity.class);
            intent.putExtra("enterprise_id", enterpriseId);
            startActivity(intent);
        } else if (v == regularInvoiceLayout) {
            queryInvoiceAndOpen(1);
        } else if (v == specialInvoiceLayout) {
            queryInvoiceAndOpen(0);
        } else if (v == reapplyView) {
            EnterpriseCustomerInfo customerInfo = this.customerInfo;
            Intent intent = new Intent(this, AddEnterpriseCustomerActivity.class);
            intent.putExtra("enterprise_vip", customerInfo);
            startActivity(intent);
        } else if (v == deleteView) {
            // The confirm dialog is built once on first tap and reused, so its listener and text
            // color are set only once.
            if (actionDialog == null) {
                ArrayList<String> costMsgs = new ArrayList<>();
                costMsgs.add(getResources().getString(StringIds.str_delete_confirm));
                EnterpriseVipDetailItemClickListener listener = new EnterpriseVipDetailItemClickListener(this);
                actionDialog = new SelectDialog(this, StyleRes.transparentFrameWindowStyle, listener, costMsgs);
                actionDialog.setDeleteTextColor(getResources().getColor(ColorResourceIds.C10));
            }
            // Skips showing the dialog while the activity is finishing, since its window would
            // belong to an activity that is going away.
            if (!isFinishing()) {
                actionDialog.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_enterprise_vip_detail);

        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // destroyed activity and keeps delivering events to it.
        EventBus.getDefault().register(this);
        backButton = findViewById(ViewIds.iv_back);
        RelativeLayout enterpriseVipLayout = findViewById(ViewIds.lay_enterprise_vip);
        checkStatusView = findViewById(ViewIds.tv_check_status);
        vipNameView = findViewById(ViewIds.tv_enterprise_vip_name);
        vipRankView = findViewById(ViewIds.tv_enterprise_vip_rank);
        enterpriseInfoLayout = findViewById(ViewIds.lay_enterprise_info);
        employeeLayout = findViewById(ViewIds.lay_enterprise_employee);
        regularInvoiceLayout = findViewById(ViewIds.lay_regular_invoice_info);
        specialInvoiceLayout = findViewById(ViewIds.lay_special_invoice_info);
        reapplyView = findViewById(ViewIds.tv_vip_reapply);
        deleteView = findViewById(ViewIds.tv_vip_delete);

        customerInfo = getIntent().getParcelableExtra("enterprise_vip");

        backButton.setOnClickListener(this);
        checkStatusView.setOnClickListener(this);
        enterpriseInfoLayout.setOnClickListener(this);
        employeeLayout.setOnClickListener(this);
        regularInvoiceLayout.setOnClickListener(this);
        specialInvoiceLayout.setOnClickListener(this);
        reapplyView.setOnClickListener(this);
        deleteView.setOnClickListener(this);
        // Without a customer the views stay at their layout defaults and no member request is
        // made.
        if (customerInfo != null) {
            updateViews();
            loadMemberInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 设置immersionbar
        ImmersionBar immersionBar = ImmersionBar.with(EnterpriseVipDetailActivity.this);
        // Runs on every resume, so the status bar color is reapplied whenever this screen returns
        // to the front.
        immersionBar.statusBarColor(ColorResourceIds.bg_enterprise_vip_bar);
        immersionBar.init();
    }

    /**
     * Requires customerInfo to be non-null. It is called from onCreate only after that check, and
     * again on each ReportDeleteEvent after the same check.
     */
    private void loadMemberInfo() {
        EnterpriseVipNetService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), EnterpriseVipNetService.class);
        doNetRequest(service.queryMemberSingle(customerInfo.enterpriseId), 0, new MemberInfoResponse(this));
    }

    /**
     * Maps verifyStatus to the status text: 0 is waiting, 1 is verified with discount and rank, 2
     * is failed. Reapply and delete are shown only for status 2. Any other status matches no case,
     * leaves the status text as it was, and hides both buttons.
     */
    final void updateViews() {
        vipNameView.setText(customerInfo.enterpriseName);
        switch (customerInfo.verifyStatus) {
            case 0:
                checkStatusView.setText(StringIds.str_vip_verify_waiting);
                checkStatusView.setTextColor(getResources().getColor(ColorResourceIds.C11));
                vipRankView.setVisibility(View.GONE);
                break;
            case 1:
                // One decimal in the default locale; for example a discount of 8.5 gives "8.5",
                // and the discount label is appended after it.
                String discount = String.format(Locale.getDefault(), "%.1f", customerInfo.discount);
                String discountStr = getString(StringIds.str_vip_verify_discount);
                String content = com.alipay.mobile.common.logging.util.monitor.StringHelper.concat(discount, discountStr);

                SpannableString spannable = new SpannableString(content);
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.dp2px(this, 30.0f));
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                // Only the first discount.length() characters, the number itself, become bold and
                // 30dp, so "8.5" plus the label styles just those three characters.
                spannable.setSpan(styleSpan, 0, discount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable.setSpan(absoluteSizeSpan, 0, discount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                checkStatusView.setText(spannable);
                checkStatusView.setTextColor(getResources().getColor(ColorResourceIds.enterprise_vip_color));
                vipRankView.setVisibility(View.VISIBLE);
                if (customerInfo.levelDesc != null) {
                    vipRankView.setText(customerInfo.levelDesc);
                } else {
                    vipRankView.setText("");
                }
                break;
            case 2:
                checkStatusView.setText(StringIds.str_vip_verify_failed);
                checkStatusView.setTextColor(getResources().getColor(ColorResourceIds.enterprise_vip_vertify_failed));
                vipRankView.setVisibility(View.GONE);
                break;
        }
        if (customerInfo.verifyStatus == 2) {
            reapplyView.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.VISIBLE);
        } else {
            reapplyView.setVisibility(View.GONE);
            deleteView.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread, so the reload starts from the UI thread; the null check keeps
     * the precondition of loadMemberInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChangeEvent(ReportDeleteEvent event) {
        if (customerInfo != null) {
            loadMemberInfo();
        }
    }

    /**
     * type 0 asks for the special invoice and type 1 for the regular one. When the server has no
     * invoices the add screen opens directly (EnterpriseInvoiceActivity type 0 or 3 with the
     * customer). Otherwise the found invoices decide through openInvoiceEdit.
     */
    private void queryInvoiceAndOpen(int type) {
        if (customerInfo == null) {
            return;
        }
        EnterpriseVipNetService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), EnterpriseVipNetService.class);
        doNetRequest(service.queryInvoiceInfo(customerInfo.enterpriseId), StringIds.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object data) {
                JSONObject responseJson = (JSONObject) data;
                if (responseJson != null) {
                    BaseInvoiceListModel invoiceLisModel = JSON.toJavaObject(responseJson, BaseInvoiceListModel.class);
                    if (invoiceLisModel.count == 0) { // no invoices yet
                        if (type == 0) { // special invoice
                            EnterpriseInvoiceActivity.start(EnterpriseVipDetailActivity.this, 0, customerInfo);
                        } else if (1 == type) { // regular invoice
                            EnterpriseInvoiceActivity.start(EnterpriseVipDetailActivity.this, 3, customerInfo);
                        }
                    } else {
                        // Cleared before the scan so an invoice cached by an earlier query cannot
                        // survive a response that no longer contains it.
                        specialInvoice = null;
                        regularInvoice = null;
                        // invoiceType "1" is taken as special and "0" as regular; other values are
                        // ignored, and if a type repeats the last one in the list wins.
                        for (SpecialInvoiceInfo invoice : invoiceLisModel.invoiceInfoResList) {
                            if (invoice.invoiceType.equals("1")) {
                                specialInvoice = invoice;
                            } else if (invoice.invoiceType.equals("0")) {
                                regularInvoice = invoice;
                            }
                        }
                        openInvoiceEdit(EnterpriseVipDetailActivity.this, type);
                    }
                } else {
                    if (type == 0) { // special invoice
                        EnterpriseInvoiceActivity.start(EnterpriseVipDetailActivity.this, 0, customerInfo);
                    } else if (1 == type) { // regular invoice
                        EnterpriseInvoiceActivity.start(EnterpriseVipDetailActivity.this, 3, customerInfo);
                    }
                }
            }

            @Override
            public void onFail(String errorCode, String errorMsg, Object orignData) {
                JSONObject responseJson = (JSONObject) orignData;
                // Any failure shows the same generic server error toast; the error code and
                // payload do not change the message.
                ToastUtils.showToastResId(EnterpriseVipDetailActivity.this, StringIds.errormsg_server, false);
            }
        });
    }

    /**
     * Falls back to the add screen with the customer when the wanted kind is absent. Example: the
     * list holds only a type "0" invoice. A tap on special finds specialInvoice null and starts
     * type 0, an add screen. A tap on regular starts type 5, which EnterpriseInvoiceActivity shows
     * as RegularInvoiceDetailFragment.
     */
    static void openInvoiceEdit(EnterpriseVipDetailActivity activity, int type) {
        if (type == 0) { // special invoice
            if (activity.specialInvoice == null) {
                EnterpriseInvoiceActivity.start(activity, 0, activity.customerInfo);
            } else {
                EnterpriseInvoiceActivity.start(activity, 1, activity.specialInvoice);
            }
        } else if (type == 1) { // regular invoice
            if (activity.regularInvoice == null) {
                EnterpriseInvoiceActivity.start(activity, 3, activity.customerInfo);
            } else {
                EnterpriseInvoiceActivity.start(activity, 5, activity.regularInvoice);
            }
        }
    }

    /**
     * Requires activity.customerInfo to be non-null, since its enterpriseId is read before the
     * request is sent.
     */
    static void removeMember(EnterpriseVipDetailActivity activity) {
        EnterpriseVipNetService service = RetrofitManager.getInstance().createService(ServerUrlConfig.getMallGatewayUrl(), EnterpriseVipNetService.class);
        activity.doNetRequest(service.removeMemberInfo(activity.customerInfo.enterpriseId), StringIds.loading, new RemoveMemberResponse(activity));
    }
}
