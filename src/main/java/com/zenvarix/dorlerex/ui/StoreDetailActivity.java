/*
 * Shows one store's details, looked up by the store number passed in the launching intent, and
 * routes taps to map navigation, dialing, visit records, store info and contract screens. onCreate
 * registers with EventBus, binds views and calls loadStoreInfo, whose success callback swaps in
 * the fetched StoreBean through updateStore and redraws the views with loadData. A
 * StoreChangeEvent redraws from a bean carried by the event, and a RefreshEvent fetches the store
 * again. Every click handler reads the shared storeBean field, which holds only networkNo until
 * the first request succeeds. onDestroy unregisters from EventBus and dismisses any dialog still
 * showing.
 */
package com.zenvarix.dorlerex.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.core.impl.v_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.base.ImmersionActivity;
import app.core.CommonUtils;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.res9.StyleRes;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.sydetro.customer.model.StoreBean;
import com.sydetro.flutter.BriviRelFlutterAct;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.dialog.CallBuyerDialog;
import com.zenvarix.dialog.CommonTwoButtonDialog;
import com.zenvarix.dialog.SelectDialog;
import com.zenvarix.uicomp.utils.ViewHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.twitter.sdk.android.core.models.AppHelper;

import com.zenvarix.event.RefreshEvent;
import com.zenvarix.network.ApiClient;
import events.StoreChangeEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreDetailActivity extends ImmersionActivity implements View.OnClickListener {
    // UI references.
    private ConstraintLayout imageLayout;
    private ImageView leftButton;
    private ImageView rightButton;
    private TextView storeName;
    private TextView companyName;
    private ImageView navigateButton;
    private ImageView callButton;
    private LinearLayout visitRecordLayout;
    private TextView visitRecordText;
    private LinearLayout storeInfoLayout;
    private TextView storeInfoText;
    private LinearLayout contractInfoLayout;
    private TextView visitRecordNum;
    private TextView contractNum;

    /**
     * Created on the first tap of the right button, together with deleteDialog, then reused on
     * later taps.
     */
    private SelectDialog moreDialog;
    CommonTwoButtonDialog deleteDialog;
    /**
     * Replaced by a new instance on every tap of the call button.
     */
    CallBuyerDialog callDialog;

    /**
     * Starts as an empty bean holding only networkNo and is replaced whole by each successful
     * fetch or StoreChangeEvent, so fields other than networkNo may be null until then.
     */
    StoreBean storeBean;
    private TextView noCustomerText;

    @Override
    protected final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_store_detail);
        // Registration here is paired with unregister in onDestroy so both @Subscribe handlers
        // stop firing once the activity is gone.
        EventBus.getDefault().register(this);
        storeBean = new StoreBean();
        // The key "data" must match the extra written by start().
        storeBean.networkNo = getIntent().getStringExtra("data");
        imageLayout = findViewById(ResourceIds.layout_image);
        leftButton = findViewById(ResourceIds.iv_left);
        rightButton = findViewById(ResourceIds.iv_right);
        storeName = findViewById(ResourceIds.tv_store_name);
        companyName = findViewById(ResourceIds.tv_company);
        navigateButton = findViewById(ResourceIds.iv_navigate);
        callButton = findViewById(ResourceIds.iv_call);
        visitRecordLayout = findViewById(ResourceIds.layout_visit_record);
        visitRecordText = findViewById(ResourceIds.tv_visit_record);
        storeInfoLayout = findViewById(ResourceIds.layout_store_info);
        contractInfoLayout = findViewById(ResourceIds.layout_contract_info);
        storeInfoText = findViewById(ResourceIds.tv_store_info);
        noCustomerText = findViewById(ResourceIds.tv_store_no_customer);
        visitRecordNum = findViewById(ResourceIds.tv_visit_record_num);
        contractNum = findViewById(ResourceIds.tv_contract_num);
        leftButton.setOnClickListener(this);
        // The right button gets a click listener only when it is made visible.
        if (AppHelper.isAbroadLoggedIn()) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(this);
        } else {
            rightButton.setVisibility(View.GONE);
        }
        navigateButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        visitRecordLayout.setOnClickListener(this);
        storeInfoLayout.setOnClickListener(this);
        contractInfoLayout.setOnClickListener(this);
        loadStoreInfo(storeBean.networkNo);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (moreDialog != null && moreDialog.isShowing()) {
            moreDialog.dismiss();
        }
        if (deleteDialog != null && deleteDialog.isShowing()) {
            deleteDialog.dismiss();
        }
        if (callDialog != null && callDialog.isShowing()) {
            callDialog.dismiss();
        }
    }

    @Override
    protected final void initImmersionBar() {
        // Passing imageLayout as the title bar lets ImmersionBar offset that header so it is not
        // drawn under the status bar.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.titleBar(imageLayout);
        immersionBar.statusBarDarkFont(true);
        immersionBar.navigationBarColor(ColorRes.C11);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.init();
    }

    @Override
    public void onClick(View v) {
        if (v == leftButton) {
            onBackPressed();
        } else if (v == rightButton) {
            // If either dialog is missing, both are rebuilt together, so showDeleteDialog can rely
            // on deleteDialog existing once the menu has opened.
            if (moreDialog == null || deleteDialog == null) {
                deleteDialog = new CommonTwoButtonDialog(this);
                deleteDialog.setBodyText(getString(StringResources.customer_store_detail_delete_store_confirm));
                deleteDialog.setButtonTexts(getString(StringResources.str_delete), getString(StringResources.str_cancel));
                deleteDialog.setOkTextRed();
                deleteDialog.setListener(new StoreDeleteConfirmListener(this));
                List<String> data = new ArrayList<>(1);
                data.add(getString(StringResources.customer_store_detail_delete_store));
                moreDialog = new SelectDialog(this, StyleRes.transparentFrameWindowStyle, null, data);
                ContextCompat.getColor(this, ColorRes.red);
                ContextCompat.getColor(this, ColorRes.C_333333);
                moreDialog.setItemSelectListener(new v_2(this, 3));
            }
            moreDialog.show();
        } else if (v == navigateButton) {
            // Navigation needs coordinates, so the tap does nothing until a fetched bean supplies
            // a location with a latitude.
            if (storeBean.location == null || TextUtils.isEmpty(storeBean.location.latitude)) {
                return;
            }
            // A Chinese locale navigates with Baidu Maps; any other locale uses Google Maps.
            if (CommonUtils.isChineseLocale(this)) {
                // 百度地图
                if(SessionManager.getInstance().getBdLocation() == null) {
                    showToastResource(StringResources.str_permission_location_hint, true);
                } else {
                    if (CommonUtils.isPackageInstalled(this, "com.baidu.BaiduMap")) {
                        NaviParaOption para = new NaviParaOption();
                        para.startPoint(new LatLng(SessionManager.getInstance().getBdLocation().getLatitude(), SessionManager.getInstance().getBdLocation().getLongitude()));
                        para.startName(getString(StringResources.customer_store_detail_my_location));
                        para.endPoint(new LatLng(Double.parseDouble(storeBean.location.latitude), Double.parseDouble(storeBean.location.longitude)));
                        para.endName(storeBean.address.address);
                        BaiduMapNavigation.openBaiduMapNavi(para, this);
                    } else {
                        showToastResource(StringResources.str_baidu_map_install_hint, true);
                        // Without the Baidu Maps app, the in-app web route opens a download page
                        // for it.
                        ARouter.getInstance().build("/comp/web").withString("intent_web_url", "https://sj.qq.com/myapp/detail.htm?apkName=com.baidu.BaiduMap").navigation();
                    }
                }
            } else {
                // google地图
                if (CommonUtils.isPackageInstalled(this, "com.google.android.apps.maps")) {
                    // For latitude "31.2" and longitude "121.5" this builds
                    // "google.navigation:q=31.2,121.5&mode=d", a driving navigation request for
                    // the Google Maps app.
                    StringBuilder buffer = new StringBuilder("google.navigation:q=")
                            .append(storeBean.location.latitude).append(",")
                            .append(storeBean.location.longitude).append("&mode=d");
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buffer.toString()));
                    intent.setPackage("com.google.android.apps.maps");
                    // resolveActivity confirms some activity accepts the intent, and the catch
                    // below still covers startActivity failing; both paths end with the same toast
                    // and download page.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            showToastResource(StringResources.str_google_map_install_hint, true);
                            openMapDownloadPage();
                        }
                    } else {
                        showToastResource(StringResources.str_google_map_install_hint, true);
                        openMapDownloadPage();
                    }
                } else {
                    showToastResource(StringResources.str_google_map_install_hint, true);
                    openMapDownloadPage();
                }
            }
        } else if (v == callButton) {
            final String contactPhoneNumber = storeBean.contactMobile;
            // The dialog shows the store's contact number and hands that same number to its
            // confirm listener.
            callDialog = new CallBuyerDialog(this, StyleRes.OblatixDialog_Bottom);
            callDialog.setListener(new StoreDialConfirmListener(this, contactPhoneNumber));
            if (callDialog.isShowing()) {
                callDialog.dismiss();
            }
            callDialog.setMessage(contactPhoneNumber);
            callDialog.show();
        } else if (v == visitRecordLayout) {
            if (storeBean != null) {
                ARouter.getInstance().build("/workreport/store")
                        .withString("selectedStore", storeBean.networkNo)
                        .withParcelable("extra_store_bean", storeBean)
                        .navigation();
            }
        } else if (v == storeInfoLayout) {
            // The Flutter host activity receives a JSON route string such as
            // {"path":"shopInfo","storeData":"{...}"}, where storeData is the whole bean
            // serialized, and it is started directly rather than through ARouter.
            JSONObject object = new JSONObject();
            // 跳转店铺详情，flutter
            object.put("path", "shopInfo");
            if (storeBean != null) {
                object.put("storeData", JSON.toJSONString(storeBean));
            }
            Intent intent = new Intent(this, BriviRelFlutterAct.class);
            intent.putExtra("route", object.toJSONString());
            startActivity(intent);
        } else if (v == contractInfoLayout) {
            JSONObject object = new JSONObject();
            // 跳转合同管理列表，flutter
            object.put("path", "contractManagmentListPage");
            // String.valueOf turns a null networkNo into the text "null" instead of omitting the
            // key.
            object.put("networkNo", String.valueOf(storeBean.networkNo));
            // Unlike the store info screen, the contract list opens through the "/flutter/enter"
            // ARouter path.
            ARouter.getInstance().build("/flutter/enter").withString("route", object.toJSONString()).navigation();
        }
    }

    /**
     * Delivered on the main thread, so views can be updated directly; the bean from the event
     * replaces the current one without a network request, and an event with no bean is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StoreChangeEvent event) {
        if (event.storeBean != null) {
            storeBean = event.storeBean;
            loadData();
        }
    }

    /**
     * Re-fetches using whatever networkNo the current bean holds, which may differ from the launch
     * extra after a StoreChangeEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshEvent event) {
        loadStoreInfo(storeBean.networkNo);
    }

    private static void openMapDownloadPage() {
        ARouter.getInstance().build("/comp/web").withString("intent_web_url", "https://play.google.com/store/apps/details?id=com.google.android.apps.maps").navigation();
    }

    /**
     * Fills the header from storeBean, setting the two counts only when extraInfo is present.
     */
    private void loadData () {
        if (storeBean != null) {
            storeName.setText(storeBean.networkName);
            companyName.setText(storeBean.partnerName);
            if (storeBean.extraInfo != null) {
                visitRecordNum.setText(String.valueOf(storeBean.extraInfo.storeFootprintOfReportCount));
                contractNum.setText(String.valueOf(storeBean.extraInfo.contractCount));
            }
            // With a contact number the call button appears and the navigate button gets a 30dp
            // end margin; nothing here hides the button or removes the margin on a later bean
            // without a number.
            if (!TextUtils.isEmpty(storeBean.contactMobile)) {
                callButton.setVisibility(View.VISIBLE);
                try {
                    if (navigateButton!= null) {
                        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) navigateButton.getLayoutParams();
                        mp.setMargins(ViewHelper.dpToPx(0), ViewHelper.dpToPx(0), ViewHelper.dpToPx(30), ViewHelper.dpToPx(0));
                        mp.setMarginStart(ViewHelper.dpToPx(0));
                        mp.setMarginEnd(ViewHelper.dpToPx(30));
                        navigateButton.setLayoutParams(mp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Type 3 shows the extra notice text; every other type hides it.
            if (storeBean.networkType == 3) {
                noCustomerText.setVisibility(View.VISIBLE);
            } else {
                noCustomerText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Entry point for other screens: it writes the store number under the "data" key that onCreate
     * reads.
     */
    public static void start(Context context, String networkNo) {
        Intent intent = new Intent(context, StoreDetailActivity.class);
        intent.putExtra("data", networkNo);
        context.startActivity(intent);
    }

    /**
     * Requests the store with the extra fields serialized as the JSON array
     * ["storeFootprintOfReportCount","contractCount"], the two counts loadData shows from
     * extraInfo.
     */
    private void loadStoreInfo(String networkNo) {
        final List<String> fields = new ArrayList<>();
        fields.add("storeFootprintOfReportCount");
        fields.add("contractCount");
        doNetRequest(ApiClient.getService().getStoreInfo(networkNo, JSON.toJSONString(fields)), StringResources.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject obj) {
                // Skips the update while the activity is finishing or when the response body is
                // null.
                if (!StoreDetailActivity.this.isFinishing() && obj != null) {
                    StoreBean _storeBean = JSON.toJavaObject(obj, StoreBean.class);
                    StoreDetailActivity.updateStore(StoreDetailActivity.this, _storeBean);
                }
            }

            // Failures are dropped, so the screen keeps whatever it showed before the request.
            @Override
            public void onFail(String errorCode, String errorMsg, JSONObject errorObj) {

            }
        });
    }

    /**
     * Replaces the activity's bean and redraws; called from the network callback with the bean
     * parsed from the response.
     */
    static void updateStore(StoreDetailActivity activity, StoreBean bean) {
        activity.storeBean = bean;
        activity.loadData();
    }

    // Shows the delete confirmation dialog.
    public static void showDeleteDialog(StoreDetailActivity activity) {
        // deleteDialog is null until the right button has been tapped once, so callers must only
        // reach this after that menu was built.
        activity.deleteDialog.show();
    }
}
