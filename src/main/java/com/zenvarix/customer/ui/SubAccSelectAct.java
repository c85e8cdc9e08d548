/*
 * Lets the user pick one sub-account of a shop. onRefreshData posts action getSubUser with the
 * shop code. handleSubAccList fills subAccList, prefetches avatars and turns pull refresh off, so
 * the list loads once. Tapping a row makes it the single selection and enables the next button.
 * The next button builds a ContactItem from that row and opens EditCustomerContactAct with the
 * shop code.
 */
package com.zenvarix.customer.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import app.base.BaseListActivity;
import app.common.TextJoiner;
import app.core.CommonUtils;
import app.core.ImageUtils;
import app.customer.select.SubAccountAdapter;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.ApiService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.model.ContactItem;
import com.zenvarix.model.CustomerSubAccList;
import com.zenvarix.model.SubAccItem;

import java.util.ArrayList;
import java.util.Map;

public class SubAccSelectAct extends BaseListActivity {

    /**
     * Both come from the intent. The code goes into the request and to the next screen; the name
     * goes into the contact's nick name.
     */
    private String shopCode;
    private String shopName;

    private TextView emptyView;

    private ArrayList<SubAccItem> subAccList = new ArrayList<>();
    private SubAccountAdapter adapter;
    /**
     * Position of the chosen row in subAccList, or -1 until the first tap.
     */
    private int selectedIndex = -1;

    @Override
    protected int getLayoutId() {
        return LayoutRes.subacc_select_act;
    }

    /**
     * Called with the starting intent; either extra may be absent and stay null.
     */
    @Override
    protected void handleIntent(Intent intent) {
        shopCode = intent.getStringExtra("extra_shop_code");
        shopName = intent.getStringExtra("extra_shop_name");
    }

    @Override
    protected void initViews() {
        super.initViews();
        leftText.setText(StringResources.str_cancel);
        // Clears the default drawables so the cancel button shows text only.
        leftText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        rightText.setText(StringResources.str_nextstep);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedIndex is at least 0 here, because this button stays disabled until a row
                // is tapped.
                SubAccItem subItem = subAccList.get(selectedIndex);
                ContactItem contact = new ContactItem();
                contact.user_id = subItem.user_id;
                contact.name = subItem.nick_name;
                String shop_nick_name;
                // With a shop name, the nick name is prefixed by it in brackets: shop "A" and nick
                // "B" give "[A]B". Without one, the plain nick name is used.
                if (!TextUtils.isEmpty(shopName)) {
                    shop_nick_name = TextJoiner.concat("[", shopName, "]", subItem.nick_name);
                } else {
                    shop_nick_name = subItem.nick_name;
                }
                contact.nick_name = shop_nick_name;
                contact.user_name = subItem.user_name;
                contact.register_mobile = subItem.mobile;
                // The contact is passed as not default, with contact_activity_type 1 and the shop
                // code.
                contact.setIsDefault(false);
                Intent intent = new Intent(SubAccSelectAct.this, EditCustomerContactAct.class);
                intent.putExtra("contact_activity_type", 1);
                intent.putExtra("extra_customer_contact", contact);
                intent.putExtra("extra_shop_code", shopCode);
                startActivity(intent);
            }
        });
        // Disabled until a row is tapped, which keeps selectedIndex from being -1 in the handler
        // above.
        rightText.setEnabled(false);
        middleText.setText(StringResources.customer_select_subacc);

        emptyView = findViewById(ResourceIds.tv_none);

        contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The new row is marked first, and the old one is cleared only if it differs, so
                // tapping the selected row again leaves it selected.
                subAccList.get(position).setSelected(true);
                if (position != selectedIndex && selectedIndex != -1) {
                    subAccList.get(selectedIndex).setSelected(false);
                }
                selectedIndex = position;
                adapter.notifyDataSetChanged();
                rightText.setEnabled(true);
            }
        });
    }

    /**
     * Left empty so scroll loading stays off; the request carries no paging values.
     */
    @Override
    protected void enableScrollLoad() {
    }

    @Override
    protected void onRefreshData() {
        ApiService api = RetrofitManager.getInstance().createService(ServerUrlConfig.getStoreUrl(), ApiService.class);
        Map<String, String> params = new ReqHashMap<>();
        params.put("action", "getSubUser");
        params.put("shop_code", shopCode);
        // Request code 0 goes to doNetRequest. On failure, the loading state is ended only while
        // the screen is still open.
        doNetRequest(api.post(params), 0, new OblatixCallBack.IRequestResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                handleSubAccList(SubAccSelectAct.this, data);
            }

            @Override
            public void onFail(String errCode, String errMsg, JSONObject data) {
                if (!isFinishing()) {
                    onLoadComplete(false, false);
                }
            }
        });
    }

    /**
     * Pull refresh is disabled after any reply, so the list loads once. A null reply, or an empty
     * or missing list, hides the list and shows emptyView. Otherwise subAccList is replaced, not
     * appended.
     */
    static void handleSubAccList(SubAccSelectAct host, JSONObject data) {
        if (host.isFinishing()) return;
        host.pullListView.setPullRefreshEnabled(false);
        host.onLoadComplete(false, false);
        if (data == null) {
            host.pullListView.setVisibility(View.GONE);
            host.emptyView.setVisibility(View.VISIBLE);
        } else {
            CustomerSubAccList subAccContainer = JSON.toJavaObject(data, CustomerSubAccList.class);
            ArrayList<SubAccItem> subUsers = subAccContainer.list;
            if (subUsers == null || subUsers.isEmpty()) {
                host.pullListView.setVisibility(View.GONE);
                host.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            // Avatar images are fetched ahead so rows can show them as soon as they bind.
            for (int i = 0; i < subUsers.size(); i++) {
                ImageUtils.prefetchImage(
                        CommonUtils.getPersonAvatarUrl(subUsers.get(i).user_name, false));
            }
            host.subAccList.clear();
            host.subAccList.addAll(subAccContainer.list);
            host.adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initAdapter() {
        // The adapter holds subAccList itself, so changes to that list show after
        // notifyDataSetChanged.
        adapter = new SubAccountAdapter(this, subAccList);
        contentListView.setAdapter(adapter);
    }

}
