/*
 * Reacts to a choice in a photo-source dialog by opening the image grid screen for the store
 * approval screen, with a selection limit of one and request code 19.
 */
package app.approval;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lzy.imagepicker.ImagePicker;

import com.zenvarix.customer.ui.contracts.ApprovalFortStoreActivity;
import com.zenvarix.dialog.SelectDialog;
import com.lzy.imagepicker.ui.ImageGridActivity;

public final class PhotoSourceListener implements SelectDialog.OnItemSelectListener
{
    public final ApprovalFortStoreActivity activity;
    public final int requestCode;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id)
    {
        // 0: take a photo, 1: pick from the gallery
        if (position == 0)
        {
            // The limit is set on the shared ImagePicker instance before each launch, so it
            // applies to this pick.
            ImagePicker.getInstance().setSelectLimit(1);
            Intent intent = new Intent(activity, ImageGridActivity.class);
            // The "TAKE" extra is the only difference from the gallery launch below.
            intent.putExtra("TAKE", true);
            activity.startActivityForResult(intent, requestCode);
        }
        else if (1 == position)
        {
            ImagePicker.getInstance().setSelectLimit(1);
            activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), requestCode);
        }
    }

    public PhotoSourceListener(ApprovalFortStoreActivity contractApprovalActivity) {
        this.activity = contractApprovalActivity;
        // Every instance uses request code 19, so results from both options come back under the
        // same code.
        this.requestCode = 19;
    }


}
