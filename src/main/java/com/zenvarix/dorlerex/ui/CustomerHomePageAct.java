/*
 * Shows one customer's detail page. onCreate binds the views, reads the partner code from the
 * launching intent and calls loadCustomerDetail. On success that load stores the parsed
 * DorleRexDetailBean in customerDetail and calls refreshViews, which sets the texts and decides
 * which sections are visible. The same load runs again when a CustomerRefreshEvent or ToggleEvent
 * arrives, and when the sales list returns under request code 291 reporting a change. onClick
 * routes each tapped row to another screen or route, and several rows return early while
 * customerDetail is still null. Setting an administrator runs through chained dialogs and requests
 * held in setAdminFragment and setAdminConfirmDialog, which onDestroy dismisses together with the
 * call dialog.
 */
package com.zenvarix.dorlerex.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.dorlerex.bean.DorleRexDetailBean;
import com.zenvarix.dorlerex.bean.StaffUserInfoBean;
import com.zenvarix.dialog.CallBuyerDialog;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.event.ToggleEvent;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import app.ui.dialog.AdministratorDialog;
import com.zenvarix.network.ApiClient;
import app.base.ImmersionActivity;
import events.CustomerRefreshEvent;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.res9.StyleRes;
import app.router.RouterManager;
import app.common.CollectionUtil;
import util.SearchValueUtil;

