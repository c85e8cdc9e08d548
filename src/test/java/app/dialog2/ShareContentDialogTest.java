package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resource5.ResourceIds;

/**
 * The course/web share sheet: "copy link" puts the shared page's address on the clipboard and
 * closes the sheet; cancel only closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareContentDialogTest {

    @Test
    public void copyLinkCopiesThePageAddressAndCancelOnlyCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareContentDialog dialog = new ShareContentDialog(activity, 0);
        dialog.setShareData("Course", "A course", "https://example.com/course/7", "");
        dialog.showCopyLink();
        dialog.show();
        assertTrue(dialog.isShowing());

        dialog.findViewById(ResourceIds.tv_cpoy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://example.com/course/7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse(dialog.isShowing());

        clipboard.setText("");
        dialog.show();
        dialog.findViewById(ResourceIds.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
