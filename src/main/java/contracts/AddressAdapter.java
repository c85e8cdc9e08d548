package contracts;

import android.view.View;

import app.res9.LayoutRes;

import com.zenvarix.common.Address.AddressInfo;

/**
 * 授权区域列表适配器: one row per top-level area, with the arrow to its sub-regions; tapping a row
 * hands the area to the item tap listener.
 */
public final class AddressAdapter extends HeaderListAdapter<AddressInfo> {

  public AddressAdapter() {
    super(new HeaderConfig() {
      @Override
      public int getHeaderLayoutId() {
        return LayoutRes.abstract_list_header_view;
      }

      @Override
      public boolean isShowCheckbox() {
        return false;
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
  protected final void bindContent(ItemViewHolder holder, final AddressInfo item, int position) {
    holder.titleView.setText(item.region_name);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (itemClickListener != null) {
          itemClickListener.onItemTap(item);
        }
      }
    });
  }
}
