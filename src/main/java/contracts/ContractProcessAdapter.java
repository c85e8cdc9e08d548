/*
 * Generic RecyclerView adapter base for contract process rows. It owns an item list that grows
 * through addData and empties through clearData, and it inflates the same row layout for every
 * position. Subclasses bind each row in bindItem. After that, a row click listener is set that
 * reports the row's item to an optional ItemClickListener.
 */
package contracts;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

import com.zenvarix.uicomp.widget.CharacterImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class ContractProcessAdapter<T> extends RecyclerView.Adapter {
  /**
   * Created on the first addData and null until then; getItemCount treats null as empty.
   */
  private ArrayList items;
  private ItemClickListener<T> itemClickListener;

  /**
   * Does nothing without a listener. Otherwise index must be inside the list.
   */
  public static void notifyItemClicked(ContractProcessAdapter adapter, int index) {
    ItemClickListener listener = adapter.itemClickListener;
    if (listener != null) {
      listener.onItemClick2(adapter.items.get(index));
    }
  }

  /**
   * Appends rather than replaces: two calls with 10 items each leave 20. Every visible row is then
   * rebound.
   */
  public final void addData(List<T> list) {
    if (items == null) {
      items = new ArrayList();
    }
    items.addAll(list);
    notifyDataSetChanged();
  }

  /**
   * Empties the list in place. It does nothing, not even a notify, if addData was never called.
   */
  public final void clearData() {
    if (items != null) {
      items.clear();
      notifyDataSetChanged();
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ProcessViewHolder holderCasted = (ProcessViewHolder) holder;
    bindItem(holderCasted, position);
    // Set again on every bind, so a recycled row reports the position it was last bound to.
    holderCasted.itemView.setOnClickListener(v -> notifyItemClicked(this, position));
  }

  protected abstract void bindItem(ProcessViewHolder holder, int position);

  public final void setItemClickListener(ItemClickListener<T> listener) {
    itemClickListener = listener;
  }

  /**
   * Unchecked cast of the stored element. Fails if called before any addData, when the list is
   * still null.
   */
  public final T getItem(int index) {
    return (T) items.get(index);
  }

  @Override
  public final int getItemCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ProcessViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(LayoutRes.contract_process_item, parent, false));
  }

  public static final class ProcessViewHolder extends RecyclerView.ViewHolder {
    TextView nameView;
    TextView statusView;
    // The badge's layout colours, which a row without a style goes back to.
    ColorStateList statusDefaultColors;
    /**
     * Null when the badge has no background. A new drawable is built from it on each restore, so
     * restored rows do not share one instance.
     */
    Drawable.ConstantState statusDefaultBackground;
    CharacterImageView iconView;
    TextView titleView;
    LinearLayout containerLayout;

    public ProcessViewHolder(View view) {
      super(view);
      titleView = view.findViewById(ResourceIds.tv_contract_title);
      statusView = view.findViewById(ResourceIds.tv_status);
      statusDefaultColors = statusView.getTextColors();
      statusDefaultBackground = statusView.getBackground() == null ? null
          : statusView.getBackground().getConstantState();
      iconView = view.findViewById(ResourceIds.img_icon);
      nameView = view.findViewById(ResourceIds.tv_contract_name);
      containerLayout = view.findViewById(ResourceIds.container);
    }
  }

  /**
   * Receives the bound item of the clicked row, not its position.
   */
  public interface ItemClickListener<T> {
    void onItemClick2(T object);
  }
}
