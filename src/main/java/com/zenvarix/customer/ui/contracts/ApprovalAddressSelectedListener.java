/*
 * Reacts to an address pick on the store approval screen. It stores the chosen address on the
 * activity, shows its full name, then requests the shop count for that address from the customer
 * service at the store API host. The reply goes to ShopCountCallback, which writes the count back
 * onto the same activity.
 */
package com.zenvarix.customer.ui.contracts;

import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.CustomerService;
import com.zenvarix.common.Address.AddressSelectListener;
import com.zenvarix.common.Address.SelectedAddress;
import resources.StringResource;

/**
 * 地址选择监听，选中后请求门店数
 */
class ApprovalAddressSelectedListener implements AddressSelectListener {
    final ApprovalFortStoreActivity approvalStoreActivity;

    ApprovalAddressSelectedListener(ApprovalFortStoreActivity approvalStoreActivity) {
        this.approvalStoreActivity = approvalStoreActivity;
    }

    @Override
    public void onAddressSelected(SelectedAddress address) {
        // The field is set first because the label and the request below both read the address
        // back from it.
        approvalStoreActivity.selectedAddress = address;
        approvalStoreActivity.addressSelectView.setText(approvalStoreActivity.selectedAddress.getFullName() );
        approvalStoreActivity.doNetRequest(RetrofitManager.getInstance()
                .createService(ServerUrlConfig.getStorePieApiUrl(), CustomerService.class)
                .getShopCount(approvalStoreActivity.selectedAddress.getAddrPostJsonStr()), StringResource.loading, new ShopCountCallback(approvalStoreActivity));
    }
}
