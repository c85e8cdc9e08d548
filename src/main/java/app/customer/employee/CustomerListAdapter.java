package app.customer.employee;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydetro.customer.model.DorleRexItemBean;

import app.res9.LayoutRes;
import app.res9.ResourceIds;

/**
 * Rows of the abroad customer list, indexed by partner name. In check mode the row of the checked
 * partner code shows its check mark.
 */
public class CustomerListAdapter extends me.yokeyword.indexablerv.IndexableAdapter<DorleRexItemBean> {
    private final LayoutInflater inflater;
    private final boolean isCheckMode;
    private String checkedPartnerCode;

    public CustomerListAdapter(Context context, boolean isCheckMode, String checkedPartnerCode) {
        this.inflater = LayoutInflater.from(context);
        this.isCheckMode = isCheckMode;
        this.checkedPartnerCode = checkedPartnerCode;
    }

    public final void setCheckedPartnerCode(String partnerCode) {
        this.checkedPartnerCode = partnerCode;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        return new IndexViewHolder(inflater.inflate(LayoutRes.item_common_index, parent, false));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new CustomerViewHolder(inflater.inflate(LayoutRes.item_abroad_customer_content, parent, false));
    }

    @Override
    public final void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String index) {
        ((IndexViewHolder) holder).indexView.setText(index);
    }

    @Override
    public final void onBindContentViewHolder(RecyclerView.ViewHolder holder, DorleRexItemBean bean) {
        CustomerViewHolder customerHolder = (CustomerViewHolder) holder;
        customerHolder.nameView.setText(bean.partnerName);
        boolean checked = isCheckMode && !TextUtils.isEmpty(checkedPartnerCode) && checkedPartnerCode.equals(bean.partnerCode);
        customerHolder.checkView.setVisibility(checked ? View.VISIBLE : View.GONE);
    }

    private static final class IndexViewHolder extends RecyclerView.ViewHolder {
        final TextView indexView;

        IndexViewHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(ResourceIds.tv_index);
        }
    }

    private static final class CustomerViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final View checkView;

        CustomerViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ResourceIds.tv_name);
            checkView = itemView.findViewById(ResourceIds.iv_check);
        }
    }
}
