package app.customer.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res9.ResourceIds;

/**
 * A customer row (item_customer_content_crm) in the pickers: company and contact, the hint shown
 * for an incomplete customer, up to two tags, an extra line and the selection check box, shown
 * from the start where several customers may be picked.
 */
public class ApplyHolder extends RecyclerView.ViewHolder {
    public final TextView tvCompany;
    public final TextView tvContact;
    public final TextView extraView;
    public final TextView incompleteHint;
    public final TextView tvTagFirst;
    public final TextView tvTagSecond;
    public final CheckBox checkBox;

    public ApplyHolder(View itemView, boolean multiSelect) {
        super(itemView);
        tvCompany = itemView.findViewById(ResourceIds.tv_main_title);
        tvContact = itemView.findViewById(ResourceIds.tv_sub_title);
        extraView = itemView.findViewById(ResourceIds.tv_bp);
        incompleteHint = itemView.findViewById(ResourceIds.tv_perfect);
        tvTagFirst = itemView.findViewById(ResourceIds.tv_label);
        tvTagSecond = itemView.findViewById(ResourceIds.tv_label_second);
        checkBox = itemView.findViewById(ResourceIds.cb_select);
        checkBox.setVisibility(multiSelect ? View.VISIBLE : View.GONE);
    }
}
