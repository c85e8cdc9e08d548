/*
 * Fills the fort-store approval form from the server's option data. onSuccess converts the JSON
 * into ApprovalOptionInfo and stores it on the activity. It then builds one selectable
 * ApprovalOptionLayout per aim role, each wired to ApprovalAimRoleClickListener. It also pre-fills
 * the customer-info text, the first-shop choice, the address, the licence image and the shop
 * count. The activity's fields are the shared state: later clicks and form code read
 * approvalOptionInfo, optionLayouts, firstShopInfo, selectedAddress and imageItems from it.
 */
package com.zenvarix.customer.ui.contracts;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.common.Address.SelectedAddress;
import com.zenvarix.customer.bean.ApprovalOptionInfo;
import com.zenvarix.customer.bean.FirstShopInfo;
import com.zenvarix.customer.widget.ApprovalOptionLayout;
import com.lzy.imagepicker.bean.ImageItem;

import res.ColorRes;
import app.res9.StringResources;
import app.common.CollectionUtil;

import java.util.ArrayList;

final class ApprovalFortStoreInfoCallback implements OblatixCallBack.IRequestResponse {
    final ApprovalFortStoreActivity activity;

    ApprovalFortStoreInfoCallback(ApprovalFortStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        JSONObject object = (JSONObject) obj;
        // Stops on an empty response or when the activity is already closing, so no views are
        // touched after it goes away.
        if (object == null || activity.isFinishing()) {
            return;
        }
        activity.approvalOptionInfo = JSON.toJavaObject(object, ApprovalOptionInfo.class);
        if (activity.approvalOptionInfo == null) {
            return;
        }
        if (!CollectionUtil.isEmpty(activity.approvalOptionInfo.aimRoleList)) {
            for (int i = 0; i < activity.approvalOptionInfo.aimRoleList.size(); i++) {
                ApprovalOptionLayout optionLayout = new ApprovalOptionLayout(activity.getBaseContext());
                // The index tag is how the click listener finds both the role in aimRoleList and
                // the layout in optionLayouts.
                optionLayout.setTag(Integer.valueOf(i));
                optionLayout.setTitleAndDesc(activity.approvalOptionInfo.aimRoleList.get(i).describe, activity.approvalOptionInfo.aimRoleList.get(i).busDescription);
                optionLayout.setOnClickListener(new ApprovalAimRoleClickListener(this));
                // Only the last option drops its divider. With three roles, indices 0 and 1 keep
                // the line and index 2 hides it.
                if (i == activity.approvalOptionInfo.aimRoleList.size() - 1) {
                    optionLayout.hideBottomLine();
                }
                // Each layout goes into the optionLayouts list, which is used for selection, and
                // into the on-screen container, in the same order, so list index equals tag.
                activity.optionLayouts.add(optionLayout);
                activity.optionLayout.addView(optionLayout);
            }
            // With a single role there is nothing to choose, so it is preselected and the
            // type-dependent views are set for it at once.
            if (activity.approvalOptionInfo.aimRoleList.size() == 1) {
                activity.optionLayouts.get(0).setOptionSelected(true);
                ApprovalFortStoreActivity.updateViewsByType(activity, activity.approvalOptionInfo.aimRoleList.get(0).value);
            }
        }

        // Status 1 and 2 each set their own text, and 2 also recolours the value. Any other status
        // leaves the view as it was.
        if (activity.approvalOptionInfo.partnerViewStatus == 1) {
            activity.customerInfoView.setText(activity.getString(StringResources.approval_select_360_yes));
        } else if (activity.approvalOptionInfo.partnerViewStatus == 2) {
            activity.customerInfoView.setText(activity.getString(StringResources.approval_select_360_update));
            activity.customerInfoView.setValueTextColor(ColorRes.C7);
        }

        // A non-empty owner partner name stands in for a shop already chosen. Its code and name
        // seed firstShopInfo so the form treats it as selected.
        if (!TextUtils.isEmpty(activity.approvalOptionInfo.ownerPartnerName)) {
            activity.firstShopInfo = new FirstShopInfo();
            activity.firstShopInfo.partnerCode = activity.approvalOptionInfo.ownerPartnerCode;
            activity.firstShopInfo.partnerName = activity.approvalOptionInfo.ownerPartnerName;
            activity.selectFirstView.setText(activity.approvalOptionInfo.ownerPartnerName);
        }

        if (activity.approvalOptionInfo.address != null) {
            // Province, city, district and street codes and names are copied one by one into a
            // SelectedAddress, whose full name is then shown.
            activity.selectedAddress = new SelectedAddress();
            activity.selectedAddress.setProvinceCode(activity.approvalOptionInfo.address.provinceNo);
            activity.selectedAddress.setProvinceName(activity.approvalOptionInfo.address.provinceName);
            activity.selectedAddress.setCityCode(activity.approvalOptionInfo.address.cityNo);
            activity.selectedAddress.setCityName(activity.approvalOptionInfo.address.cityName);
            activity.selectedAddress.setAreaCode(activity.approvalOptionInfo.address.districtNo);
            activity.selectedAddress.setAreaName(activity.approvalOptionInfo.address.districtName);
            activity.selectedAddress.setTownCode(activity.approvalOptionInfo.address.streetNo);
            activity.selectedAddress.setTownName(activity.approvalOptionInfo.address.streetName);
            activity.addressSelectView.setText(activity.selectedAddress.getFullName());
        }

        if (!TextUtils.isEmpty(activity.approvalOptionInfo.businessLicenseImg)) {
            // The licence image is wrapped as a one-item ImageItem list, because showLicenseImage
            // takes a list.
            activity.imageItems = new ArrayList<>();
            ImageItem imageItem = new ImageItem();
            imageItem.path = activity.approvalOptionInfo.businessLicenseImg;
            activity.imageItems.add(imageItem);
            activity.showLicenseImage(activity.imageItems, activity.saleLicenseImage, activity.addPicText, activity.licenseLayout);
        }
        activity.updateStreetShopNum(activity.approvalOptionInfo.shopCount);
    }

    @Override
    public void onFail(String msgCode, String msg, Object obj) {
        // A failed request leaves the form unfilled and shows nothing here.
        JSONObject object = (JSONObject) obj;
    }
}
