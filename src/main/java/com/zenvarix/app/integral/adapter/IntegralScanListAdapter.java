/*
 * Row binder for a list of material points: each row shows the material code and its points from
 * one IntegralActivityDetailMaterialPointsInfo, using the item_scan_action layout.
 */
package com.zenvarix.app.integral.adapter;

import android.text.TextUtils;

import resource.LayoutResources;
import app.resource.ViewIds;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.integral.model.IntegralActivityDetailMaterialPointsInfo;

import java.util.List;

public class IntegralScanListAdapter extends BaseQuickAdapter<IntegralActivityDetailMaterialPointsInfo, BaseViewHolder> {
    public IntegralScanListAdapter(List<IntegralActivityDetailMaterialPointsInfo> list) {
        super(LayoutResources.item_scan_action, list);
    }

    @Override
    protected final void convert(BaseViewHolder baseViewHolder, IntegralActivityDetailMaterialPointsInfo integralActivityDetailMaterialPointsInfo) {
        // A null item skips binding, so the row's views keep whatever text they already held.
        if (integralActivityDetailMaterialPointsInfo != null) {
            // A null or empty materialCode is shown as an empty string; setText returns the
            // holder, which the next call reuses.
            BaseViewHolder text = baseViewHolder.setText(ViewIds.item_scan_action_name, TextUtils.isEmpty(integralActivityDetailMaterialPointsInfo.materialCode) ? "" : integralActivityDetailMaterialPointsInfo.materialCode);
            StringBuilder sb = new StringBuilder();
            // points is turned into decimal text, so 150 shows as "150".
            sb.append(integralActivityDetailMaterialPointsInfo.points);
            sb.append("");
            text.setText(ViewIds.item_scan_action_num, sb.toString());
        }
    }
}
