/*
 * Feeds a SwipeListView with three kinds of row taken from ItemBase.kind: goods, deletable serial
 * numbers and separators. getViewTypeCount and getItemViewType make the list recycle each kind
 * apart, so getView can cast a reused view's tag to the holder for its kind. Goods and serial rows
 * go through SwipeListView.recycle before binding. Serial rows report deletions through
 * ActionListener, either by position from the delete icon or by the delete button, whose tag holds
 * the position. The parent must be a SwipeListView, and a listener must be set before a delete is
 * tapped.
 */
package app.customer.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvarix.model.DetailItem;
import com.zenvarix.model.ItemBase;
import com.zenvarix.model.LabelItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nineoldandroid.animal.swipelistview.SwipeListView;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

import java.util.List;

public final class SwipeStoreAdapter extends BaseAdapter implements View.OnClickListener {
    /**
     * setItems only swaps this reference; nothing here tells the list to redraw.
     */
    private List<ItemBase> items;
    private Context context;
    private ActionListener listener;

    /**
     * Delete callbacks for serial rows: removeAt gets the row position, and onDeleteItem gets the
     * clicked view.
     */
    public interface ActionListener {
        void removeAt(int position);

        void onDeleteItem(View v);
    }

    public SwipeStoreAdapter(Context context, List<ItemBase> items) {
        this.context = context;
        this.items = items;
    }

    public void setItems(List<ItemBase> items) {
        this.items = items;
    }

    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ItemBase getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Covers kinds 0, 1 and 2; the list expects every getItemViewType value to be below this
        // count.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).kind;
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows whose enabled flag is false are not clickable in the list.
        return getItem(position).enabled;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemBase item = getItem(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // 0：商品，1：可删除的序列号，2：分隔行
        switch (item.kind) {
            case 1: {
                SnHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(LayoutRes.item_deletesn, parent, false);
                    holder = new SnHolder();
                    holder.sn = convertView.findViewById(ResourceIds.tv_sn);
                    holder.deleteIcon = convertView.findViewById(ResourceIds.iv_del);
                    holder.deleteButton = convertView.findViewById(ResourceIds.btn_delete);
                    convertView.setTag(holder);
                } else {
                    holder = (SnHolder) convertView.getTag();
                }
                // Before the row is rebound, the reused view and its new position are given to
                // SwipeListView.recycle; a parent of another type fails this cast.
                SwipeListView swipeListView = (SwipeListView) parent;
                swipeListView.recycle(convertView, position);
                // Kind 1 items must be LabelItem; their value is the serial shown.
                LabelItem labelItem = (LabelItem) item;
                holder.sn.setText(labelItem.getValue());
                // Listeners are made on each bind and capture the final position, so the icon
                // removes the row it now shows.
                holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.removeAt(position);
                    }
                });
                // The position is also stored as the button's tag, so onDeleteItem can tell the
                // row from the view alone.
                holder.deleteButton.setTag(position);
                holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onDeleteItem(v);
                    }
                });
                break;
            }

            case 2:
                // Separator rows bind no data; the empty holder only fills the view's tag.
                SeparatorHolder holder;
                if (convertView == null) {
                    convertView = inflater.inflate(LayoutRes.item_editorder_sperate, parent, false);
                    holder = new SeparatorHolder();
                    convertView.setTag(holder);
                } else {
                    holder = (SeparatorHolder) convertView.getTag();
                }
                break;

            case 0:
                StoreHolder storeHolder;
                if (convertView == null) {
                    convertView = inflater.inflate(LayoutRes.storelist_item, parent, false);
                    storeHolder = new StoreHolder();
                    storeHolder.image = convertView.findViewById(ResourceIds.img_good);
                    storeHolder.name = convertView.findViewById(ResourceIds.tv_goodname);
                    storeHolder.count = convertView.findViewById(ResourceIds.tv_goodnumb);
                    convertView.setTag(storeHolder);
                } else {
                    storeHolder = (StoreHolder) convertView.getTag();
                }
                SwipeListView sl = (SwipeListView) parent;
                sl.recycle(convertView, position);
                // Kind 0 items must be DetailItem: getTitle gives the image URI, getSummary the
                // name, and getLevel the count with a unit suffix, so level 3 shows "3件".
                DetailItem detailItem = (DetailItem) item;
                storeHolder.image.setImageURI(detailItem.getTitle());
                storeHolder.name.setText(detailItem.getSummary());
                storeHolder.count.setText(detailItem.getLevel() + "件");
                break;

            // Any other kind binds nothing and returns convertView as passed in.
            default:
                break;
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        listener.onDeleteItem(v);
    }

    static final class StoreHolder {
        SimpleDraweeView image;
        TextView name;
        TextView count;
    }

    static final class SnHolder {
        TextView sn;
        ImageView deleteIcon;
        Button deleteButton;
    }

    static final class SeparatorHolder {
    }
}
