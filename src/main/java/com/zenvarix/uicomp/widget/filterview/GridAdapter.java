/*
 * Shows a block's options as a grid of toggleable cells. Selection is kept in two maps keyed by
 * adapter position: selectedState for what is on screen, and savedState for the last saved state.
 * Tapping a cell flips its entry in selectedState. saveSelection copies selectedState into
 * savedState, and restoreSelection copies it back. FilterPopupView restores before each opening,
 * so toggles that were never saved are dropped.
 */
package com.zenvarix.uicomp.widget.filterview;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import app.resource5.LayoutRes;
import app.resource5.ResourceIds;

import java.util.List;
import java.util.TreeMap;

public class GridAdapter extends BaseQuickAdapter {

    private final TreeMap<Integer, Boolean> savedState = new TreeMap<>();
    private final TreeMap<Integer, Boolean> selectedState = new TreeMap<>();
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position comes from the tag set in convert. An absent entry counts as
            // unselected, so the first tap on a cell selects it.
            final int pos = (int) v.getTag();
            if (selectedState.get(pos) != null && selectedState.get(pos)) {
                selectedState.put(pos, false);
            } else {
                selectedState.put(pos, true);
            }
            notifyItemChanged(pos);

        }
    };

    public GridAdapter(List data) {
        super(LayoutRes.item_grid_filter, data);
    }

    @Override
    protected final void convert(BaseViewHolder helper, Object obj) {
        FilterItem item = (FilterItem) obj;
        TextView tv = helper.getView(ResourceIds.tv_filter_name);
        tv.setText(item.getText());
        // The tag is reset on every bind because a recycled view can show a different position.
        tv.setTag(helper.getAdapterPosition());
        tv.setOnClickListener(clickListener);
        if (selectedState.get(helper.getAdapterPosition()) != null && selectedState.get(helper.getAdapterPosition())) {
            tv.setSelected(true);
        } else {
            tv.setSelected(false);
        }
    }

    public final void clearSelection() {
        selectedState.clear();
        notifyDataSetChanged();
    }

    public final void saveSelection() {
        savedState.clear();
        savedState.putAll(selectedState);
    }

    public final void restoreSelection() {
        selectedState.clear();
        selectedState.putAll(savedState);
        notifyDataSetChanged();
    }

    /**
     * Returns the live map, not a copy, so changes made through it alter what restoreSelection
     * restores.
     */
    public final TreeMap<Integer, Boolean> getSavedSelection() {
        return savedState;
    }


}
