/*
 * Lets the user pick an authorised area in two levels. On start it fetches the shop's area list.
 * If exactly one area comes back, it jumps straight to that area's sub-regions; otherwise it shows
 * the top-level list. Both fragments share the fl_content container and are swapped by hiding one
 * and adding or showing the other. Each is tagged with its class simple name, so onCreate can find
 * it again. onAddressChanged and onIndexChanged come from AddressCallback and drive the title and
 * save button. Save posts a RegionSelectEvent with the selected regions, then finishes.
 */
package com.zenvarix.customer.ui.contracts;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.common.Address.AddressInfo;
import com.zenvarix.customer.ui.contracts.bean.BaseAuthAreaListModel;
import app.contract.AddressListFragment;
import app.contract.RegionListFragment;
import app.contract.AddressCallback;
import event.RegionSelectEvent;
import org.greenrobot.eventbus.EventBus;
import app.res9.ResourceIds;
import app.res9.StringResources;

import java.util.List;

/**
 * 选择区域
 *
 */
public class AuthSelectAreaActivity extends BaseApprovalContentActivity implements AddressCallback {
    public static final int INITIAL_INDEX                    = 0;
    /**
     * Second-level list holding the chosen area's children; null until onAddressChanged first adds
     * it or onCreate finds it by tag.
     */
    private RegionListFragment subAreaFragment;

    /**
     * Top-level list; null until showAreaList first adds it or onCreate finds it by tag.
     */
    private AddressListFragment areaListFragment;

    /**
     * Areas from the last fetch; null until initData's response arrives, and handed to the
     * top-level fragment each time it is shown.
     */
    private List<AddressInfo> areaList;

    /**
     * Back closes the screen without posting any selection, the same as the cancel text.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }

    /**
     * Turns a selection count into the save button state. For 3 the button is enabled and shows
     * customer_save_num formatted with 3. For 0 or a negative count it shows plain save and is
     * disabled.
     */
    @Override
    public final void onIndexChanged(final int progress) {
        if (progress > 0) {
            rightText.setEnabled(true);
            rightText.setText(getString(StringResources.customer_save_num, progress));
        } else {
            rightText.setText(StringResources.save);
            rightText.setEnabled(false);
        }

    }

    /**
     * Static helper that shows the top level. It hides the save button and sets the title, then
     * hides the region fragment if one exists. The list fragment is added on first use and shown
     * after that. It receives the current areaList on every call.
     */
    static void showAreaList(final AuthSelectAreaActivity activity) {
        activity.rightText.setVisibility(View.GONE);
        activity.middleText.setText(StringResources.customer_auth_area);
        final FragmentTransaction transaction  = activity.fragmentManager.beginTransaction();
        if (activity.subAreaFragment != null) {
            transaction.hide(activity.subAreaFragment);
        }

        if (activity.areaListFragment == null) {
            activity.areaListFragment = new AddressListFragment();
            transaction.add(ResourceIds.fl_content, activity.areaListFragment, AddressListFragment.class.getSimpleName());
            // The swap is kept off the back stack; back press finishes the activity instead.
            transaction.disallowAddToBackStack();
        } else {
            transaction.show(activity.areaListFragment);
        }
        activity.areaListFragment.setAddressList(activity.areaList);
        transaction.commit();
    }

    /**
     * Moves to the second level for the chosen area. The save button becomes visible but disabled
     * until onIndexChanged reports a count above zero, and the title becomes the area's
     * region_name. The region fragment is created once, reused, and given the area's children on
     * every call.
     */
    @Override
    public final void onAddressChanged(final AddressInfo address, final List<AddressInfo> children) {
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(StringResources.save);
        rightText.setEnabled(false);
        middleText.setText(address.region_name);
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (areaListFragment != null) {
            transaction.hide(areaListFragment);
        }
        if (subAreaFragment == null) {
            subAreaFragment = new RegionListFragment();
            transaction.add(ResourceIds.fl_content, subAreaFragment, RegionListFragment.class.getSimpleName());
            transaction.disallowAddToBackStack();
        } else {
            transaction.show(subAreaFragment);
        }
        subAreaFragment.setAddressList(children);
        transaction.commit();
    }

    /**
     * Fetches the areas for the current shop code and picks the first screen. A list of exactly
     * one area skips the top level and opens that area's children. Any other size, including empty
     * or null, shows the top-level list. A null response shows nothing.
     */
    @Override
    protected final void initData() {
        final CustomerService apiService = RetrofitManager.getInstance()
                                                    .createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class);
        doNetRequest(apiService.getExpressAreaData(SessionManager.getInstance().getShopCode()), StringResources.loading, new OblatixCallBack.IRequestResponse() {
            @Override
            public void onSuccess(final Object t) {
                final JSONObject response = (JSONObject)t;
                if (response != null) {
                    final BaseAuthAreaListModel authAreaListModel = JSON.toJavaObject(response, BaseAuthAreaListModel.class);
                    areaList = authAreaListModel.list;
                    if (areaList != null && areaList.size() == 1) {
                        AddressInfo addressInfo = areaList.get(0);
                        onAddressChanged(addressInfo, addressInfo.children);
                    }else {
                        showAreaList(AuthSelectAreaActivity.this);
                    }
                }
            }

            @Override
            public void onFail(final String errorCode, final String errorMsg, Object ext) {
                final JSONObject response = (JSONObject)ext;
            }
        });
    }


    /**
     * Looks up restored fragments by their tags before anything creates new ones, so a recreated
     * activity reuses them instead of adding second copies to fl_content.
     */
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        areaListFragment = (AddressListFragment)fragmentManager.findFragmentByTag(AddressListFragment.class.getSimpleName());
        subAreaFragment = (RegionListFragment)fragmentManager.findFragmentByTag(RegionListFragment.class.getSimpleName());
        leftText.setText(StringResources.cancel);
        // Clears all compound drawables so the left text shows only the cancel word.
        leftText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is posted only once the region fragment exists, that is after an area
                // was opened; either way the screen then closes.
                if(subAreaFragment!=null) {
                    EventBus.getDefault().post(new RegionSelectEvent(com.airbnb.lottie.parser.moshi.FieldText.of(middleText), subAreaFragment.getSelectedRegions()));
                }
                finish();
            }
        });
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
 }
