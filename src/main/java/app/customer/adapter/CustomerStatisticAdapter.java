/*
 * Shows a list of statistics, with each row setting a title and a value text from one bean in the
 * list. There is one layout and one holder type, and the data list is used exactly as passed in.
 */
package app.customer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.customer.bean.crm.CustomerStatisticBean;

import java.util.List;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

/**
 * 统计
 */
public final class CustomerStatisticAdapter extends RecyclerView.Adapter {
    /**
     * The list reference is kept as given. Later changes to it show only after the adapter is
     * notified.
     */
    private List<CustomerStatisticBean> stats;

    public CustomerStatisticAdapter(List<CustomerStatisticBean> stats) {
        this.stats = stats;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contextView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.item_customer_statistic, parent, false);
        return new StatisticHolder(contextView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StatisticHolder statisticHolder = (StatisticHolder) holder;
        // The title and value are set as given, with no null handling here.
        statisticHolder.titleView.setText(stats.get(position).title);
        statisticHolder.valueView.setText(stats.get(position).value);
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows.
        return stats == null ? 0 : stats.size();
    }

    /**
     * Looks up the title and value text views once, so binding does not repeat findViewById.
     */
    final static class StatisticHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView valueView;

        public StatisticHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ResourceIds.tv_title);
            valueView = itemView.findViewById(ResourceIds.tv_value);
        }
    }
}
