/*
 * Restyles the custom tab views of the customer expand page as tab selection changes, and keeps
 * its scroll view in step. Selecting a tab colours its label blue, enlarges and bolds it, and
 * scrolls to that tab's content section unless the activity's scrolling flag is set. It then
 * re-arms a delayed handler message. Unselecting a tab restores grey 16dp normal-weight text and
 * hides the tab's indicator view.
 */
package com.zenvarix.dorlerex.ui;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;

import app.res9.ColorRes;
import app.res9.ResourceIds;
import app.util.DensityUtil;

import java.util.List;

final class CustomerExpandTabListener implements TabLayout.OnTabSelectedListener {
    final CustomerExpandInfoAct activity;

    CustomerExpandTabListener(CustomerExpandInfoAct customerExpandInfoAct) {
        this.activity = customerExpandInfoAct;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {}

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // In both callbacks, a tab without a custom view is left unchanged.
        if (tab.getCustomView() != null) {
            TextView textView =
                (TextView) tab.getCustomView().findViewById(ResourceIds.tv_notice_tab);
            textView.setTextColor(
                ContextCompat.getColor(
                    this.activity.getApplicationContext(),
                    ColorRes.customer_textbtn_blue
                )
            );
            // Selected tabs grow to 20dp bold, and
            // unselected ones go back to 16dp.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f);
            textView.getPaint().setFakeBoldText(true);
            // The target is the top of the section at the tab's index, minus 10dp converted by
            // DensityUtil. For example, a section at 800px on a 3x screen scrolls to 770px.
            if (!this.activity.scrolling) {
                List tabContents = CustomerExpandInfoAct.access$5000(this.activity);
                this.activity.scrollView.smoothScrollTo(0,
                    ((LinearLayout) tabContents
                        .get(tab.getPosition()))
                        .getTop() -
                    ((int) DensityUtil.dpToPxRaw(10.0f))
                );
            }
            // Removing every pending 152 message before posting a new one means a quick run of
            // selections yields a single delivery, 300 ms after the last selection.
            this.activity.handler.removeMessages(152);
            this.activity.handler.sendEmptyMessageDelayed(152, 300);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        if (tab.getCustomView() != null) {
            TextView textView =
                (TextView) tab.getCustomView().findViewById(ResourceIds.tv_notice_tab);
            textView.setTextColor(
                ContextCompat.getColor(
                    this.activity.getApplicationContext(),
                    ColorRes.C_999999
                )
            );
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16.0f);
            textView.getPaint().setFakeBoldText(false);
            // onTabSelected never changes the indicator's visibility; only this callback does.
            tab
                .getCustomView()
                .findViewById(ResourceIds.view_indicator)
                .setVisibility(View.INVISIBLE);
        }
    }
}
