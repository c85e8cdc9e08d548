/*
 * Shows a sectioned filter panel made of headers, two kinds of selectable tag rows (types 1 and 2)
 * and a region row (type 3). Tapping a tag toggles an entry keyed by its data position, both in
 * tagSelection and in the map for that row's type. saveSelection copies the live maps into backups
 * and restoreSelection copies them back, which lets a caller undo unsaved taps. getTypeOneNos and
 * getTypeTwoNos turn the selected positions into the items' no values.
 */
package com.zenvarix.dorlerex.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.dorlerex.bean.DorleRexFilterSectionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import app.clicklistener2.SearchClickDispatcher;


import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

public class DorleRexFilterAdapter extends BaseSectionMultiItemQuickAdapter<DorleRexFilterSectionEntity, BaseViewHolder> {
    /**
     * Types 1 and 2 share the tag layout and differ only in which selection map a tap updates;
     * type 3 uses the list-row layout.
     */
    public DorleRexFilterAdapter(List<DorleRexFilterSectionEntity> data, Runnable dataChangedCallback) {
        super(LayoutRes.item_abroad_filter_header, data);
        addItemType(1, LayoutRes.item_abroad_tag_filter);
        addItemType(2, LayoutRes.item_abroad_tag_filter);
        addItemType(3, LayoutRes.item_abroad_list_filter);
        this.backupTagSelection = new HashMap<>();
        this.tagSelection = new HashMap<>();
        this.backupTypeOneSelection = new HashMap<>();
        this.typeOneSelection = new HashMap<>();
        this.backupTypeTwoSelection = new HashMap<>();
        this.typeTwoSelection = new HashMap<>();
        this.dataChangedCallback = dataChangedCallback;
    }

    /**
     * Each pair holds a live map changed by taps and a backup written by saveSelection; the keys
     * are indexes into getData().
     */
    private HashMap<Integer, Boolean> backupTagSelection;
    private HashMap<Integer, Boolean> tagSelection;

    private HashMap<Integer, Boolean> backupTypeOneSelection;
    private HashMap<Integer, Boolean> typeOneSelection;

    private HashMap<Integer, Boolean> backupTypeTwoSelection;
    private HashMap<Integer, Boolean> typeTwoSelection;

    private Runnable dataChangedCallback;

    /**
     * Runs the stored callback when one was given; a null callback is simply skipped.
     */
    public static void invokeCallback(DorleRexFilterAdapter adapter) {
        Runnable dataChangedCallback = adapter.dataChangedCallback;
        if (dataChangedCallback != null) {
            dataChangedCallback.run();
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, DorleRexFilterSectionEntity item) {
        if (holder.getItemViewType() == 3) {
            ((TextView) holder.getView(ResourceIds.tv_title)).setText(StringResources.crm_region);
            ((TextView) holder.getView(ResourceIds.tv_desc)).setText(item.t.name);
            // Region rows are not toggled here; their clicks go to a SearchClickDispatcher built
            // with this adapter and the value 3.
            holder.getView(ResourceIds.ll_filter_item).setOnClickListener(new SearchClickDispatcher(this, 3));
        } else {
            TextView tag = holder.getView(ResourceIds.tv_tag_name);
            tag.setText(item.t.name);
            // Converts the adapter position to a data position by subtracting header rows, so the
            // map keys index getData() directly. For example, with one header, adapter position 4
            // becomes key 3.
            int curPos = holder.getAdapterPosition() - getHeaderLayoutCount();
            // The click handler reads the position from the view's tag, which is reset on every
            // bind, so a recycled view never acts on an old row.
            tag.setTag(curPos);
            // A missing key counts as unselected, and the null check avoids unboxing a null
            // Boolean.
            if (tagSelection.get(curPos) != null && tagSelection.get(curPos)) {
                tag.setSelected(true);
            } else {
                tag.setSelected(false);
            }
            tag.setOnClickListener(v -> {
                int checkPos = (int) v.getTag();
                // Each tap flips tagSelection and writes the same value into the map for this
                // row's type. Deselected rows stay in the maps as false rather than being removed,
                // and the getters skip false entries.
                if (tagSelection.get(checkPos) != null && tagSelection.get(checkPos)) {
                    tagSelection.put(checkPos, false);
                    if (holder.getItemViewType() == 1) {
                        typeOneSelection.put(checkPos, false);
                    } else {
                        typeTwoSelection.put(checkPos, false);
                    }
                } else {
                    tagSelection.put(checkPos, true);
                    if (holder.getItemViewType() == 1) {
                        typeOneSelection.put(checkPos, true);
                    } else {
                        typeTwoSelection.put(checkPos, true);
                    }
                }
                // Adds the header rows back to get the adapter position that must be re-bound.
                notifyItemChanged(checkPos + getHeaderLayoutCount());
            });

        }
    }

    @Override
    protected void convertHead(BaseViewHolder baseViewHolder, DorleRexFilterSectionEntity item) {
        baseViewHolder.setText(ResourceIds.tv_header_name, item.header);
    }

    /**
     * Empties only the live maps and keeps the backups, so restoreSelection can still bring back
     * the last saved state.
     */
    public void clearSelection() {
        this.tagSelection.clear();
        this.typeOneSelection.clear();
        this.typeTwoSelection.clear();
        notifyDataSetChanged();
    }

    /**
     * Snapshots the live maps into the backups, replacing any earlier snapshot.
     */
    public void saveSelection() {
        backupTagSelection.clear();
        backupTagSelection.putAll(tagSelection);

        backupTypeOneSelection.clear();
        backupTypeOneSelection.putAll(typeOneSelection);

        backupTypeTwoSelection.clear();
        backupTypeTwoSelection.putAll(typeTwoSelection);
    }

    /**
     * Collects the no of each type-2 entry marked true. The list follows HashMap iteration order,
     * not position order.
     */
    public List<String> getTypeTwoNos() {
        List<String> typeTwoNos = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> entry : typeTwoSelection.entrySet()) {
            if (entry.getValue()) {
                typeTwoNos.add(String.valueOf(getData().get(entry.getKey()).t.no));
            }
        }
        return typeTwoNos;
    }
    public List<String> getTypeOneNos() {
        List<String> typeTwoNos = new ArrayList<>();
        for (Map.Entry<Integer, Boolean> entry : typeOneSelection.entrySet()) {
            if (entry.getValue()) {
                typeTwoNos.add(String.valueOf(getData().get(entry.getKey()).t.no));
            }
        }
        return typeTwoNos;
    }

    /**
     * Replaces the live maps with the last snapshot, which is empty if saveSelection was never
     * called, and then re-binds every row.
     */
    public void restoreSelection() {
        this.tagSelection.clear();
        this.tagSelection.putAll(backupTagSelection);

        this.typeOneSelection.clear();
        this.typeOneSelection.putAll(backupTypeOneSelection);

        this.typeTwoSelection.clear();
        this.typeTwoSelection.putAll(backupTypeTwoSelection);
        notifyDataSetChanged();
    }

}
