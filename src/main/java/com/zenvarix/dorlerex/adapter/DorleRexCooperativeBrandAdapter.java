/*
 * Lists cooperative brand entries and lets the user delete or edit each one. Binding happens in
 * onBindViewHolder rather than convert, because the click handlers need the position. The delete
 * icon records the row in selectedPosition and opens one shared confirmation dialog, whose confirm
 * callback removes that row. The edit icon starts an edit screen for a result, passing it the
 * position and the bean, and it requires the hosting context to be a CustomerExpandInfoAct.
 */
package com.zenvarix.dorlerex.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.activity.ComponentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.dorlerex.bean.DorleRexCoopBrandBean;
import com.zenvarix.dorlerex.ui.AddOrEditCooperativeBrandAct;
import com.zenvarix.dorlerex.ui.CustomerExpandInfoAct;
import com.zenvarix.dialog.CommonTwoButtonDialog;

import app.res9.LayoutRes;
import app.res9.ResourceIds;
import app.res9.StringResources;

public class DorleRexCooperativeBrandAdapter extends BaseQuickAdapter<DorleRexCoopBrandBean, BaseViewHolder> {

    public DorleRexCooperativeBrandAdapter() {
        super(LayoutRes.item_abroad_cooperative_brand, null);
    }

    /**
     * Left empty on purpose: every field is bound in onBindViewHolder instead.
     */
    @Override
    protected void convert(BaseViewHolder helper, DorleRexCoopBrandBean item) {
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Only positions below the data count are bound here; rows at or beyond it keep only what
        // the base class set.
        if (position < getDataCount()) {
            holder.setText(ResourceIds.tv_name, getItem(position).brandName);
            // platPocketRatio is a numeric string that is parsed to a float and rounded to a whole
            // number before formatting; for example, "12.6" becomes "13".
            holder.setText(ResourceIds.tv_pocket_ratio, String.format(holder.itemView.getContext().getResources().getString(StringResources.str_pocket_ratio), String.valueOf(Math.round(Float.valueOf(getItem(position).platPocketRatio)))));
            holder.setText(ResourceIds.tv_products_prices_situation, getItem(position).productStrDesc);
            holder.setText(ResourceIds.tv_other_information, getItem(position).otherDesc);
            // setGone's flag is the visible state, so both the title and the body of the
            // other-information block appear only when otherDesc is non-empty.
            holder.setGone(ResourceIds.tv_other_information_title, !TextUtils.isEmpty(getItem(position).otherDesc));
            holder.setGone(ResourceIds.tv_other_information, !TextUtils.isEmpty(getItem(position).otherDesc));

            // The lambdas capture the position at bind time. removeItemAt re-binds the rows after
            // a removal, which refreshes the positions those rows captured.
            holder.getView(ResourceIds.iv_delete).setOnClickListener(v -> showDeleteDialog(this, position));
            holder.getView(ResourceIds.iv_edit).setOnClickListener(v -> openEditActivity(this, position));
        }
    }

    private CommonTwoButtonDialog dialog;

    /**
     * The dialog is built lazily once and then reused. selectedPosition is set before the dialog
     * is shown so that the shared listener knows which row to remove.
     */
    public static void showDeleteDialog(DorleRexCooperativeBrandAdapter adapter, int position) {
        CommonTwoButtonDialog.CommonDialogListener listener = adapter.dialogListener;
        adapter.selectedPosition = position;
        if (adapter.dialog == null) {
            adapter.dialog = new CommonTwoButtonDialog(adapter.mContext);
            adapter.dialog.setBodyText(StringResources.str_dialog_delete_info_tips);
            adapter.dialog.setBodyGravity(Gravity.CENTER);
            adapter.dialog.setButtonTexts(StringResources.str_delete, StringResources.str_cancel);
            adapter.dialog.setListener(listener);
        }
        adapter.dialog.show();
    }

    public static void openEditActivity(DorleRexCooperativeBrandAdapter adapter, int position) {
        // Casts the context to CustomerExpandInfoAct, and the result for request code 153 is
        // delivered back to that activity.
        ComponentActivity activity = (CustomerExpandInfoAct) adapter.mContext;
        DorleRexCoopBrandBean bean = adapter.getItem(position);

        Intent intent = new Intent(activity, AddOrEditCooperativeBrandAct.class);
        intent.putExtra("key_add_edit_position", position);
        intent.putExtra("key_add_edit_cooperative_detail", bean);
        activity.startActivityForResult(intent, 153);
    }

    /**
     * Confirm dismisses the dialog and then removes the row last recorded by showDeleteDialog;
     * cancel leaves the list unchanged.
     */
    private CommonTwoButtonDialog.CommonDialogListener dialogListener = new CommonTwoButtonDialog.CommonDialogListener() {
        @Override
        public void onConfirmClick() {
            dialog.dismiss();
            removeItemAt(DorleRexCooperativeBrandAdapter.this, selectedPosition);
        }

        @Override
        public void onCancelClick() {}
    };

    /**
     * Holds -1 until a delete dialog is shown for the first time.
     */
    private int selectedPosition = -1;

    /**
     * Counts only data rows, by subtracting header and footer rows from the adapter's item count.
     */
    private int getDataCount() {
        return getItemCount() - getHeaderLayoutCount() - getFooterLayoutCount();
    }

    /**
     * Removes the entry from the backing list, then notifies the removal and a change over every
     * later row. For example, with 5 items and position 1, the list drops to 4 and rows 1 to 3 are
     * re-bound.
     */
    static void removeItemAt(DorleRexCooperativeBrandAdapter adapter, int position) {
        if (position < adapter.getDataCount()) {
            adapter.getData().remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeChanged(position, adapter.getDataCount() - position);
        }
    }
}
