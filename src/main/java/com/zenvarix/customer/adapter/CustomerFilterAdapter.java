/*
 * Sectioned filter list with two selection schemes. Entities of addrType 6, 7 and 8 each allow one
 * choice per type, identified by t.no and toggled on repeat taps. Type 8 uses "0" as "none",
 * whereas types 6 and 7 use null. All other entities are multi-choice, kept in a map keyed by data
 * position. saveFilter takes a snapshot, restoreFilter rolls back to it, and resetFilter clears
 * the live state only.
 */
package com.zenvarix.customer.adapter;

import android.view.View;
import android.widget.TextView;

import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.ui.listeners.MultiClickListener;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.zenvarix.entity.FilterSectionEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomerFilterAdapter extends BaseSectionQuickAdapter {
    /**
     * Copy of selectedItems made by saveFilter, used by restoreFilter.
     */
    private HashMap<Integer, Boolean> selectedSnapshot;
    /**
     * Key is the data position, meaning adapter position minus header count; value true means
     * chosen. Deselecting stores false rather than removing the key.
     */
    private HashMap<Integer, Boolean> selectedItems = new HashMap<>();
    private String selectedType6No = null;
    private String savedType6No = null;
    private String selectedType7No = null;
    private String savedType7No = null;
    /**
     * "0" means no type-8 choice; resetFilter and isFilterEmpty rely on this value.
     */
    private String selectedType8No = "0";
    private String savedType8No = "0";

    public CustomerFilterAdapter(List list) {
        super(LayoutRes.item_filter, LayoutRes.header_item_filter, list);
        this.selectedSnapshot = new HashMap<>();
    }

    /**
     * Toggles a choice. Example: with selectedType6No "A", tapping a type-6 row whose no is "A"
     * sets it to null, and tapping one whose no is "B" replaces it with "B". The whole list is
     * redrawn because the previously chosen row must lose its highlight too.
     */
    public static void onItemClick(CustomerFilterAdapter customerFilterAdapter, FilterSectionEntity filterSectionEntity, View view) {
        int i7 = filterSectionEntity.addrType;
        if (i7 == 6) {
            if (filterSectionEntity.t.no.equals(customerFilterAdapter.selectedType6No)) {
                customerFilterAdapter.selectedType6No = null;
            } else {
                customerFilterAdapter.selectedType6No = filterSectionEntity.t.no;
            }
            customerFilterAdapter.notifyDataSetChanged();
        } else if (i7 == 7) {
            if (filterSectionEntity.t.no.equals(customerFilterAdapter.selectedType7No)) {
                customerFilterAdapter.selectedType7No = null;
            } else {
                customerFilterAdapter.selectedType7No = filterSectionEntity.t.no;
            }
            customerFilterAdapter.notifyDataSetChanged();
        } else if (i7 == 8) {
            if (filterSectionEntity.t.no.equals(customerFilterAdapter.selectedType8No)) {
                customerFilterAdapter.selectedType8No = "0";
            } else {
                customerFilterAdapter.selectedType8No = filterSectionEntity.t.no;
            }
            customerFilterAdapter.notifyDataSetChanged();
        } else {
            // The view's tag is the data position stored in convert. Example: with 1 header and
            // tag 3, row 4 is refreshed.
            int intValue = ((Integer) view.getTag()).intValue();
            if (customerFilterAdapter.selectedItems.get(Integer.valueOf(intValue)) != null && customerFilterAdapter.selectedItems.get(Integer.valueOf(intValue)).booleanValue()) {
                customerFilterAdapter.selectedItems.put(Integer.valueOf(intValue), Boolean.FALSE);
            } else {
                customerFilterAdapter.selectedItems.put(Integer.valueOf(intValue), Boolean.TRUE);
            }
            customerFilterAdapter.notifyItemChanged(customerFilterAdapter.getHeaderLayoutCount() + intValue);
        }
    }

    @Override
    protected final void convert(BaseViewHolder baseViewHolder, Object obj) {
        FilterSectionEntity filterSectionEntity = (FilterSectionEntity) obj;
        TextView textView = (TextView) baseViewHolder.getView(ResourceIds.tv_filter_name);
        textView.setText(filterSectionEntity.t.name);
        // The position is stored without headers so it can index mData and the selection map
        // directly.
        int adapterPosition = baseViewHolder.getAdapterPosition() - getHeaderLayoutCount();
        textView.setTag(Integer.valueOf(adapterPosition));
        // The map decides the state first; for types 6, 7 and 8 the single-choice check below
        // overrides it.
        if (this.selectedItems.get(Integer.valueOf(adapterPosition)) != null && this.selectedItems.get(Integer.valueOf(adapterPosition)).booleanValue()) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
        int i7 = filterSectionEntity.addrType;
        if (i7 == 6) {
            if (filterSectionEntity.t.no.equals(this.selectedType6No)) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        } else if (i7 == 7) {
            if (filterSectionEntity.t.no.equals(this.selectedType7No)) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        } else if (i7 == 8) {
            if (filterSectionEntity.t.no.equals(this.selectedType8No)) {
                textView.setSelected(true);
            } else {
                textView.setSelected(false);
            }
        }
        // A fresh listener is bound each time so it carries this row's entity.
        textView.setOnClickListener(new MultiClickListener(this, filterSectionEntity, 1));
    }

    @Override
    protected final void convertHead(BaseViewHolder baseViewHolder, SectionEntity sectionEntity) {
        baseViewHolder.setText(ResourceIds.tv_header_name, ((FilterSectionEntity) sectionEntity).header);
    }

    /**
     * The snapshot is left untouched, so restoreFilter can still undo a reset.
     */
    public final void resetFilter() {
        this.selectedItems.clear();
        this.selectedType6No = null;
        this.selectedType7No = null;
        this.selectedType8No = "0";
        notifyDataSetChanged();
    }

    public final void saveFilter() {
        this.selectedSnapshot.clear();
        this.selectedSnapshot.putAll(this.selectedItems);
        this.savedType6No = this.selectedType6No;
        this.savedType7No = this.selectedType7No;
        this.savedType8No = this.selectedType8No;
    }

    /**
     * Only true entries are returned, in HashMap iteration order rather than list order; each key
     * is used as an index into mData.
     */
    public final List<FilterSectionEntity> getSelectedEntities() {
        ArrayList arrayList = new ArrayList();
        for (Map.Entry<Integer, Boolean> entry : this.selectedItems.entrySet()) {
            if (entry.getValue().booleanValue()) {
                arrayList.add((FilterSectionEntity) this.mData.get(entry.getKey().intValue()));
            }
        }
        return arrayList;
    }

    /**
     * Collects t.no only from chosen entities of addrType 4 or 5, and returns null, not an empty
     * list, when there are none.
     */
    public final List<String> getSelectedNos() {
        ArrayList arrayList = null;
        for (FilterSectionEntity filterSectionEntity : getSelectedEntities()) {
            int i7 = filterSectionEntity.addrType;
            if (i7 == 5 || i7 == 4) {
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add(filterSectionEntity.t.no);
            }
        }
        return arrayList;
    }

    /**
     * True only when no map entry is true, types 6 and 7 are null and type 8 is "0".
     */
    public final boolean isFilterEmpty() {
        return getSelectedEntities().isEmpty() && this.selectedType6No == null && getSelectedNos() == null && this.selectedType7No == null && this.selectedType8No.equals("0");
    }

    public final void restoreFilter() {
        this.selectedItems.clear();
        this.selectedItems.putAll(this.selectedSnapshot);
        this.selectedType6No = this.savedType6No;
        this.selectedType7No = this.savedType7No;
        this.selectedType8No = this.savedType8No;
        notifyDataSetChanged();
    }

    /**
     * Returns null when no type-7 row is chosen.
     */
    public final String getType7No() {
        return this.selectedType7No;
    }

    public final String getType6No() {
        return this.selectedType6No;
    }

    /**
     * Returns "0" when no type-8 row is chosen.
     */
    public final String getType8No() {
        return this.selectedType8No;
    }
}
