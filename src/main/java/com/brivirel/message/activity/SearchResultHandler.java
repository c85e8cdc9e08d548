/*
 * Serves two unrelated screens through one constructor. As a delete listener it treats items as
 * the input field and removes it from ApplyPersonalSettleInActivity. As a dialog item listener it
 * treats items as the category list and reports the picked position to NoticeSearchActivity.
 */
package com.brivirel.message.activity;

import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.dorlerex.widget.AbroadInputDeleteEt;
import com.zenvarix.dialog.SelectDialog;
import com.brarofen.abroad.ui.settled.ApplyPersonalSettleInActivity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public final class SearchResultHandler implements SelectDialog.OnItemSelectListener, AbroadInputDeleteEt.DeleteListener {
    public final AppCompatActivity activity;
    /**
     * Untyped; whichever callback fires decides the cast, so a mismatch throws ClassCastException.
     */
    public final Object items;

    public SearchResultHandler(AppCompatActivity activity, Object object) {
        this.activity = activity;
        this.items = object;
    }

    @Override
    public final void onDelete() {
        ApplyPersonalSettleInActivity.removeEmailInput((ApplyPersonalSettleInActivity) this.activity, (AbroadInputDeleteEt) this.items);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        NoticeSearchActivity.onClassifyPicked((NoticeSearchActivity) this.activity, (List) this.items, position);
    }
}
