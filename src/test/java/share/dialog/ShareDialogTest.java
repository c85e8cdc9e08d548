package share.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.resources2.ShareViewIds;

/**
 * The share service's system share sheet: a platform button hands the choice on and closes the
 * sheet; cancel only closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {

    @Test
    public void aPlatformIsHandedOnAndCancelOnlyCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final StringBuilder chosen = new StringBuilder();
        ShareDialog dialog = new ShareDialog(activity);
        dialog.setShareListener(new ShareDialog.ShareListener() {
            @Override
            public void onWechat() {
                chosen.append("wechat ");
            }

            @Override
            public void onFacebook() {
                chosen.append("facebook ");
            }

            @Override
            public void onMessenger() {
                chosen.append("messenger ");
            }

            @Override
            public void onTwitter() {
                chosen.append("twitter ");
            }
        });
        dialog.show();
        dialog.findViewById(ShareViewIds.iv_messenger).performClick();
        assertEquals("messenger ", chosen.toString());
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.findViewById(ShareViewIds.tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("messenger ", chosen.toString());
    }
}
