/*
 * Search and item-click callbacks that forward to static handlers on the host activity. Each
 * callback casts host to a different activity class: onSearch needs a SearchBusinessCrmListAct and
 * onItemClick needs an AbroadDeviceQueryActivity. With any other host, the cast throws
 * ClassCastException.
 */
package app.invoice;

import android.view.View;

import app.base.BaseActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenvarix.app.workreport.activity.SearchBusinessCrmListAct;
import com.zenvarix.dialog.widget.InputEditText;
import com.brarofen.abroad.ui.scan.AbroadDeviceQueryActivity;

/**
 * 输入框监听
 */
public final class SearchCrmCallbacks implements InputEditText.OnSearchListener, BaseQuickAdapter.OnItemClickListener {
    public final BaseActivity host;

    public SearchCrmCallbacks(BaseActivity host) {
        this.host = host;
    }

    @Override
    public final void onSearch() {
        SearchBusinessCrmListAct.onSearchTextChange((SearchBusinessCrmListAct) host);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AbroadDeviceQueryActivity.onHistoryItemClick((AbroadDeviceQueryActivity) host, adapter, position);
    }

}
