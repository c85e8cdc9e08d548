/*
 * Handles taps in the network level dropdown of the store map. It records the chosen level,
 * restyles the header, hides the dropdown and the store info panel, moves the check mark to the
 * tapped row and reloads stores filtered by the level's code. Row 0 stands for all levels.
 */
package com.zenvarix.dorlerex.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;

import customerres.ColorRes;
import app.res9.DrawableIds;
import app.res9.ResourceIds;

final class NetworkLevelClickListener implements BaseQuickAdapter.OnItemClickListener {
    final StoreMapActivity activity;

    NetworkLevelClickListener(StoreMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the level already chosen does nothing, so no reload happens.
        if (activity.selectedLevelIndex == position) {
            return;
        }
        activity.selectedLevelIndex = position;
        // 更新标题点击按钮
        if (position == 0) {
            // Row 0 uses grey text and arrow, any other row the blue ones, marking that a level
            // filter is on.
            activity.allLevelText.setTextColor(ContextCompat.getColor(activity, ColorRes.C_333333));
            activity.allLevelArrow.setImageResource(DrawableIds.icons_triangle_arrow_down);
        } else {
            activity.allLevelText.setTextColor(ContextCompat.getColor(activity, ColorRes.C_3072F6));
            activity.allLevelArrow.setImageResource(DrawableIds.icons_triangle_arrow_down_blue);
        }
        activity.allLevelRecycler.setVisibility(View.GONE);
        activity.storeInfoView.setVisibility(View.GONE);

        // 更新标题文本
        activity.allLevelText.setText(activity.levelList.get(position).name);
        ImageView check = view.findViewById(ResourceIds.iv_check);
        // The tapped row's mark is toggled from its current visibility rather than set outright.
        if (check.getVisibility() == View.VISIBLE) {
            check.setVisibility(View.INVISIBLE);
        } else {
            check.setVisibility(View.VISIBLE);
        }
        // 监听外部view点击是过滤当前点击同级listView Item的对号
        for (int i = 0; i < activity.levelList.size(); i++) {
            if (position != i) {
                // findViewByPosition returns null for rows not laid out, so only rows currently on
                // screen are cleared.
                View view1 = activity.layoutManager.findViewByPosition(i);
                if (view1 != null) {
                    view1.findViewById(ResourceIds.iv_check).setVisibility(View.INVISIBLE);
                }
            }
        }
        if (position == 0) { // 如果选中的是全部
            // For all levels the keyword is cleared; a full reload with loadStores(true, true) is
            // used only when a partner is selected, otherwise loadStores(false, false).
            activity.searchKeyword = null;
            if (activity.selectedPartnerCode == null) {
                activity.loadStores(false, false);
            } else {
                activity.loadStores(true, true); // 需要重新请求数据
            }
        } else { // 否则选中的是其他level
            // The level code becomes the keyword as a string, e.g. code 2 gives "2".
            activity.searchKeyword = activity.levelList.get(position).code + "";
            activity.loadStores(true, true);
        }
    }
}
