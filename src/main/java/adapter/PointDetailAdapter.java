package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.zenvarix.app.integral.model.PointBean;

import java.util.List;

/**
 * The points records grouped by month: a month header (type 1), a record with its title, time
 * and points (any other type), and the end-of-list footer (type 3).
 */
public class PointDetailAdapter extends RecyclerView.Adapter<PointDetailAdapter.ViewHolder> {

    private static final int TYPE_MONTH = 1;
    private static final int TYPE_END = 3;

    private final List<PointBean> data;

    public PointDetailAdapter(List<PointBean> data) {
        this.data = data;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).type;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_point_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PointBean bean = data.get(position);
        boolean record = bean.type != TYPE_MONTH && bean.type != TYPE_END;
        holder.titleText.setText(bean.type == TYPE_MONTH ? bean.month
                : bean.type == TYPE_END ? holder.itemView.getContext().getString(R.string.a08_no_more) : bean.title);
        holder.timeText.setVisibility(record ? View.VISIBLE : View.GONE);
        holder.pointText.setVisibility(record ? View.VISIBLE : View.GONE);
        holder.timeText.setText(bean.createdAt);
        holder.pointText.setText(bean.creditsPoint);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final TextView timeText;
        final TextView pointText;

        ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            timeText = itemView.findViewById(R.id.tv_time);
            pointText = itemView.findViewById(R.id.tv_point);
        }
    }
}
