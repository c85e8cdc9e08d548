/*
 * Flattens dated history groups into one list of store records for a quick adapter, and serves as
 * a sticky-header adapter whose headers show each group's date and piece count. setHistoryData
 * must run before binding: it stores historyList and stamps every record with its group index,
 * array_id. getArrayId returns that index for a row, and bindChildHolder uses it to fetch the
 * group the header describes.
 */
package com.zenvarix.customer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sticky.StickyHeaderAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.model.StoreRecord;
import com.zenvarix.model.StoreRecordHistory;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

public class SelrevelRecordAdapter extends BaseQuickAdapter<StoreRecord, BaseViewHolder> implements StickyHeaderAdapter<SelrevelRecordAdapter.DateTotalHolder>{

    /**
     * The same instance is cleared, refilled and passed to setNewData on every setHistoryData
     * call.
     */
    private ArrayList<StoreRecord> recordList = new ArrayList<>();
    /**
     * Null until setHistoryData runs, so binding a header before that throws.
     */
    private ArrayList<StoreRecordHistory> historyList;

    public SelrevelRecordAdapter() {
        super(LayoutRes.selrevel_history_child);
    }

    /**
     * The cast relies on createGroupHolder having made the holder. Row 3, whose record came from
     * group 1, shows group 1's create_time and its num formatted as pieces.
     */
    @Override
    public final void bindChildHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DateTotalHolder holder = (DateTotalHolder) viewHolder;
        holder.dateView.setText(historyList.get((int) getArrayId(position)).create_time);
        holder.totalView.setText(mContext.getResources().getString(StringResources.str_sub_product_list_pieces,historyList.get((int) getArrayId(position)).num));
    }

    @Override
    protected final void convert(BaseViewHolder helper, StoreRecord item) {
        StoreRecord record = item;
        helper.setText(ResourceIds.tv_goodname, record.good_name);
        helper.setText(ResourceIds.tv_goodnumb, mContext.getResources().getString(StringResources.str_sub_product_list_pieces, record.good_num));
        SimpleDraweeView goodImg = helper.getView(ResourceIds.img_good);
        goodImg.setImageURI(record.good_url);
    }

    @Override
    public final RecyclerView.ViewHolder createGroupHolder(ViewGroup parent) {
        View dateLayout = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.record_history_group, parent, false);
        return new DateTotalHolder(dateLayout);
    }

    /**
     * Records are changed in place, each copying its group's create_time, num and index. With
     * groups of 2 and 3 records, rows 0-1 get array_id 0 and rows 2-4 get array_id 1.
     */
    public final void setHistoryData(ArrayList<StoreRecordHistory> list){
        this.historyList =list;
        recordList.clear();
        for (int i=0;i<historyList.size();i++){
            for (StoreRecord record:historyList.get(i).record_list){
                record.create_time=historyList.get(i).create_time;
                record.num=historyList.get(i).num;
                record.array_id=i;
                recordList.add(record);
            }
        }
        setNewData(recordList);
    }

    static final class DateTotalHolder extends RecyclerView.ViewHolder {
        TextView dateView;
        TextView totalView;

        public DateTotalHolder(View itemView) {
            super(itemView);
            dateView = itemView.findViewById(ResourceIds.tv_date);
            totalView = itemView.findViewById(ResourceIds.tv_total);
        }

    }

    @Override
    public final long getArrayId(int position) {
        return recordList.get(position).array_id;
    }
}
