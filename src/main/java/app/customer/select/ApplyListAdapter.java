/*
 * Renders a flat list of apply records in a RecyclerView. An entry with a non-empty header becomes
 * a section title row, and every other entry becomes a content row with contact name, shop, avatar
 * and a colored status. getItemViewType picks the row kind, and onCreateViewHolder inflates the
 * matching layout and caches the Context. onBindViewHolder fills the row and routes clicks on
 * content rows through dispatchClick to the listener given by setListener.
 */
package app.customer.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvarix.customer.bean.CustomerApplyBean;
import com.facebook.drawee.view.SimpleDraweeView;

import app.click.OnItemClickListener;
import app.core.CommonUtils;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import java.util.List;

public final class ApplyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CustomerApplyBean.ListBean> items;
    private Context context;
    private OnItemClickListener listener;

    public ApplyListAdapter(List<CustomerApplyBean.ListBean> list) {
        items = list;
    }

    /**
     * Does nothing until setListener has supplied a listener, so clicks before that are dropped.
     */
    public static void dispatchClick(ApplyListAdapter adapter, int position, View view) {
        if (null != adapter.listener) adapter.listener.onItemClick(view, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ApplyViewHolder) {
            CustomerApplyBean.ListBean bean = items.get(position);
            ApplyViewHolder holder = (ApplyViewHolder) viewHolder;
            holder.nameView.setText(bean.contact_name);
            holder.companyView.setText(bean.shop_name);
            holder.avatarView.setImageURI(CommonUtils.getPersonAvatarUrl(bean.user_name, false));
            // Maps is_apply to a status label: "1" is verify in C7 color, and "2" refused, "3"
            // accepted and "0" canceled are shown in gray. Any other value, including null, leaves
            // the text and color that a recycled row already had.
            if ("1".equals(bean.is_apply)) {
                // Uses the Context cached by onCreateViewHolder, which runs for a holder before
                // that holder is bound.
                holder.statusView.setTextColor(context.getResources().getColor(ColorRes.C7));
                holder.statusView.setText(StringResources.str_verify);
            } else if ("2".equals(bean.is_apply)) {
                holder.statusView.setTextColor(context.getResources().getColor(ColorRes.C_999999));
                holder.statusView.setText(StringResources.str_refused);
            } else if ("3".equals(bean.is_apply)) {
                holder.statusView.setTextColor(context.getResources().getColor(ColorRes.C_999999));
                holder.statusView.setText(StringResources.str_accepted);
            } else if ("0".equals(bean.is_apply)) {
                holder.statusView.setTextColor(context.getResources().getColor(ColorRes.C_999999));
                holder.statusView.setText(StringResources.str_canceled);
            }

            // Passes the position from this bind, so a click reports that index until the row is
            // bound again.
            viewHolder.itemView.setOnClickListener(v -> dispatchClick(this, position, v));
        } else if (viewHolder instanceof ApplyHeaderViewHolder) {
            ApplyHeaderViewHolder headerViewHolder = (ApplyHeaderViewHolder) viewHolder;
            // Header rows show only the header string and get no click listener.
            headerViewHolder.headerView.setText(items.get(position).header);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // View type 1 means a header row, as set by getItemViewType; every other type gets a
        // content row.
        if (1 == viewType) {
            return new ApplyHeaderViewHolder(LayoutInflater.from(context).inflate(LayoutRes.item_common_header, parent, false));
        } else {
            return new ApplyViewHolder(LayoutInflater.from(context).inflate(LayoutRes.item_customer_apply_content, parent, false));
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return null == items ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty or null header gives type 2 (content); anything else gives type 1 (header). For
        // example, header "A" gives 1.
        return TextUtils.isEmpty(items.get(position).header) ? 2 : 1;
    }

    final class ApplyHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView headerView;

        public ApplyHeaderViewHolder(View itemView) {
            super(itemView);
            headerView = itemView.findViewById(ResourceIds.tv_header);
        }
    }

    final class ApplyViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatarView;
        TextView nameView;
        TextView statusView;
        TextView companyView;

        public ApplyViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(ResourceIds.sdv_head);
            nameView = itemView.findViewById(ResourceIds.tv_name);
            statusView = itemView.findViewById(ResourceIds.tv_status);
            companyView = itemView.findViewById(ResourceIds.tv_company);
        }
    }
}
