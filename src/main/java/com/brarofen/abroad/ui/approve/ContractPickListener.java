package com.brarofen.abroad.ui.approve;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenvarix.dialog.ItemListDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

final class ContractPickListener
        implements ItemListDialog.ItemClickListener {
    final CountryApproveActivity activity;

    ContractPickListener(CountryApproveActivity activity) {
        this.activity = activity;
    }

    /**
     * Position 0 is camera and 1 is album, both using request 17, which onActivityResult expects.
     * setSelectLimit(1) is applied again on the shared picker before each launch. Other positions do nothing.
     */
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            ImagePicker.getInstance().setSelectLimit(1);
            Intent intent = new Intent(activity, ImageGridActivity.class);
            intent.putExtra("TAKE", true);
            activity.startActivityForResult(intent, 17);
            return;
        }
        if (1 == position) {
            ImagePicker.getInstance().setSelectLimit(1);
            Intent intent = new Intent(activity, ImageGridActivity.class);
            activity.startActivityForResult(intent, 17);
        }
    }
}
