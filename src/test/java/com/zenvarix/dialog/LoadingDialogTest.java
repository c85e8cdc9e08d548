package com.zenvarix.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resource5.DialogStyleRes;

/**
 * The loading dialog in the order the network base classes drive it: show, message, back blocked
 * while the request runs, dismissed when it answers.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void showsItsMessageAndStaysUpThroughBackUntilDismissed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity, DialogStyleRes.OblatixDialog);
        dialog.show();
        dialog.showMessage(com.brarofen.abroad.R.string.loading);
        dialog.setBackDismissible(false);

        TextView message = dialog.findViewById(IdRes.dialog_loading_msg);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(activity.getString(com.brarofen.abroad.R.string.loading), message.getText().toString());
        View spinner = dialog.findViewById(IdRes.loading);
        assertNotNull(spinner.getAnimation());

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());

        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backClosesADismissibleDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog dialog = new LoadingDialog(activity, DialogStyleRes.OblatixDialog);
        dialog.show();
        dialog.showMessage("Saving");
        dialog.setBackDismissible(true);

        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }
}
