/*
 * Lists store records in a SwipeListView, last-added record first, with an image, name, piece
 * count and delete button per row. Delete clicks go to this adapter's onClick, which hands the
 * button view to the DeleteListener. The button's tag holds the real index into records, so the
 * listener can tell which record was chosen. The parent given to getView must be a SwipeListView,
 * since it is cast to one.
 */
package app.customer.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

import com.zenvarix.model.StoreRecord;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nineoldandroid.animal.swipelistview.SwipeListView;

import java.util.List;

public final class StoreListAdapter extends BaseAdapter implements View.OnClickListener {
    private List<StoreRecord> records;
    private Context context;

    private DeleteListener deleteListener;

    public StoreListAdapter(Context context, List<StoreRecord> records) {
        this.context = context;
        this.records = records;
    }


    @Override
    public int getCount() {
        return this.records.size();
    }

    @Override
    public Object getItem(int position) {
        // Display position is mirrored onto the list: with 5 records, position 0 returns
        // records.get(4).
        return records.get(records.size() - position - 1);
    }

    @Override
    public long getItemId(int position) {
        // The id is the display position, not the real index into records.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StoreRecord record = records.get(records.size() - position - 1);
        StoreHolder storeHolder;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(LayoutRes.storelist_item, parent, false);
            storeHolder = new StoreHolder();
            storeHolder.goodImage = convertView
                    .findViewById(ResourceIds.img_good);
            storeHolder.goodName = convertView
                    .findViewById(ResourceIds.tv_goodname);
            storeHolder.goodCount = convertView
                    .findViewById(ResourceIds.tv_goodnumb);
            storeHolder.deleteButton = convertView
                    .findViewById(ResourceIds.btn_delete);
            convertView.setTag(storeHolder);
        } else {
            storeHolder = (StoreHolder) convertView.getTag();
        }
        // The reused row and its display position are handed to the SwipeListView before the row
        // is rebound.
        SwipeListView parentView = (SwipeListView) parent;
        parentView.recycle(convertView, position);

        storeHolder.goodImage.setImageURI(record.good_url);
        storeHolder.goodName.setText(record.good_name);
        storeHolder.goodCount.setText(record.good_num + "件");
        // The tag is the real index: with 5 records, row 0 gets tag 4, which matches the record
        // shown in that row.
        storeHolder.deleteButton.setTag(records.size() - position - 1);
        storeHolder.deleteButton.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // A DeleteListener must be set before any delete button is clicked; the view passed on
        // carries the record index as its tag.
        deleteListener.onDeleteItem(v);
    }

    public void setOnDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public interface DeleteListener {
        void onDeleteItem(View view);
    }

    static final class StoreHolder {
        SimpleDraweeView goodImage;
        TextView goodName;
        TextView goodCount;
        Button deleteButton;

        StoreHolder() {
        }
    }
}
