/*
 * Routes a confirmed choice from a single-item picker to one of two screens, chosen by type. Type
 * 0 sets the sales channel on the store info screen from a channel list; any other type hands the
 * list, position and value to AbroadApprovalActivity.selectTag. target and data are cast without
 * checks, so they must match the type given to the constructor.
 */
package com.zenvarix.dorlerex.ui;

import android.text.TextUtils;

import com.zenvarix.dorlerex.bean.AbroadStoreManageFilter;
import com.zenvarix.dialog.SingleItemPickerDialog;

import java.util.ArrayList;
import java.util.List;

import app.approval.AbroadApprovalActivity;
import app.base.ImmersionActivity;

public final class DialogSelectListener implements SingleItemPickerDialog.OnItemConfirmListener {

    public final int type;
    public final ImmersionActivity target;
    public final Object data;

    public DialogSelectListener(ImmersionActivity target, Object data, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onItemConfirmed(int position, String value) {
        switch (type){
            case 0 :
                StoreInfoBaseActivity storeInfoBaseActivity = (StoreInfoBaseActivity) target;
                ArrayList<AbroadStoreManageFilter.AbroadStoreManageChannelInfo> list = (ArrayList<AbroadStoreManageFilter.AbroadStoreManageChannelInfo>) data;
                // An empty value is treated as picking the first row, which clears the channel.
                if (TextUtils.isEmpty(value)) {
                    position = 0;
                }
                // the first entry clears the channel, the rest map to list items shifted by one
                if (position == 0) {
                    storeInfoBaseActivity.channelSelect.setInput("");
                    storeInfoBaseActivity.storeKey = "";
                } else {
                    // Example: picker row 3 maps to list index 2, so the picker has one more row
                    // than the channel list.
                    position--;
                    storeInfoBaseActivity.storeKey = list.get(position).customerChannel;
                    storeInfoBaseActivity.channelSelect.setInput(list.get(position).customerChannelName);
                }
                // Only the channel branch dismisses firstPickerDialog here.
                storeInfoBaseActivity.firstPickerDialog.dismiss();
                break;
            default :
                AbroadApprovalActivity.selectTag((AbroadApprovalActivity) target, (List<String>)data, position, value);
                break;
        }
    }
}
