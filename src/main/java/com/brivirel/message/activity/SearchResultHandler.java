package com.brivirel.message.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.dorlerex.widget.AbroadInputDeleteEt;
import com.zenvarix.dialog.SelectDialog;
import com.brarofen.abroad.ui.settled.ApplyPersonalSettleInActivity;

import java.util.List;

/**
 * The field types depend on the callback. onDelete needs ApplyPersonalSettleInActivity with an
 * AbroadInputDeleteEt. onItemClick needs NoticeSearchActivity with a List.
 */
public final class SearchResultHandler implements SelectDialog.OnItemSelectListener, AbroadInputDeleteEt.DeleteListener {
    public final androidx.appcompat.app.k_2 activity;
    public final Object items;

    public SearchResultHandler(androidx.appcompat.app.k_2 activity, Object object) {
        this.activity = activity;
        this.items = object;
    }

    @Override
    public final void onDelete() {
        ApplyPersonalSettleInActivity.removeEmailView((ApplyPersonalSettleInActivity) this.activity, (AbroadInputDeleteEt) this.items);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        NoticeSearchActivity.onClassifyPicked((NoticeSearchActivity) this.activity, (List) this.items, position);
    }
}
