/*
 * Tripartite agreement screen with two tabs, in-process and signed contracts, built on
 * TabLayoutBaseActivity's hooks. The tab titles are given in the same order as the fragments. The
 * title bar's left text goes back, and the right text, labelled "create", opens the
 * signed-customer picker.
 */
package com.zenvarix.customer.ui.contracts;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.base3.TabLayoutBaseActivity;
import app.contract.InProcessContractFragment;
import app.contract.SignedContractFragment;
import app.res9.StringResources;

import com.zenvarix.customer.ui.contracts.search.SingedCustomerSelectActivity;

import java.util.ArrayList;

public class TripartiteProtocolActivity extends TabLayoutBaseActivity implements View.OnClickListener {
    @Override
    protected ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments =new ArrayList<>();
        // Fragment order sets tab order: index 0 is in-process and index 1 is signed, matching
        // initTitle.
        fragments.add(new InProcessContractFragment());
        fragments.add(new SignedContractFragment());
        return fragments;
    }

    @Override
    protected void onTabsReady() {
        rightText.setOnClickListener(this);
        leftText.setOnClickListener(this);
    }

    @Override
    protected void initLayout() {
        rightText.setText(StringResources.create);
        middleText.setText(StringResources.customer_tripartite_agreement);
    }

    @Override
    protected void initTitle() {
        addTabTitles(StringResources.customer_in_process, StringResources.customer_singed);

    }

    @Override
    public void onClick(View view) {
        // Views are compared by reference, so only the two title texts are handled and any other
        // view is ignored.
        if (view == leftText) {
            onBackPressed();
        } else if (view == rightText) {
            startActivity(new Intent(this, SingedCustomerSelectActivity.class));
        }
    }
}
