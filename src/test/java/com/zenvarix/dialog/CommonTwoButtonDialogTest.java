package com.zenvarix.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two-button confirm dialog as the screens open it: body text, a listener, show. */
@RunWith(RobolectricTestRunner.class)
public class CommonTwoButtonDialogTest {

    @Test
    public void confirmReachesTheListenerAndCancelClosesTheDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(activity);
        dialog.setBodyText("Delete this store?");
        dialog.setListener(new CommonTwoButtonDialog.CommonDialogListener() {
            @Override
            public void onCancelClick() {
                calls.add("cancel");
            }

            @Override
            public void onConfirmClick() {
                calls.add("confirm");
            }
        });
        dialog.show();
        assertEquals("Delete this store?", ((TextView) dialog.findViewById(Ids.tv_dialog_body)).getText().toString());

        // OK only tells the listener: the screen decides whether the dialog closes
        dialog.findViewById(Ids.tv_ok).performClick();
        assertEquals(Arrays.asList("confirm"), calls);
        assertTrue(dialog.isShowing());

        dialog.findViewById(Ids.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("confirm", "cancel"), calls);
    }

    @Test
    public void okOnlyDialogHidesCancelAndIgnoresBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonTwoButtonDialog dialog = new CommonTwoButtonDialog(activity);
        dialog.setOkOnly(false);
        dialog.show();
        assertFalse(dialog.findViewById(Ids.tv_cancel).isShown());

        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
    }
}
