/*
 * Shows one partner's details, fetched with ApiClient.getPartnerDetail(partnerCode), and offers an
 * edit button. start stores the partner code and its parent code as extras, and onCreate reads
 * them back, binds every TextView and then sends the request. showDetail fills the views and keeps
 * the bean in detailBean, which the edit button hands to AbroadSubCreateActivity.launchWithDetail
 * together with both codes. Any AbroadSubDetailBean posted on EventBus while this activity is
 * registered goes through the same showDetail, so the screen updates without a new request.
 */
package com.zenvarix.customer.ui.abroadsub;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.network.ApiClient;
import com.zenvarix.basic.BaseActivity;
import com.zenvarix.customer.CustomerR;
import com.zenvarix.customer.bean.AbroadSubDetailBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AbroadSubDetailActivity extends BaseActivity implements View.OnClickListener {
    private TextView backButton, titleText, editButton;
    private String partnerCode;
    /**
     * The parent code is not used for loading; it is only forwarded to the edit screen.
     */
    private String mainCode;

    /**
     * The extras are read back in onCreate under the same two keys, parentCode into mainCode and
     * partnerCode into partnerCode.
     */
    public static void start(Context context, String parentCode, String partnerCode) {
        Intent i = new Intent(context, AbroadSubDetailActivity.class);
        i.putExtra("abroad_partner_code", partnerCode);
        i.putExtra("abroad_partner_main_code", parentCode);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(CustomerR.CustomerLayout.abroad_sub_detail_act);
        // Pairs with unregister in onDestroy; while registered, onMessageEvent can redraw the
        // screen from a bean posted elsewhere.
        EventBus.getDefault().register(this);

        mainCode = getIntent().getStringExtra("abroad_partner_main_code");
        partnerCode = getIntent().getStringExtra("abroad_partner_code");

        backButton = findViewById(CustomerR.CustomerId.tv_left);
        titleText = findViewById(CustomerR.CustomerId.tv_middle);
        editButton = findViewById(CustomerR.CustomerId.tv_right);

        // These fields are declared further down, next to showDetail, which is their only writer
        // of text.
        companyName = findViewById(CustomerR.CustomerId.tv_company_name_value);
        country = findViewById(CustomerR.CustomerId.tv_country);
        customerLevel = findViewById(CustomerR.CustomerId.tv_customer_level);
        companyCity = findViewById(CustomerR.CustomerId.tv_company_city);
        overrideCity = findViewById(CustomerR.CustomerId.tv_override_city);
        mainBusiness = findViewById(CustomerR.CustomerId.tv_main_business);

        storeNum = findViewById(CustomerR.CustomerId.tv_store_num);
        staffNum = findViewById(CustomerR.CustomerId.tv_staff_num);
        saleStaffNum = findViewById(CustomerR.CustomerId.tv_sale_staff_num);
        techStaffNum = findViewById(CustomerR.CustomerId.tv_tech_staff_num);
        delNum = findViewById(CustomerR.CustomerId.tv_del_num);

        totalPurch = findViewById(CustomerR.CustomerId.tv_total_purch);
        purchPer = findViewById(CustomerR.CustomerId.tv_purch_per);
        salesLast = findViewById(CustomerR.CustomerId.tv_sales_last);
        salesLastPer = findViewById(CustomerR.CustomerId.tv_sales_last_per);
        salesBefore = findViewById(CustomerR.CustomerId.tv_sales_before);
        salesBeforePer = findViewById(CustomerR.CustomerId.tv_sales_before_per);
        salesGrowth = findViewById(CustomerR.CustomerId.tv_sales_growth);

        coopManu = findViewById(CustomerR.CustomerId.tv_coop_manu);
        marketNum = findViewById(CustomerR.CustomerId.tv_market_num);
        amountPeriod = findViewById(CustomerR.CustomerId.tv_amount_period);
        amountQuota = findViewById(CustomerR.CustomerId.tv_amount_quota);


        editButton.setText(CustomerR.CustomerString.str_edit);
        titleText.setText(CustomerR.CustomerString.str_information);

        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);

        // Only partnerCode is sent. A null result is skipped, and onFail does nothing, so the
        // views keep their layout defaults.
        doNetRequest(ApiClient.getInstance().getPartnerDetail(partnerCode), CustomerR.CustomerString.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(Object o) {
                JSONObject result = (JSONObject) o;
                if(result != null) {
                    // If the conversion yields null, showDetail returns early and detailBean stays
                    // unset.
                    AbroadSubDetailBean bean = JSONObject.toJavaObject(result, AbroadSubDetailBean.class);
                    showDetail(bean);
                }
            }

            @Override
            public void onFail(String errorCode, String msg, Object o) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if(v == backButton) {
            finish();
        } else if(v == editButton) {
            // If this is tapped before any detail has been shown, detailBean is still null and
            // null is what gets passed.
            AbroadSubCreateActivity.launchWithDetail(this, mainCode, partnerCode, detailBean);
        }
    }

    private TextView companyName, country, customerLevel, companyCity, overrideCity, mainBusiness;
    private TextView storeNum, staffNum, saleStaffNum, techStaffNum, delNum;
    private TextView totalPurch, purchPer, salesLast, salesLastPer, salesBefore, salesBeforePer, salesGrowth;
    private TextView coopManu, marketNum, amountPeriod, amountQuota;

    private AbroadSubDetailBean detailBean;
    /**
     * The first six fields are set directly, so an empty value shows as blank text. All the others
     * go through bindText and show a placeholder instead.
     */
    final void showDetail(AbroadSubDetailBean bean) {
        if(bean == null) {
            return;
        }
        // Kept so the edit button always forwards the bean shown last, whether it came from the
        // request or from an event.
        detailBean = bean;
        companyName.setText(bean.partner_name);
        country.setText(bean.country);
        customerLevel.setText(bean.partner_level);
        companyCity.setText(bean.headquarters);
        overrideCity.setText(bean.cover_city);
        mainBusiness.setText(bean.main_business);

        bindText(storeNum, bean.direct_store);
        bindText(staffNum, bean.staff);
        bindText(saleStaffNum, bean.sale_staff);
        bindText(techStaffNum, bean.skill_staff);
        bindText(delNum, bean.customer_num);

        bindText(totalPurch, bean.smart_home_amount);
        bindText(purchPer, bean.sow);
        bindText(salesLast, bean.last_volume);
        bindText(salesLastPer, bean.last_years);
        bindText(salesBefore, bean.before_last_volume);
        bindText(salesBeforePer, bean.before_last_years);
        bindText(salesGrowth, bean.growth_rate);

        bindText(coopManu, bean.facturer);
        bindText(marketNum, bean.activity_num);
        bindText(amountPeriod, bean.account_period);
        bindText(amountQuota, bean.quota);
    }

    /**
     * TextUtils.isEmpty is true for both null and "". For example, a null staff shows str_no_input
     * in C_999999, while "12" shows "12" in C_666666. Both branches set the colour because
     * showDetail can run again after an event, and a field that turns from empty to filled must
     * lose the grey colour.
     */
    private void bindText(TextView tv, String val) {
        if(TextUtils.isEmpty(val)) {
            tv.setText(CustomerR.CustomerString.str_no_input);
            tv.setTextColor(getResources().getColor(CustomerR.CustomerColor.C_999999));
        } else {
            tv.setText(val);
            tv.setTextColor(getResources().getColor(CustomerR.CustomerColor.C_666666));
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AbroadSubDetailBean bean) {
        showDetail(bean);
    }
}