import retrofit2.Call;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CustomerHomePageAct extends ImmersionActivity implements View.OnClickListener {

    public static final int DEFAULT_FLAG = 0x00000000;

    /**
     * Null until the first successful load. Click handlers that read it check for null first, and
     * refreshViews assumes it is set.
     */
    private DorleRexDetailBean customerDetail;
    /**
     * 客户编码
     */
    private String partnerCode;


    private ConstraintLayout contentLayout;
    private ImageView backButton;
    /**
     * 拨打电话
     */
    private ImageView callButton;
    /**
     * 客户名称
     */
    private TextView nameText;
    /**
     * 标签
     */
    private TagFlowLayout tagLayout;

    /**
     * 拜访记录
     */
    private View visitRecordLayout;
    /**
     * 员工管理
     */
    private View employeeManagerLayout;
    /**
     * 店铺管理
     */
    private View storeManagerLayout;
    /**
     * 拓展信息
     */
    private View expandInfoLayout;
    /**
     * 客户业务信息
     */
    private View customerBusinessInfoLayout;
    /**
     * 基础信息
     */
    private View baseInfoLayout;
    /**
     * PNR帐号
     */
    private View adminInfoLayout;
    /**
     * 客户PNR用户名
     */
    private TextView pnrUsernameText;
    /**
     * 关联销售
     */
    private View associatedSaleLayout;
    /**
     * 销售数量
     */
    private TextView associatedSaleNumText;
    /**
     * 客户完整度状态
     */
    private TextView completeStatusText;
    /**
     * 设置管理员布局
     */
    private View setAdminLayout;
    /**
     * 设为管理员
     */
    private TextView setAdminText;


    /**
     * Requests the detail for partnerCode. The failure callback does nothing, so the screen keeps
     * what the last successful load showed, or its layout defaults before any load has succeeded.
     */
    private void loadCustomerDetail() {
        Call<BaseResult> call = ApiClient.getService().getCustomerDetail(partnerCode);
        OblatixCallBack.IRequestResponse resultCallback = new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                // Drops a response that arrives after the activity began finishing, so no views of
                // a closing screen are updated.
                if (isFinishing())return;
                // A null body leaves customerDetail and the views unchanged.
                if (result != null) {
                    // Replaces the whole bean, so refreshViews always works from the latest
                    // response.
                    customerDetail = JSON.toJavaObject(result,DorleRexDetailBean.class);
                    CustomerHomePageAct.refreshViews(CustomerHomePageAct.this);
                }

            }

            @Override
            public void onFail(String errCode, String errMsg, JSONObject apiResponse) {
            }

        };
        // Passes the call, the loading text resource and the callback above to doNetRequest from
        // the base activity.
        doNetRequest(call, StringResources.loading, resultCallback);

    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_abroad_customer_home_page);
        // Registered here and unregistered in onDestroy. The two @Subscribe methods below reload
        // the detail whenever a matching event is posted.
        EventBus.getDefault().register(this);
        contentLayout = findViewById(ResourceIds.cl_content);
        backButton = findViewById(ResourceIds.iv_left);
        backButton.setOnClickListener(this);
        callButton = findViewById(ResourceIds.iv_call);
        callButton.setOnClickListener(this);
        nameText = findViewById(ResourceIds.tv_name);
        nameText.setOnClickListener(this);
        tagLayout = findViewById(ResourceIds.v_tag);
        tagLayout.setOnClickListener(this);

        visitRecordLayout = findViewById(ResourceIds.ll_visit_record);
        visitRecordLayout.setOnClickListener(this);
        employeeManagerLayout = findViewById(ResourceIds.ll_employee_manager);
        employeeManagerLayout.setOnClickListener(this);
        storeManagerLayout = findViewById(ResourceIds.ll_store_manager);
        storeManagerLayout.setOnClickListener(this);
        expandInfoLayout = findViewById(ResourceIds.ll_expand_info);
        expandInfoLayout.setOnClickListener(this);
        customerBusinessInfoLayout = findViewById(ResourceIds.ll_customer_business_info);
        customerBusinessInfoLayout.setOnClickListener(this);
        baseInfoLayout = findViewById(ResourceIds.ll_base_info);
        baseInfoLayout.setOnClickListener(this);
        // adminInfoLayout, pnrUsernameText, associatedSaleNumText and completeStatusText are
        // display-only and get no click listener.
        adminInfoLayout = findViewById(ResourceIds.ll_admin_info);
        pnrUsernameText = findViewById(ResourceIds.tv_pnr_username);
        associatedSaleLayout = findViewById(ResourceIds.ll_associated_sale);
        associatedSaleLayout.setOnClickListener(this);
        associatedSaleNumText = findViewById(ResourceIds.tv_associated_sale_num);
        completeStatusText = findViewById(ResourceIds.tv_customer_complete_status);
        setAdminLayout = findViewById(ResourceIds.lay_set_admin);
        setAdminText = findViewById(ResourceIds.tv_set_admin);
        setAdminText.setOnClickListener(this);

        if (getIntent() != null) {
            // getStringExtra returns null when the extra is missing, and the request is still sent
            // with that null code.
            partnerCode = getIntent().getStringExtra("partner_code");
            loadCustomerDetail();
        }
    }

    @Override
    protected final void initImmersionBar() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        // titleBar on the content layout makes ImmersionBar offset that layout by the status bar
        // height.
        immersionBar.titleBar(contentLayout);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(ColorRes.C11);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }


    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 291 is the request code used to open CustomerSalesListAct, whose back press returns
        // RESULT_OK with key_has_data_change. The detail is reloaded only when that flag is true,
        // so a visit with no edits sends no request.
        if (requestCode == 291 && resultCode == Activity.RESULT_OK) {
            boolean dataChanged = data.getBooleanExtra("key_has_data_change", false);
            if (dataChanged) {
                loadCustomerDetail();
            }
        }
    }

    /**
     * Created on the first call tap and reused. Its dial listener and the shown number are set
     * again on every tap.
     */
    private CallBuyerDialog bottomDialog;

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the stored fields, so each branch handles exactly
        // one bound view. Taps on nameText and tagLayout match no branch and do nothing.
        if (v == backButton) {
            onBackPressed();
        } else if (v == callButton) {
            if (customerDetail == null) {
                return;
            }
            // A non-empty contactMobile takes the place of contactPhone. For example, an empty
            // contactMobile with contactPhone "123" shows "123". If both are empty, no dialog
            // opens.
            String contactMobile = customerDetail.contactPhone;
            if (!TextUtils.isEmpty(customerDetail.contactMobile)) {
                contactMobile = customerDetail.contactMobile;
            }
            if (!TextUtils.isEmpty(contactMobile)) {
                if (bottomDialog == null) {
                    bottomDialog = new CallBuyerDialog(
                            this,
                            StyleRes.OblatixDialog_Bottom);
                }
                // The listener is built around the chosen number, so the dial action uses the same
                // number the message shows.
                bottomDialog.setListener(new CustomerDialConfirmListener(this, contactMobile));
                bottomDialog.setMessage(contactMobile);
                bottomDialog.show();
            }

        } else if (v == visitRecordLayout) {
            // With no detail yet, the search value is an empty string, but the visit page still
            // opens keyed by partnerCode.
            String params = customerDetail == null ? "" : SearchValueUtil.buildSelectValue(0,
                    customerDetail.shopCode, customerDetail.partnerName, customerDetail.partnerCode);
            RouterManager.getInstance().build("/workreport/visit")
                    .withString("extra_customer_no", partnerCode)
                    .withString("extra_search_selectvalue", params).navigation();
        } else if (v == employeeManagerLayout) {
            if (customerDetail == null) {
                return;
            }
            // Employee management gets only the partner code as its "data" extra, while store
            // management below gets the whole bean. Both pass source 2.
            String nextPageJson = customerDetail.partnerCode;
            Intent intent = new Intent(CustomerHomePageAct.this, EmployeeManageActivity.class);
            intent.putExtra("source", 2);
            intent.putExtra("data", nextPageJson);
            startActivity(intent);

        } else if (v == storeManagerLayout) {
            if (customerDetail == null) {
                return;
            }
            Intent intent = new Intent(CustomerHomePageAct.this, StoreManageActivity.class);
            intent.putExtra("source", 2);
            intent.putExtra("data", customerDetail);
            startActivity(intent);

        } else if (v == expandInfoLayout) {
            // Works before the detail has loaded, since it needs only the code read from the
            // intent.
            String nextPageJson = partnerCode;
            Intent nextIntent = new Intent(CustomerHomePageAct.this,CustomerExpandInfoAct.class);
            nextIntent.putExtra("partner_code", nextPageJson);
            startActivity(nextIntent);
        } else if (v == customerBusinessInfoLayout) {
            if (customerDetail == null) {
                return;
            }
            // Opens the web route on the detail's fillCustomerInfoUrl with sharing turned off.
            RouterManager.getInstance().build("/comp/web").withString("intent_web_url",
                    customerDetail.fillCustomerInfoUrl).withBoolean("activity_web_share",false).navigation();
        } else if (v == baseInfoLayout) {
            // Builds the Flutter route argument as a JSON string. It holds path customerInfo, the
            // partner code read again from the intent, and userType "1" when isAbroadLoggedIn is
            // true, otherwise "0".
            JSONObject jsoanObject = new JSONObject();
            jsoanObject.put("path", "customerInfo");
            jsoanObject.put("partnerCode", getIntent().getStringExtra("partner_code"));
            if (com.twitter.sdk.android.core.models.AppHelper.isAbroadLoggedIn()) {
                jsoanObject.put("userType", "1");
            } else {
                jsoanObject.put("userType", "0");
            }


            RouterManager.getInstance().build("/flutter/enter").
                    withString("route", jsoanObject.toJSONString()).navigation();
        } else if (v == associatedSaleLayout) {
            // With no sellers the row does nothing, so the sales list always opens with at least
            // one seller.
            if (customerDetail == null || customerDetail.sellerList == null || customerDetail.sellerList.isEmpty()) {
                return;
            }
            String partnerCode = this.partnerCode;
            ArrayList<DorleRexDetailBean.SellerItem> sellerItems = customerDetail.sellerList;
            Intent nextIntent = new Intent(this, CustomerSalesListAct.class);
            nextIntent.putExtra("partner_code", partnerCode);
            nextIntent.putExtra("key_sales_data_list", sellerItems);
            // Started for result with 291 so that onActivityResult can reload after sellers are
            // bound or unbound.
            startActivityForResult(nextIntent, 291);
        } else if (v == setAdminText) {
            // First step of setting an administrator: a dialog with empty arguments asks for a
            // username, and committing it calls requestStaffUserDetail. The later steps replace
            // this dialog through setAdminFragment.
            AdministratorDialog editdialog1 = new AdministratorDialog();
            Bundle bundle = new Bundle();
            editdialog1.setArguments(bundle);
            // Kept in a field so the show methods below can dismiss it and onDestroy can close it.
            setAdminFragment = editdialog1;
            setAdminFragment.setListener(new AdministratorDialog.AdministratorListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onCommit(String username) {
                    requestStaffUserDetail(CustomerHomePageAct.this, username);
                }
            });
            setAdminFragment.showDialog(CustomerHomePageAct.this.getSupportFragmentManager());
        }
    }

    @Override
    public final void onBackPressed() {
        // Back only finishes and sets no result for the caller.
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity. Dismissing the three
        // dialogs leaves none of their windows open after the activity is gone.
        EventBus.getDefault().unregister(this);
        if (bottomDialog != null && bottomDialog.isShowing()) {
            bottomDialog.dismiss();
        }
        if (setAdminFragment != null && setAdminFragment.getDialog() != null &&
                setAdminFragment.getDialog().isShowing()) {
            setAdminFragment.dismiss();
        }
        if (setAdminConfirmDialog != null && setAdminConfirmDialog.isShowing()) {
            setAdminConfirmDialog.dismiss();
        }

    }

    /**
     * Both subscriptions run on the main thread, because refreshViews, reached from the load,
     * changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CustomerRefreshEvent messageEvent) {
        loadCustomerDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToggleEvent messageEvent) {
        loadCustomerDetail();
    }



    /**
     * Static helper that takes the activity explicitly. It requires act.customerDetail to be
     * non-null, and it is only called right after that field is assigned. It recomputes the bound
     * texts and visibilities from that bean.
     */
    static void refreshViews(CustomerHomePageAct act) {
        // The business info row shows only when isMd is true.
        act.customerBusinessInfoLayout.setVisibility(act.customerDetail.isMd ? View.VISIBLE : View.GONE);

        // Shop level 1, or level 2 with partnership type 1, shows all four rows. Level 2 with type
        // 2 hides only employee management. Any other level or type leaves these rows as they
        // already were.
        if (act.customerDetail.shopLevel == 1) {
            act.visitRecordLayout.setVisibility(View.VISIBLE);
            act.employeeManagerLayout.setVisibility(View.VISIBLE);
            act.storeManagerLayout.setVisibility(View.VISIBLE);
            act.baseInfoLayout.setVisibility(View.VISIBLE);
        } else if (act.customerDetail.shopLevel == 2) {
            if (act.customerDetail.partnershipType == 1) {
                act.visitRecordLayout.setVisibility(View.VISIBLE);
                act.employeeManagerLayout.setVisibility(View.VISIBLE);
                act.storeManagerLayout.setVisibility(View.VISIBLE);
                act.baseInfoLayout.setVisibility(View.VISIBLE);
            } else if (act.customerDetail.partnershipType == 2) {
                act.visitRecordLayout.setVisibility(View.VISIBLE);
                act.employeeManagerLayout.setVisibility(View.GONE);
                act.storeManagerLayout.setVisibility(View.VISIBLE);
                act.baseInfoLayout.setVisibility(View.VISIBLE);
            }
        }
        act.nameText.setText(act.customerDetail.partnerName);
        // Copies the tags into a fresh list, empty when there are none, and sets a new adapter on
        // every refresh so no tags from an earlier load remain.
        ArrayList<String> list = new ArrayList<>();
        if(!CollectionUtil.isEmpty(act.customerDetail.customerTags)){
            list.addAll(act.customerDetail.customerTags);
        }
        act.tagLayout.setAdapter(new CustomerDetailLabelAdapter(act, list));

        // One seller shows the name, several show the count; for example 3 sellers show "3". With
        // no sellers the text is cleared.
        if (act.customerDetail.sellerList != null && !act.customerDetail.sellerList.isEmpty()) {
            if (act.customerDetail.sellerList.size() == 1) {
                act.associatedSaleNumText.setText(act.customerDetail.sellerList.get(0).realName);
            } else {
                act.associatedSaleNumText.setText(String.valueOf(act.customerDetail.sellerList.size()));
            }
        } else {
            act.associatedSaleNumText.setText("");
        }

        // Completed shows the completed text in grey. Incomplete with a positive percent appends
        // it in grey: 60 gives the completed text, a space and "60%". Incomplete with 0 or less
        // shows the incomplete text in red. Any other state clears the text.
        if (act.customerDetail.isCompleted()) {
            act.completeStatusText.setText(StringResources.customer_business_info_completed);
            act.completeStatusText.setTextColor(ContextCompat.getColor(act, ColorRes.C_999999));
        } else if (act.customerDetail.isIncomplete()) {
            if (act.customerDetail.completeStatusPercent > 0) {
                act.completeStatusText.setText(act.getString(StringResources.customer_business_info_completed) + " " + act.customerDetail.completeStatusPercent + "%");
                act.completeStatusText.setTextColor(ContextCompat.getColor(act, ColorRes.C_999999));
            } else {
                act.completeStatusText.setText(StringResources.customer_business_info_incomplete);
                act.completeStatusText.setTextColor(ContextCompat.getColor(act, ColorRes.C_FA5151));
            }
        } else {
            act.completeStatusText.setText("");
        }

        // The username row needs a settled customer and a non-empty adminUserName, while the
        // set-admin row below needs an unsettled one, so the two are never shown together.
        if (!act.customerDetail.isNotSettled() && !TextUtils.isEmpty(act.customerDetail.adminUserName)) {
            ViewHelper.show(act.adminInfoLayout);
            act.pnrUsernameText.setText(act.customerDetail.adminUserName);
        } else {
            ViewHelper.hide(act.adminInfoLayout);
        }

        if (act.customerDetail.isNotSettled()) {
            ViewHelper.show(act.setAdminLayout);
        } else {
            ViewHelper.hide(act.setAdminLayout);
        }

    }


    /**
     * The administrator input dialog currently in use. Each show method replaces it with a new
     * instance.
     */
    AdministratorDialog setAdminFragment;


    /**
     * Looks up the staff account for the entered username. StaffInfoCallback receives the activity
     * and the username and handles the response.
     */
    static void requestStaffUserDetail(CustomerHomePageAct act,String username) {
        Call<BaseResult> call = ApiClient.getService().getStaffUserDetail(username);
        OblatixCallBack.IRequestResponse callBack = new StaffInfoCallback(act,username);
        act.doNetRequest(call, StringResources.loading, callBack);
    }

    /**
     * 设置平台账号为管理员
     *
     * @param username 用户名
     */
    static void requestSetPartnerAdmin(CustomerHomePageAct act,String username) {
        // Binds the username as administrator of this activity's partnerCode.
        // SetupCompletedCallback receives the same username and handles the response.
        Call<BaseResult> call = ApiClient.getService().setPartnerAdmin(username,act.partnerCode);
        OblatixCallBack.IRequestResponse callBack = new SetupCompletedCallback(act,username);
        act.doNetRequest(call, StringResources.loading, callBack);
    }

    /**
     * Reopens the input dialog with extra_username in its arguments, and committing it now calls
     * requestSetPartnerAdmin instead of the staff lookup. A dialog still showing is dismissed
     * first, so two are never stacked.
     */
    static void showSetAdminFragment(CustomerHomePageAct act,String username) {
        if (act.setAdminFragment != null && act.setAdminFragment.getDialog() != null &&
                act.setAdminFragment.getDialog().isShowing()) {
            act.setAdminFragment.dismiss();
            act.setAdminFragment = null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("extra_username", username);
        AdministratorDialog administratorDialog = new AdministratorDialog();
        administratorDialog.setArguments(bundle);
        act.setAdminFragment = administratorDialog;
        act.setAdminFragment.setListener(new AdministratorDialog.AdministratorListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onCommit(String username) {
                requestSetPartnerAdmin(act,username);
            }
        });
        act.setAdminFragment.showDialog(act.getSupportFragmentManager());
    }

    /**
     * Same as showSetAdminFragment, but it also passes extra_error_msg in the dialog's arguments.
     */
    static void showSetAdminFragmentWithError(CustomerHomePageAct act,String username, String msg) {
        if (act.setAdminFragment != null && act.setAdminFragment.getDialog() != null &&
                act.setAdminFragment.getDialog().isShowing()) {
            act.setAdminFragment.dismiss();
            act.setAdminFragment = null;
        }
        Bundle bundle = new Bundle();
        bundle.putString("extra_username", username);
        bundle.putString("extra_error_msg", msg);
        AdministratorDialog administratorDialog = new AdministratorDialog();
        administratorDialog.setArguments(bundle);
        act.setAdminFragment = administratorDialog;
        act.setAdminFragment.setListener(new AdministratorDialog.AdministratorListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onCommit(String username) {
                requestSetPartnerAdmin(act,username);
            }
        });
        act.setAdminFragment.showDialog(act.getSupportFragmentManager());
    }


    /**
     * Built once with its title and button texts. The body and listener are set again on every
     * show.
     */
    CommonTwoButtonDialog setAdminConfirmDialog;

    static void showSetAdminConfirmDialog(CustomerHomePageAct act,StaffUserInfoBean staffUserInfoBean, String username) {
        if (act.setAdminConfirmDialog == null) {
            act.setAdminConfirmDialog = new CommonTwoButtonDialog(act);
            act.setAdminConfirmDialog.setTitle(StringResources.str_set_admin_confirm_dialog_title);
            act.setAdminConfirmDialog.setButtonTexts(StringResources.uicomp_submit, StringResources.str_cancel);
        }
        // Each empty field is shown as "--". The listener gets both the display name and the
        // entered username, so it receives "--" when the account has no userName.
        String userName = !TextUtils.isEmpty(staffUserInfoBean.userName) ? staffUserInfoBean.userName : "--";
        String email = !TextUtils.isEmpty(staffUserInfoBean.email) ?
                staffUserInfoBean.email : "--";
        String mobile = !TextUtils.isEmpty(staffUserInfoBean.mobile) ?
                staffUserInfoBean.mobile : "--";
        String bodyText = act.getString(StringResources.str_set_admin_confirm_dialog_content, userName, email,
                mobile);
        act.setAdminConfirmDialog.setBodyText(bodyText);
        act.setAdminConfirmDialog.setBodyGravity(Gravity.START);
        act.setAdminConfirmDialog.centerBody();
        act.setAdminConfirmDialog.setListener(new CustomerHomeDialogListener(act,userName,username));
        act.setAdminConfirmDialog.show();
    }


}
