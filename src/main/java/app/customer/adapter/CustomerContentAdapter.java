/*
 * Lists customers in a RecyclerView, with every row drawn from a single layout held in
 * CustomerContentHolder. The bind step fills the row only when a search keyword has been set. It
 * then highlights that keyword in the title and contact name, marks incomplete records, and shows
 * bp text and up to two tags. Subclasses add their own content through bindExtra or by overriding
 * the bind. A tap goes through ItemClickListener to dispatchClick, which passes the row's current
 * position to the registered listener.
 */
package app.customer.adapter;

import app.click.OnItemClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sydetro.customer.model.CustomerBean;
import com.zenvarix.uicomp.widget.CharacterImageView;

import java.util.List;

import app.core.CommonUtils;
import app.res9.ColorRes;
import app.res9.LayoutRes;
import app.res9.ResourceIds;

/**
 * 客户内容列表
 */
public class CustomerContentAdapter extends RecyclerView.Adapter {
    /**
     * Protected so subclasses can read the bound item by position. The adapter keeps this list
     * reference as given.
     */
    protected List<CustomerBean> items;
    /**
     * When this is null, the bind sets only the click listener and leaves every view unchanged.
     */
    private String keyword;
    /**
     * When set, rows with incomplete info get red and C5 text colours, and the bp text is hidden.
     */
    private boolean highlightIncomplete;
    /**
     * Optional. When it is null, taps are ignored.
     */
    private OnItemClickListener clickListener;

    public CustomerContentAdapter(List<CustomerBean> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contextView = LayoutInflater.from(parent.getContext())
                .inflate(LayoutRes.item_customer_content_crm, parent, false);
        return new CustomerContentHolder(contextView);
    }

    /**
     * The position is read when the tap happens, not when the row was bound. This way it reflects
     * inserts or removals made since the bind.
     */
    public static void dispatchClick(CustomerContentAdapter adapter, CustomerContentHolder holder) {
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(holder.itemView, holder.getAdapterPosition());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only CustomerContentHolder instances.
        onBindViewHolder((CustomerContentHolder) holder, position);
    }

    /**
     * Subclasses may override this overload. They should call super first so the base fields and
     * the click listener are set.
     */
    public void onBindViewHolder(CustomerContentHolder holder, final int position) {
        Context context = holder.itemView.getContext();
        if (keyword != null) {
            CustomerBean item = items.get(position);
            // Both highlight calls use the C7 colour with the keyword. The text colours set below
            // are applied afterwards.
            CommonUtils.highlightText(holder.titleView,
                    context.getResources().getColor(ColorRes.C7), item.getTitle(), keyword, false);
            CommonUtils.highlightText(holder.subTitleView,
                    context.getResources().getColor(ColorRes.C7), item.contactName, keyword, false);
            // The colours are reset in the else branch because holders are recycled. Without the
            // reset, a previous row's red colour would carry over.
            if (highlightIncomplete && !item.isInfoComplete()) {//高亮未完善
                holder.titleView.setTextColor(context.getResources().getColor(ColorRes.text_red_disable));
                holder.subTitleView.setTextColor(context.getResources().getColor(ColorRes.C5));
            } else {
                holder.titleView.setTextColor(context.getResources().getColor(ColorRes.C_333333));
                holder.subTitleView.setTextColor(context.getResources().getColor(ColorRes.C_999999));
            }
            if (item.isInfoComplete()) {
                holder.perfectView.setVisibility(View.GONE);
            } else {
                holder.perfectView.setVisibility(View.VISIBLE);
            }
            // The bp text shows only when it is non-empty and the incomplete-highlight mode is
            // off. In every other case it is hidden.
            if (!TextUtils.isEmpty(item.bp) && !highlightIncomplete) {//显示bp
                holder.bpView.setText(item.bp);
                holder.bpView.setVisibility(View.VISIBLE);
            } else {
                holder.bpView.setVisibility(View.GONE);
            }
            // Tags are shown only for retailers. For example, three tags show the first two, one
            // tag hides the second label, and a null or empty list hides both.
            if (!item.isRetailer()) {
                holder.labelView.setVisibility(View.GONE);
                holder.secondLabelView.setVisibility(View.GONE);
            } else {//取前两个标签
                if (item.customerTags == null || item.customerTags.isEmpty()) {
                    holder.labelView.setVisibility(View.GONE);
                    holder.secondLabelView.setVisibility(View.GONE);
                } else {
                    holder.labelView.setVisibility(View.VISIBLE);
                    holder.labelView.setText(item.customerTags.get(0).tagName);
                    if (item.customerTags.size() > 1) {
                        holder.secondLabelView.setVisibility(View.VISIBLE);
                        holder.secondLabelView.setText(item.customerTags.get(1).tagName);
                    } else {
                        holder.secondLabelView.setVisibility(View.GONE);
                    }
                }
            }
            // This hook is reached only inside the keyword branch, so it is skipped when no
            // keyword is set.
            bindExtra(holder, item);
        }

        // A new listener is created on every bind and holds this adapter and holder.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
    }

    /**
     * Empty by default. Subclasses override it to bind more fields for the same item.
     */
    protected void bindExtra(CustomerContentHolder holder, CustomerBean customerBean) {

    }

    /**
     * None of these setters notify the adapter. A new value shows only on the next bind, so
     * callers must trigger a refresh themselves.
     */
    public final void setHighlightIncomplete(boolean highlightIncomplete) {
        this.highlightIncomplete = highlightIncomplete;
    }

    public final void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public final void setClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

    /**
     * The view fields are package-private, so subclasses in this package, such as
     * ActivityStateAdapter, can set them directly. headIcon is looked up here but never bound by
     * this adapter.
     */
    public static final class CustomerContentHolder extends RecyclerView.ViewHolder {
        public CharacterImageView headIcon;
        TextView titleView;
        TextView subTitleView;
        TextView bpView;
        TextView perfectView;
        TextView labelView;
        TextView secondLabelView;

        public CustomerContentHolder(@NonNull View itemView) {
            super(itemView);
            headIcon = itemView.findViewById(ResourceIds.head_icon);
            titleView = itemView.findViewById(ResourceIds.tv_main_title);
            subTitleView = itemView.findViewById(ResourceIds.tv_sub_title);
            bpView = itemView.findViewById(ResourceIds.tv_bp);
            perfectView = itemView.findViewById(ResourceIds.tv_perfect);
            labelView = itemView.findViewById(ResourceIds.tv_label);
            secondLabelView = itemView.findViewById(ResourceIds.tv_label_second);
        }
    }
}
