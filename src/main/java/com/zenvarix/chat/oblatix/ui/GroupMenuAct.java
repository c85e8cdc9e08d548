/*
 * A group's member-adding menu. It reads the group id from the launching intent and passes it to
 * the search screen in add mode, to the scanner with scan type 1, and to the customer picker with
 * select type 2.
 */
package com.zenvarix.chat.oblatix.ui;

import android.content.Intent;
import android.view.View;

import app.router.RouterManager;

public final class GroupMenuAct extends BaseContactActivity {
    private String groupId;

    @Override
    protected final void readIntentExtras(Intent intent) {
        groupId = intent.getStringExtra("group_id");
    }

    @Override
    public void searchClicked(View view) {
        Intent intent = new Intent(this, GroupSearchActivity.class);
        intent.putExtra("group_id", groupId);
        // false puts GroupSearchActivity in add mode, where it reads group_id instead of a
        // preselected account.
        intent.putExtra("extra_create_group", false);
        startActivity(intent);
    }

    @Override
    public final void openScanner() {
        Intent intent = new Intent(this, SearchCaptureActivity.class);
        intent.putExtra("scanType", 1);
        intent.putExtra("group_id", groupId);
        startActivity(intent);
    }

    @Override
    public void selFromCustomerClick(View view) {
        RouterManager.getInstance().build("/customer/contactselect").withString("groupID", groupId).withInt("extra_select_type", 2).navigation();
    }
}
