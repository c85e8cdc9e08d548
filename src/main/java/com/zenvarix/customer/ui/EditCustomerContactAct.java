package com.zenvarix.customer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brarofen.abroad.R;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.brivirel.networkconfig.service.CustomerService;
import com.sydetro.customer.model.CustomerBean;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.customer.widget.NumberAddLay;
import com.zenvarix.model.ContactItem;

import java.util.ArrayList;
import java.util.Map;

import app.base.BaseActivity;
import app.res9.DrawableIds;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;
import app.util.ToastUtils;

/**
 * Edits a customer's contact: the name and up to three mobiles. "contact_activity_type" 2 edits
 * the contact of a CRM customer ("extra_customer_item") through customer/modify; otherwise the
 * contact of a retail shop ("extra_customer_contact", a sub-account picked as contact for type 1)
 * is saved through api/mobile. A successful save returns RESULT_OK.
 */
public class EditCustomerContactAct extends BaseActivity {
    CustomerBean contact;
    EditText nameEdit;
    FrameLayout nameLayout;
    private NumberAddLay numberAddLayout;
    private ContactItem contactItem;
    private String shopCode;
    private int activityType;

    public static void start(Activity activity, ContactItem contact, String shopCode, boolean isFirstLevelShop, int requestCode) {
        Intent intent = new Intent(activity, EditCustomerContactAct.class);
        intent.putExtra("extra_customer_contact", contact);
        intent.putExtra("extra_shop_code", shopCode);
        intent.putExtra("shop_type_isfirst", isFirstLevelShop);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.edit_customer_contact_act);
        activityType = getIntent().getIntExtra("contact_activity_type", 0);
        shopCode = getIntent().getStringExtra("extra_shop_code");
        TextView leftText = findViewById(ResourceIds.tv_left);
        TextView middleText = findViewById(ResourceIds.tv_middle);
        TextView rightText = findViewById(ResourceIds.tv_right);
        nameLayout = findViewById(ResourceIds.lay_name);
        nameEdit = findViewById(ResourceIds.et_name);
        numberAddLayout = findViewById(ResourceIds.numberaddLay);
        middleText.setText(R.string.a05_edit_contact);
        rightText.setText(StringResources.save);
        leftText.setOnClickListener(v -> finish());
        rightText.setOnClickListener(v -> save());
        nameEdit.addTextChangedListener(new ContactNameWatcher(this));
        if (activityType == 2) {
            contact = getIntent().getParcelableExtra("extra_customer_item");
            if (contact != null) {
                nameEdit.setText(contact.contactName);
                numberAddLayout.setDatas(contact.customerMobiles);
            }
        } else {
            contactItem = getIntent().getParcelableExtra("extra_customer_contact");
            if (contactItem != null) {
                nameEdit.setText(contactItem.name);
                numberAddLayout.setDatas(contactItem.mobile);
            }
        }
    }

    private void save() {
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            nameLayout.setBackgroundResource(DrawableIds.draw_lay_common_error);
            ToastUtils.showToastResId(this, StringResources.please_input, false);
            return;
        }
        if (activityType == 2) {
            ArrayList<CustomerBean.CustomerMobilesBean> mobiles = numberAddLayout.getCustomerMobiles();
            // The mobile input marks its own error when the first number is missing.
            if (mobiles == null || contact == null) {
                return;
            }
            Map<String, String> params = new ReqHashMap<>();
            params.put("customerNo", contact.customerNo);
            params.put("contactName", nameEdit.getText().toString().trim());
            params.put("customerMobiles", JSON.toJSONString(mobiles));
            doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class).contactModify(params),
                    StringResources.loading, new EditContactSaveCallback(this, mobiles));
        } else {
            ArrayList<String> mobiles = numberAddLayout.getInputMobiles();
            if (mobiles == null || contactItem == null) {
                return;
            }
            Map<String, String> params = new ReqHashMap<>();
            params.put("action", "editCustomerContact");
            params.put("shop_code", shopCode);
            params.put("user_name", contactItem.user_name);
            params.put("name", nameEdit.getText().toString().trim());
            params.put("contact_mobile", JSON.toJSONString(mobiles));
            doNetRequest(RetrofitManager.getInstance().createService(ServerUrlConfig.getApiUrl(), ApiService.class).post(params),
                    StringResources.loading, new OblatixCallBack.IRequestResponse<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject result) {
                            if (isFinishing()) {
                                return;
                            }
                            ToastUtils.showToastResId(EditCustomerContactAct.this, StringResources.crm_modify_success, false);
                            contactItem.name = nameEdit.getText().toString().trim();
                            contactItem.mobile = mobiles.toArray(new String[0]);
                            Intent intent = new Intent();
                            intent.putExtra("extra_customer_contact", contactItem);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onFail(String code, String desc, JSONObject result) {
                        }
                    });
        }
    }
}
