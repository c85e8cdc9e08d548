/*
 * Shows a customer's summary screen for the partner code and extension passed in the intent, first
 * from a copy cached through SpUtil and then from the server. onCreate reads the extras, shows a
 * cached entry only if its partner code matches, then calls loadCustomerInfo; on success that
 * re-caches and redraws through showCustomerInfo and can then fetch the sub-customer count. Event
 * bus handlers only set flags, and onResume consumes them to reload the count or the info once the
 * screen is back in front. customerInfo, the last info shown, is the state that clicks and the
 * failure path read.
 */
package com.zenvarix.customer.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.network.ApiClient;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.customer.R;
import com.zenvarix.customer.bean.DorleRexInfoBean;
import com.zenvarix.customer.bean.AbroadSubModel;
import com.zenvarix.customer.bean.CustomerChangedEvent;
import com.zenvarix.customer.ui.abroadsub.AbroadSubCustomerListActivity;
import com.zenvarix.customer.ui.abroadsub.AbroadSubRefreshEvent;
import com.zenvarix.customer.ui.selrevel.PurchaseRecordAct;
import com.zenvarix.uicomp.ui.SydeTroImagePreviewActivity;
import com.zenvarix.uicomp.widget.NetFailedView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import app.customer.search.ContactActionActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DorleRexInfoAct extends ContactActionActivity implements View.OnClickListener{
    /**
     * Together these two values identify the customer and form the cache key, e.g. code "P1" and
     * extension 2 give "customer_info_P12".
     */
    private String partnerCode;
    private int partnerExt;
    private TextView tvLeft;
    private TextView tvMiddle;

    private NetFailedView netFailedView;
    private LinearLayout layContent;
    private SimpleDraweeView sdContact;
    private TextView tvContactName;
    private TextView tvCompanyName;
    private FrameLayout layItemShipment;
    private FrameLayout layItemPhone;
    private View layInfo;
    private LinearLayout layItemSub;
    private TextView tvSubCount;

    /**
     * Set by the event handlers and cleared in onResume, so a reload waits until the screen is
     * visible again.
     */
    private boolean subListChanged = false;
    private boolean customerInfoChanged = false;

    public static void start(Context context, String partnerCode, int partnerExt){
        Intent intent = new Intent(context, DorleRexInfoAct.class);
        intent.putExtra("intent_partner_code", partnerCode);
        intent.putExtra("intent_partner_ext", partnerExt);
        context.startActivity(intent);
    }

    private FrameLayout layItemVisit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abroad_customer_detail);
        EventBus.getDefault().register(this);
        partnerCode = getIntent().getStringExtra("intent_partner_code");
        // A missing extension extra falls back to 0.
        partnerExt = getIntent().getIntExtra("intent_partner_ext", 0);
        tvLeft = findViewById(R.id.tv_left);
        tvMiddle = findViewById(R.id.tv_middle);
        netFailedView = findViewById(R.id.netfailedview);
        layContent = findViewById(R.id.lay_content);
        sdContact = findViewById(R.id.sd_contact);
        tvContactName = findViewById(R.id.tv_contact_name);
        tvCompanyName = findViewById(R.id.tv_company_name);
        layItemVisit = findViewById(R.id.lay_item_visit);
        layItemShipment = findViewById(R.id.lay_item_shipment);
        layItemPhone = findViewById(R.id.lay_item_phone);
        layInfo = findViewById(R.id.lay_info);
        layItemSub = findViewById(R.id.lay_item_sub);
        tvSubCount = findViewById(R.id.tv_sub_count);

        tvLeft.setOnClickListener(this);
        layItemVisit.setOnClickListener(this);
        layItemShipment.setOnClickListener(this);
        layItemPhone.setOnClickListener(this);
        layInfo.setOnClickListener(this);
        sdContact.setOnClickListener(this);
        layItemSub.setOnClickListener(this);
        // Retry behaves like the first load and also refetches the sub-customer count.
        netFailedView.setRetryClickedListener(() -> loadCustomerInfo(true));

        // 初始化显示从sp缓存读取到的客户信息
        DorleRexInfoBean dorleRexInfoBeanSP = SpUtil.getParcelable("customer_info_" + partnerCode + partnerExt, DorleRexInfoBean.class);
        // A cached entry is shown only if it has a non-empty company name and belongs to this
        // partner code, so an unrelated or empty entry never flashes on screen.
        if(dorleRexInfoBeanSP != null && !TextUtils.isEmpty(dorleRexInfoBeanSP.partner_name)
                && TextUtils.equals(dorleRexInfoBeanSP.partner_code, partnerCode)) {
            showCustomerInfo(dorleRexInfoBeanSP);
        }

        // The server load always runs, even when the cache was shown, so stale cached data is
        // replaced.
        loadCustomerInfo(true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomerChangedEvent event) {
        // Only marks the info as stale; onResume does the reload.
        customerInfoChanged = true;
    }

    /**
     * Null until the cache or the server supplies info; onFail, the phone row and the sub-customer
     * row all check it.
     */
    private DorleRexInfoBean customerInfo;

    /**
     * A null argument is ignored, so a success with no body leaves the current view as it is.
     */
    private void showCustomerInfo(DorleRexInfoBean customerInfo){
        if (customerInfo == null) {
            return;
        }
        // Written to the cache before display, so the next opening of this customer can show it at
        // once.
        SpUtil.putParcelable("customer_info_" + partnerCode + partnerExt, customerInfo);
        this.customerInfo = customerInfo;
        netFailedView.setVisibility(View.GONE);
        layContent.setVisibility(View.VISIBLE);
        tvContactName.setText(customerInfo.partner_customer_name);
        tvCompanyName.setText(customerInfo.partner_name);
        // Shop type 4 hides the shipment row and shows the sub-customer row; every other type gets
        // the opposite.
        if (SessionManager.getInstance().getUserInfo().shop_type == 4) {
            layItemShipment.setVisibility(View.GONE);
        }else {
            layItemShipment.setVisibility(View.VISIBLE);
        }

        if (SessionManager.getInstance().getUserInfo().shop_type == 4) {
            // 子客户功能
            layItemSub.setVisibility(View.VISIBLE);
        }else {
            layItemSub.setVisibility(View.GONE);
        }
    }

    /**
     * refreshSubCount is false only on the onResume path, where a pending sub-count reload is
     * handled by its own flag.
     */
    private void loadCustomerInfo(final boolean refreshSubCount) {
        ApiClient.getInstance().getCustomerInfo(partnerCode, partnerExt)
            .enqueue(new OblatixCallBack<DorleRexInfoBean>() {

                // On failure the cached or previous info stays on screen; with none, the failed view is shown.
                @Override
                public void onFail(String errorCode, String msg, DorleRexInfoBean error) {
                    // isFinishing guards against touching views of a closing screen after the
                    // request returns late.
                    if (customerInfo == null && !isFinishing()) {
                        layContent.setVisibility(View.GONE);
                        netFailedView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSuccess(DorleRexInfoBean data) {
                    showCustomerInfo(data);
                    if(refreshSubCount) {
                        loadSubCount();
                    }


                }
            });
    }

    @Override
    public void onClick(View view) {
        if(view == layItemVisit) {
            // 走访
            ARouter.getInstance().build("/workreport/visit").navigation();
        }else if(view == layItemShipment) {
            PurchaseRecordAct.start(this, partnerCode);
        }else if(view == layItemPhone) {
            // With no info, a null list or an empty list, tapping the phone row does nothing.
            if(customerInfo != null && customerInfo.mobile != null && !customerInfo.mobile.isEmpty()){
                showPhoneChooser(customerInfo.mobile);
            }
        }else if(view == tvLeft) {
            onBackPressed();
        }else if(view == layInfo) {
            // customerInfo may still be null here if neither cache nor server has supplied it.
            DorleRexInfoDetailAct.start(this, customerInfo);
        }else if(view == sdContact) {
            ArrayList<String> pics = new ArrayList<>();
            ArrayList<String> titles = new ArrayList<>();
            Resources res = getResources();
            int po_default_112 = R.drawable.po_default_112;
            // The avatar tap previews a fixed drawable, addressed as an android.resource URI built
            // from its package, type and entry names, not a customer picture.
            String uri = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" +
                    res.getResourcePackageName(po_default_112)
                    + '/' + res.getResourceTypeName(po_default_112)
                    + '/' + res.getResourceEntryName(po_default_112);
            pics.add(Uri.parse(uri).toString());
            // One empty title keeps the titles list the same length as the pictures list.
            titles.add("");

            Intent intent = new Intent(this, SydeTroImagePreviewActivity.class);
            intent.putStringArrayListExtra("extar_picsarray", pics);
            intent.putStringArrayListExtra("extar_titlesarray", titles);
            startActivity(intent);

        }else if(view == layItemSub) {
            // Before info is loaded the list opens with an empty partner code.
            AbroadSubCustomerListActivity.start(DorleRexInfoAct.this, customerInfo != null ? customerInfo.partner_code : "");
        }
    }

    private void loadSubCount() {
        // Uses the partner code of the current info, or null if none has been shown yet.
        doNetRequest(ApiClient.getInstance().getPartnerList(customerInfo == null ? null : customerInfo.partner_code, "1", "1000"), 0, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object obj) {
                // A response arriving after the screen starts finishing is dropped.
                if (isFinishing()) {
                    return;
                }
                JSONObject object = (JSONObject) obj;

                AbroadSubModel model = JSONObject.toJavaObject(object, AbroadSubModel.class);
                // A missing model or total leaves the previous count text unchanged.
                if (model == null || model.total == null) {
                    return;
                }
                // A total of "0" shows a blank badge; any other string, e.g. "12", is shown as
                // sent.
                if ("0".equals(model.total)) {
                    tvSubCount.setText("");
                } else {
                    tvSubCount.setText(model.total);
                }
            }

            @Override
            public void onFail(String str, String str2, Object obj) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AbroadSubRefreshEvent event) {
        // Only marks the sub-customer list as changed; the count reloads in onResume.
        subListChanged = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (subListChanged) {
            // Each flag is cleared before its reload so one event leads to one request.
            subListChanged = false;
            loadSubCount();
        }

        if(customerInfoChanged) {
            customerInfoChanged = false;
            // Passing false stops this path from fetching the count a second time when both flags
            // were set.
            loadCustomerInfo(false);
        }

    }
}
