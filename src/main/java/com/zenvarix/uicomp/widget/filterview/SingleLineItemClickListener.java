/*
 * Handles taps in the single-line dropdown. position is the previously selected index, or -1 for
 * none, fixed when the listener is created. Tapping that index again while owner.pending is set
 * toggles its check. Tapping another index unchecks the old one and checks the new one. Both paths
 * report to FilterItemCallback.
 */
package com.zenvarix.uicomp.widget.filterview;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class SingleLineItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final SingleLinePopupView owner;
    final int position;

    SingleLineItemClickListener(SingleLinePopupView owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the same index while pending is not set changes no state and only dismisses.
        if (owner.pending && this.position == position) {
            // 再次点击当前选中项时切换勾选状态
            boolean isChecked = owner.items.get(position).isChecked();
            boolean newChecked = !isChecked;
            owner.items.get(position).setChecked(newChecked);
            owner.adapter.notifyItemChanged(position);
            ((FilterItemCallback) owner.callback).onItemChecked(position,newChecked);

        } else if (this.position != position) {

            if (this.position != -1) {
                owner.items.get(this.position).setChecked(false);
                owner.adapter.notifyItemChanged(this.position);
            }
            owner.items.get(position).setChecked(true);
            owner.adapter.notifyItemChanged(position);
            ((FilterItemCallback) owner.callback).onItemChecked(position,true);
        }

        // Every tap closes the popup, including taps that changed nothing.
        owner.dismiss();
    }
}
