/*
 * Handles a tap on a filter row: clears all selections, then reports the position only when a
 * listener exists and the position lies within filterList, and always dismisses. With three items,
 * position 3 is not reported.
 */
package app.ui.dialog;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.common.CollectionUtil;

final class PopupItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final StoreFilterPopup popup;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        StoreFilterPopup.clearSelection(this.popup);
        if (this.popup.listener != null && !CollectionUtil.isEmpty(this.popup.filterList) && position < this.popup.filterList.size()) {
            this.popup.listener.onItemSelected(position);
        }
        this.popup.dismiss();
    }

    PopupItemClickListener(StoreFilterPopup storeFilterPopup) {
        this.popup = storeFilterPopup;
    }
}
