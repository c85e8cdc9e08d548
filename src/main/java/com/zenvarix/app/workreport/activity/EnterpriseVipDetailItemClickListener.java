package com.zenvarix.app.workreport.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.dialog.SelectDialog;

/**
 * The delete dialog lists one item, the delete confirmation: picking it removes the member.
 */
final class EnterpriseVipDetailItemClickListener implements SelectDialog.OnItemSelectListener {
    final EnterpriseVipDetailActivity activity;

    EnterpriseVipDetailItemClickListener(EnterpriseVipDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EnterpriseVipDetailActivity.removeMember(activity);
    }
}
