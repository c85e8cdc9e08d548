/*
 * Builds the footer of an indexable list, showing a total count formatted through the
 * customer_totalnum string with the count given at construction. A caller-supplied layout is used
 * when its id is positive, otherwise index_footer. Either layout must contain tv_totalnumber.
 */
package app.customer.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

import java.util.List;

public final class IndexFooterAdapter extends me.yokeyword.indexablerv.IndexableFooterAdapter {
    private int totalCount;
    /**
     * Stays 0 with the two-argument constructor, and 0 or any negative id picks the default
     * layout.
     */
    private int footerLayoutId;

    public IndexFooterAdapter(List datas, int totalCount) {
        super(datas);
        this.totalCount = totalCount;
    }

    public IndexFooterAdapter(List datas, int totalCount, int footerLayoutId) {
        super(datas);
        this.totalCount = totalCount;
        this.footerLayoutId = footerLayoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view;
        if (footerLayoutId > 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(footerLayoutId, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.index_footer, parent, false);
        }
        return new FooterHolder(view);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Object entity) {
        final FooterHolder footerHolder = (FooterHolder) holder;
        Context context = holder.itemView.getContext();
        // totalCount has no setter, so a new total needs a new footer adapter.
        footerHolder.title.setText(context.getString(StringResources.customer_totalnum, totalCount));
    }

    @Override
    public int getItemViewType() {
        // Every footer row reports view type 3.
        return 3;
    }

    private final class FooterHolder extends RecyclerView.ViewHolder {
        TextView title;

        public FooterHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(ResourceIds.tv_totalnumber);
        }

    }
}
