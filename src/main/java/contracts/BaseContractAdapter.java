/*
 * Binds contract rows in the process list: title, contact name, creator avatar, an optional block
 * of name/value info rows, and a trailing cost-time line, with the status badge hidden.
 * addInfoSection builds the info block as a ConstraintLayout whose value column starts just right
 * of a hidden label cell.
 */
package contracts;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.res9.ColorRes;
import app.core.CommonUtils;

import com.zenvarix.customer.ui.contracts.bean.ContractBean;

public class BaseContractAdapter extends InfoRowAdapter<ContractBean> {
    public BaseContractAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindItem(ContractProcessAdapter.ProcessViewHolder holder, int index) {
        ContractBean contractBean = getItem(index);
        holder.titleView.setText(contractBean.workName);
        holder.nameView.setText(contractBean.contactName);
        holder.iconView.setTextSize(10);
        holder.iconView.showAvatar(CommonUtils.getPersonAvatarUrl(contractBean.creator, false), contractBean.contactName);
        holder.statusView.setVisibility(View.GONE);
        // Holders are recycled, so the container is emptied before the new lines are added.
        holder.containerLayout.removeAllViews();
        if (contractBean.info != null) {
            addInfoSection(holder, contractBean);
        }
        holder.containerLayout.addView(createTextView(contractBean.costTime, ColorRes.C7));
    }

    protected final void addInfoSection(ContractProcessAdapter.ProcessViewHolder holder, ContractBean data) {
        ConstraintLayout layout = new ConstraintLayout(context);
        layout.setId(View.generateViewId());
        // Hidden title cell that sizes the label column
        TextView titleView = new TextView(context);
        int vi;
        // Both anchors start as the id of the hidden value cell. It gives the first row its top
        // anchor and gives every value cell its left edge.
        int ti = vi = layoutTitleValuePair(layout, titleView, new TextView(context));
        for (int i = 0; i < data.info.size(); i++) {
            ContractBean.InfoBean item = data.info.get(i);
            // Each non-empty name overwrites the hidden title, so it ends up holding the last
            // non-empty name. Every item.name must be non-null.
            if (item.name.length() > 0) {
                titleView.setText(item.name);
            }
            // vi moves to the new row's value id so the next row goes below it. ti stays fixed so
            // all values share one left edge.
            vi = addInfoRow(layout, item.name, item.value, vi, ti);
        }
        holder.containerLayout.addView(layout);
    }
}
