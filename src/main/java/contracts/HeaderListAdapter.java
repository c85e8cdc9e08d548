/*
 * Base list adapter with an optional header at position 0 followed by data items. Every item uses
 * a shared row layout with a checkbox, title, value and icon. A HeaderConfig given to the
 * constructor fixes the header layout and whether the header and checkboxes appear. Subclasses
 * fill each row in bindContent, which receives the item index with the header offset already
 * removed. Tap and selection listeners are only stored here, for subclasses to fire.
 */
package contracts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

import java.util.ArrayList;
import java.util.List;

public abstract class HeaderListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  protected ItemTapListener<T> itemClickListener;
  /**
   * Fixed view-type codes; onCreateViewHolder gives any value other than headerViewType an item
   * holder.
   */
  private int headerViewType = 0x11;
  private int itemViewType = 0x12;
  protected boolean showCheckbox;
  protected boolean showIcon;
  protected boolean hasHeader;
  private int headerLayoutId;
  /**
   * Null until the first addData; getItemCount counts it as empty.
   */
  private ArrayList items;
  protected SelectionListener<T> selectionListener;

  public HeaderListAdapter(HeaderConfig config) {
    showCheckbox = config.isShowCheckbox();
    // The config is queried in this order: checkbox flag, onInit, header flag, then header layout
    // id.
    config.onInit();
    // The icon starts visible for every row; this adapter has no setter for it, so only subclasses
    // can change the flag.
    showIcon = true;
    hasHeader = config.isShowHeader();
    headerLayoutId = config.getHeaderLayoutId();
  }

  public final void addData(List<T> list) {
    if (items == null) {
      items = new ArrayList();
    }
    items.addAll(list);
    notifyDataSetChanged();
  }

  public final int getItemCount() {
    // With the header on, 5 items give 6 positions and no items give 1, the header alone.
    return (hasHeader ? 1 : 0) + (items == null ? 0 : items.size());
  }

  public final int getItemViewType(int index) {
    return (hasHeader && index == 0) ? headerViewType : itemViewType;
  }

  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ItemViewHolder holderCasted;
    T item;

    // Header holders get no binding; their content comes only from the inflated header layout.
    if (holder instanceof ItemViewHolder) {
      holderCasted = (ItemViewHolder) holder;
      View checkbox = holderCasted.checkBox;
      int visibility = View.VISIBLE;
      // Both are set on every bind because holders are reused.
      int checkboxVisibility = showCheckbox ? View.VISIBLE : View.GONE;
      checkbox.setVisibility(checkboxVisibility);
      View iconView = holderCasted.iconView;
      if (!showIcon) {
        visibility = View.GONE;
      }
      iconView.setVisibility(visibility);
      // With a header, position 3 maps to items index 2. bindContent receives this item index, not
      // the adapter position.
      int index = position;
      if (hasHeader) {
        index -= 1;
      }
      item = (T) items.get(index);
      bindContent(holderCasted, item, index);
    }
  }

  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == this.headerViewType) {
      // Reached only when hasHeader is set, because getItemViewType returns the header type only
      // in that case.
      return new HeaderViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(headerLayoutId, parent, false));
    } else {
      return new ItemViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(LayoutRes.abstract_list_item, parent, false));
    }
  }

  protected abstract void bindContent(ItemViewHolder holder, T item, int position);

  public final void setSelectionListener(SelectionListener<T> listener) {
    selectionListener = listener;
  }

  public final void setItemClickListener(ItemTapListener<T> listener) {
    itemClickListener = listener;
  }

  public interface HeaderConfig {
    int getHeaderLayoutId();

    boolean isShowCheckbox();

    void onInit();

    boolean isShowHeader();
  }

  public interface ItemTapListener<T> {
    void onItemTap(T item);
  }

  public interface SelectionListener<T> {
    /**
     * Takes Object rather than T, so implementations receive whatever the subclass passes.
     */
    void onSelectionChanged(Object t);
  }

  static final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View view) {
      super(view);
    }
  }

  static final class ItemViewHolder extends RecyclerView.ViewHolder {
    CheckBox checkBox;
    TextView titleView;
    TextView valueView;
    ImageView iconView;

    public ItemViewHolder(View view) {
      super(view);
      checkBox = view.findViewById(ResourceIds.checkbox);
      titleView = view.findViewById(ResourceIds.tv_title);
      valueView = view.findViewById(ResourceIds.tv_value);
      iconView = view.findViewById(ResourceIds.icon_right);
    }
  }
}
