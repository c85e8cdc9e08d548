/*
 * Binds enterprise customers into a RecyclerView. onBindViewHolder writes the row position into
 * the content view's tag. The click handler that each holder attaches once in its constructor
 * reads that tag back and passes it to the ItemClickListener given through setListener. Manager
 * and seller names are cut to three characters, the seller fields show only when the session's
 * shop type is 1, and the last row hides its divider margin.
 */
package app.workreport.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res5.AppResources.LayoutRes;
import app.res5.AppResources.ViewIds;

import com.zenvarix.app.workreport.model.EnterpriseCustomerInfo;
import com.zenvarix.basic.SessionManager;

import java.util.List;

public final class EnterpriseCustomerAdapter extends RecyclerView.Adapter {
    private List<EnterpriseCustomerInfo> enterprises;
    /**
     * May stay null; clicks are then ignored.
     */
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public EnterpriseCustomerAdapter(List<EnterpriseCustomerInfo> list) {
        this.enterprises = list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EnterpriseViewHolder holder = (EnterpriseViewHolder) viewHolder;
        // Rewritten on every bind because holders are reused for other positions and the click
        // handler reads the position from here.
        holder.content.setTag(position);
        EnterpriseCustomerInfo enterprise = enterprises.get(position);
        // A null manager name falls back to the placeholder text; anything longer than three
        // characters is cut, so "ABCDEF" becomes "ABC..." while "ABC" stays whole.
        String adminName = enterprise.managerName == null?"暂无":enterprise.managerName;
        if(adminName.length() > 3) {
            adminName = adminName.substring(0, 3) + "...";
        }

        holder.enterpriseName.setText(enterprise.enterpriseName);
        // Shows the first character of the enterprise name; an empty name throws
        // StringIndexOutOfBoundsException and a null one NullPointerException.
        holder.enterpriseIntro.setText(enterprise.enterpriseName.substring(0, 1));
        holder.adminName.setText(adminName);
        // Shop type is read from the session on each bind; both branches set the sale views'
        // visibility because a recycled holder may carry the other state.
        if(SessionManager.getInstance().getInitInfo().shopType == 1) {
            holder.saleLabel.setVisibility(View.VISIBLE);
            holder.saleName.setVisibility(View.VISIBLE);
            String str = enterprise.seller == null?"暂无":enterprise.seller;
            if(str.length() > 3) {
                str = str.substring(0, 3) + "...";
            }

            holder.saleName.setText(str);
        }
        else {
            holder.saleLabel.setVisibility(View.GONE);
            holder.saleName.setVisibility(View.GONE);
        }

        // Only the last row drops the divider margin; every other row turns it back on, again
        // because holders are recycled.
        if(position == this.getItemCount() - 1) {
            holder.lineMargin.setVisibility(View.GONE);
        }
        else {
            holder.lineMargin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row root's layout attributes from XML are not applied
        // against the RecyclerView.
        return new EnterpriseViewHolder(View.inflate(parent.getContext(), LayoutRes.enterprise_customer_list_content_item, null));
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.enterprises == null ? 0 : this.enterprises.size();
    }

    final class EnterpriseViewHolder extends RecyclerView.ViewHolder {
        public TextView enterpriseIntro;
        public TextView enterpriseName;
        public TextView adminName;
        public TextView saleName;
        public TextView saleLabel;
        private View lineMargin;
        private RelativeLayout content;

        public EnterpriseViewHolder(View itemView) {
            super(itemView);
            this.enterpriseIntro = itemView.findViewById(ViewIds.item_enterprise_name_intro);
            this.enterpriseName = itemView.findViewById(ViewIds.item_enterprise_name);
            this.adminName = itemView.findViewById(ViewIds.item_admin_name);
            this.saleName = itemView.findViewById(ViewIds.item_associate_sale_name);
            this.saleLabel = itemView.findViewById(ViewIds.item_associate_sale);
            this.lineMargin = itemView.findViewById(ViewIds.item_line_left_margin);
            this.content = itemView.findViewById(ViewIds.item_content);
            // Set once per holder, not per bind, so the position has to come from the tag rather
            // than from a captured variable.
            this.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(EnterpriseCustomerAdapter.this.listener != null) {
                        EnterpriseCustomerAdapter.this.listener.onItemClick(((Integer) v.getTag()).intValue());
                    }
                }
            });
        }
    }

}
