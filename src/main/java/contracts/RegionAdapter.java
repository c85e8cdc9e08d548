/*
 * Region list with checkboxes and no header. City entries show as non-selectable section rows, and
 * other entries as checkable rows whose state lives in checkedRegions, keyed by item index. A
 * check change goes through RegionCheckedListener to setRegionChecked, which updates the map and
 * notifies the selection listener.
 */
package contracts;

import android.util.SparseArray;
import android.view.View;

import app.res9.ColorRes;
import app.res9.LayoutRes;

import com.zenvarix.customer.ui.contracts.bean.RegionBean;

/**
 * 区域列表适配器
 */
public final class RegionAdapter extends HeaderListAdapter {
  /**
   * Keys are item indexes, not region ids, so entries match rows only while the list order stays
   * the same.
   */
  private SparseArray<RegionBean> checkedRegions = new SparseArray<>();

  public RegionAdapter() {
    super(new HeaderConfig() {
      @Override
      public int getHeaderLayoutId() {
        return LayoutRes.abstract_list_header_view;
      }

      @Override
      public boolean isShowCheckbox() {
        return true;
      }

      @Override
      public void onInit() {
      }

      @Override
      public boolean isShowHeader() {
        return false;
      }
    });
  }

  @Override
  protected final void bindContent(ItemViewHolder holder, Object object, int i) {
    RegionBean regionBean = (RegionBean) object;
    if (regionBean.isCity()) {
      // City rows hide the checkbox and drop any row click listener left from when the holder
      // showed a checkable row.
      holder.checkBox.setVisibility(View.GONE);
      holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(ColorRes.C6));
      holder.itemView.setOnClickListener(null);
    } else {
      // The listener is attached before setChecked below. If the recycled box's state differs from
      // the stored one, that call fires the new listener for this index and the selection listener
      // runs too.
      holder.checkBox.setOnCheckedChangeListener(new RegionCheckedListener(this, i, regionBean));
      holder.itemView.setOnClickListener(new CheckToggleClickListener(holder));
      boolean checked = checkedRegions != null && checkedRegions.get(i) != null;
      holder.checkBox.setChecked(checked);
      holder.itemView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(ColorRes.C11));
    }
    // Hides the icon on every row, overriding the visibility the base class just set.
    holder.iconView.setVisibility(View.GONE);
    holder.titleView.setText(regionBean.region_name);
  }

  /**
   * Putting an index already present replaces its region, and removing an absent index is skipped.
   * The selection listener is notified with the region in every case.
   */
  public static void setRegionChecked(RegionAdapter adapter, int index, RegionBean region, boolean checked) {
    if (checked) {
      //区  插入
      adapter.checkedRegions.put(index, region);
    } else {
      //区 删除
      if (adapter.checkedRegions.get(index) != null) {
        adapter.checkedRegions.remove(index);
      }
    }
    SelectionListener<RegionBean> listener = adapter.selectionListener;
    if (listener != null) {
      listener.onSelectionChanged(region);
    }
  }

  /**
   * Returns the adapter's own map, so changes made through it affect later binds.
   */
  public final SparseArray<RegionBean> getCheckedRegions() {
    return checkedRegions;
  }

  public final int getCheckedCount() {
    return checkedRegions.size();
  }
}
