/*
 * Shows a two-tab approval list: waiting approvals in the first tab and done approvals in the
 * second. Each tab is an ApproveListFragment given a "type" argument of 1 or 2. The title order in
 * initTitle must match the fragment order in createFragments. Leaving with back posts
 * ApprovalRefreshEvent.
 */
package com.zenvarix.customer.ui.contracts;

import app.base3.TabLayoutBaseActivity;
import app.clicklistener2.ResultClickDispatcher;
import app.contract.ApproveListFragment;
import event.ApprovalRefreshEvent;
import app.res9.StringResources;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/customer/approvallist")
public class ApprovalListActivity extends TabLayoutBaseActivity {

    public static final int defaultTab = 0;

    @Override
    protected void initLayout() {
        middleText.setText(StringResources.str_see_work_approve);
        leftText.setOnClickListener(new ResultClickDispatcher(this, 11));
    }

    @Override
    protected void initTitle() {
        // Titles map by position to the list from createFragments: waiting goes with type 1, done
        // with type 2.
        addTabTitles(StringResources.customer_wait_approval, StringResources.customer_done_approval);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Posted after the back handling, so subscribers refresh after this screen is left.
        EventBus.getDefault().post(new ApprovalRefreshEvent());
    }

    @Override
    protected ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> contents = new ArrayList<>();
        int type = ApproveListFragment.DEFAULT_INT;
        Bundle bundle = new Bundle();
        // Type 1 fills the waiting tab and type 2 the done tab; swapping them would mislabel the
        // lists.
        bundle.putInt("type", 1);
        Fragment fragment1 = new ApproveListFragment();
        fragment1.setArguments(bundle);
        contents.add(fragment1);


        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        Fragment fragment2 = new ApproveListFragment();
        fragment2.setArguments(bundle2);
        contents.add(fragment2);
        return contents;
    }
}
