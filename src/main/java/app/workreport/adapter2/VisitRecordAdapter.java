package app.workreport.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res5.AppResources;

import com.zenvarix.app.workreport.model.VisitRecordModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A visit's change log: per record who changed it, when, and what; the last row has no divider.
 * It uses the task log's row layout.
 */
public final class VisitRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<VisitRecordModel> records = new ArrayList<>();

    public VisitRecordAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /** Replaces the rows shown. */
    public final void setRecords(List<VisitRecordModel> list) {
        records.clear();
        records.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(inflater.inflate(AppResources.LayoutRes.task_note_item, parent, false)) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VisitRecordModel record = records.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(AppResources.ViewIds.item_name)).setText(record.operator);
        ((TextView) item.findViewById(AppResources.ViewIds.item_time)).setText(record.timeDesc);
        ((TextView) item.findViewById(AppResources.ViewIds.item_content)).setText(record.content);
        item.findViewById(AppResources.ViewIds.item_line).setVisibility(position == records.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public final int getItemCount() {
        return records.size();
    }
}
