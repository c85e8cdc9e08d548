/*
 * Binds customers into an indexable list; the base class groups entries under index titles and
 * asks this adapter for title rows and content rows. A content row shows the title and contact
 * name, a marker when info is incomplete, an optional bp line and up to two tags for retailers. It
 * then hides the contract line and calls bindExtraInfo so subclasses can reveal it. The
 * highlightIncomplete flag, fixed at construction, recolors incomplete customers and suppresses
 * the bp line.
 */
package app.customer.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydetro.customer.model.CustomerBean;
import com.zenvarix.uicomp.widget.CharacterImageView;

import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

public class CustomerListAdapter extends me.yokeyword.indexablerv.IndexableAdapter<CustomerBean> {

    /**
     * False when the no-argument constructor is used; it is set only through the boolean
     * constructor.
     */
    private boolean highlightIncomplete;

    @Override
    public final void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String index) {
        ((IndexViewHolder) holder).indexView.setText(index);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new CustomerViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_customer_content_crm, parent, false));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new IndexViewHolder(LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_common_index, parent, false));
    }

    public CustomerListAdapter() {
        super();
    }

    public CustomerListAdapter(boolean highlightIncomplete) {
        super();
        this.highlightIncomplete = highlightIncomplete;
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CustomerBean bean) {
        CustomerViewHolder customerHolder = (CustomerViewHolder) holder;
        Context context = holder.itemView.getContext();

        customerHolder.titleView.setText(bean.getTitle());
        customerHolder.subTitleView.setText(bean.contactName);
        // Both branches set both text colors, so a recycled row never keeps another customer's
        // highlight colors.
        if (highlightIncomplete && !bean.isInfoComplete()) {
            customerHolder.titleView.setTextColor(context.getResources().getColor(ColorRes.text_red_disable));
            customerHolder.subTitleView.setTextColor(context.getResources().getColor(ColorRes.C5));
        } else {
            customerHolder.titleView.setTextColor(context.getResources().getColor(ColorRes.C_333333));
            customerHolder.subTitleView.setTextColor(context.getResources().getColor(ColorRes.C_999999));
        }

        // The incomplete marker depends only on isInfoComplete, whether or not highlighting is on.
        if (bean.isInfoComplete()) {
            customerHolder.perfectView.setVisibility(View.GONE);
        } else {
            customerHolder.perfectView.setVisibility(View.VISIBLE);
        }

        // Hidden when bp is empty or highlight mode is on; for example, highlightIncomplete true
        // with a non-empty bp still hides the line.
        if (TextUtils.isEmpty(bean.bp) || highlightIncomplete) {
            customerHolder.bpView.setVisibility(View.GONE);
        } else {
            customerHolder.bpView.setText(bean.bp);
            customerHolder.bpView.setVisibility(View.VISIBLE);
        }

        // Tags appear only for retailers with a non-null, non-empty tag list, and at most the
        // first two are shown. For example, three tags show tags 0 and 1.
        if (!bean.isRetailer() || bean.customerTags == null || bean.customerTags.isEmpty()) {
            customerHolder.labelView.setVisibility(View.GONE);
            customerHolder.labelSecondView.setVisibility(View.GONE);
        } else {
            customerHolder.labelView.setVisibility(View.VISIBLE);
            customerHolder.labelView.setText(bean.customerTags.get(0).tagName);
            if (bean.customerTags.size() > 1) {
                customerHolder.labelSecondView.setVisibility(View.VISIBLE);
                customerHolder.labelSecondView.setText(bean.customerTags.get(1).tagName);
            } else {
                customerHolder.labelSecondView.setVisibility(View.GONE);
            }
        }

        // Reset on every bind so a recycled row never shows a contract line left by a subclass.
        // bindExtraInfo runs after this step and may make the line visible again.
        customerHolder.contractView.setVisibility(View.GONE);

        bindExtraInfo(customerHolder, bean);
    }


    /**
     * Hook that runs last in onBindContentViewHolder. It is empty here, so this adapter adds
     * nothing beyond the base row.
     */
    protected void bindExtraInfo(CustomerViewHolder holder, CustomerBean bean) {
    }


    /**
     * Holds the single text view used for an index title row.
     */
    private final class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexView;

        public IndexViewHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(ResourceIds.tv_index);
        }
    }

    /**
     * Its fields are public so that subclass hooks such as bindExtraInfo can set the views
     * directly.
     */
    public final class CustomerViewHolder extends RecyclerView.ViewHolder {
        public CharacterImageView headIcon;
        public TextView titleView;
        public TextView subTitleView;
        public TextView bpView;
        public TextView perfectView;
        public TextView labelView;
        public TextView labelSecondView;
        public TextView contractView;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            headIcon = itemView.findViewById(ResourceIds.head_icon);
            titleView = itemView.findViewById(ResourceIds.tv_main_title);
            subTitleView = itemView.findViewById(ResourceIds.tv_sub_title);
            bpView = itemView.findViewById(ResourceIds.tv_bp);
            perfectView = itemView.findViewById(ResourceIds.tv_perfect);
            labelView = itemView.findViewById(ResourceIds.tv_label);
            labelSecondView = itemView.findViewById(ResourceIds.tv_label_second);
            contractView = itemView.findViewById(ResourceIds.tv_contract);
        }
    }

}
