/*
 * Contract row binding that shows the updated-at time instead of the cost time. It also shows a
 * status badge whose text and background colours come from the row's style, or fall back to the
 * badge's layout defaults when there is no style.
 */
package contracts;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import app.core.CommonUtils;

import com.zenvarix.customer.ui.contracts.bean.ContractBean;

public final class ContractAdapter extends BaseContractAdapter {
    public ContractAdapter(Context context) {
        super(context);
    }

    @Override
    protected final void bindItem(ContractProcessAdapter.ProcessViewHolder holder, int index) {
        ContractBean contractBean = getItem(index);
        holder.titleView.setText(contractBean.workName);
        holder.nameView.setText(contractBean.contactName);
        holder.iconView.setTextSize(10);
        holder.iconView.showAvatar(CommonUtils.getPersonAvatarUrl(contractBean.creator, false), contractBean.contactName);
        holder.containerLayout.removeAllViews();
        if (contractBean.info != null) {
            addInfoSection(holder, contractBean);
        }
        // Added after the info block, so the grey time is always the last line.
        holder.containerLayout.addView(createGrayText(contractBean.updatedAt));
        holder.statusView.setText(contractBean.userStateDesc);
        holder.statusView.setVisibility(View.VISIBLE);
        if (contractBean.style != null) {
            holder.statusView.setTextColor(Color.parseColor("#" + contractBean.style.fontColor));
            // mutate() gives this badge its own drawable state, so recolouring it does not
            // recolour other badges that share the background resource. The background must be a
            // GradientDrawable or the cast throws.
            GradientDrawable bgDrawable = (GradientDrawable) holder.statusView.getBackground().mutate();
            bgDrawable.setColor(Color.parseColor("#" + contractBean.style.backgroundColor));
        } else {
            holder.statusView.setTextColor(holder.statusDefaultColors);
            // newDrawable builds a fresh copy from the saved state. This undoes a colour that an
            // earlier styled bind put on this recycled holder's mutated background.
            holder.statusView.setBackground(holder.statusDefaultBackground == null ? null
                    : holder.statusDefaultBackground.newDrawable());
        }
    }
}
