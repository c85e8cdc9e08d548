package com.brarofen.abroad.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.common.ActivityCutPictureAty;
import com.zenvarix.dialog.IdRes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import app.core.CommonUtils;
import app.res2.ResourceIds;

/**
 * Changing the avatar: the preview's menu picks a picture from the album, the crop screen cuts
 * the framed part and uploads it, and the server keeps it as the user's avatar.
 */
@RunWith(RobolectricTestRunner.class)
public class AvatarChangeTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void pickedPictureIsCroppedAndUploaded() throws Exception {
        StandInSession.login();
        File picture = folder.newFile("picture.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        // Nothing in this version opens the preview: it is opened with the user's big avatar, as its extra asks.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PreviewHeadPicAct.class)
                .putExtra("extra_big_url", CommonUtils.getPersonAvatarUrl("demo", true));
        PreviewHeadPicAct preview = Robolectric.buildActivity(PreviewHeadPicAct.class, open).setup().get();
        preview.findViewById(R.id.tv_right).performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(IdRes.dialog_list);
        shadowOf(Looper.getMainLooper()).idle();
        choices.getChildAt(1).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(preview).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = picture.getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        shadowOf(preview).receiveResult(pick.intent, 1004, new Intent().putExtra("extra_result_items", picked));

        Intent crop = shadowOf(preview).getNextStartedActivityForResult().intent;
        ActivityCutPictureAty cut = Robolectric.buildActivity(ActivityCutPictureAty.class, crop).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        cut.findViewById(ResourceIds.tv_right).performClick();
        StandInSession.waitFor(cut::isFinishing);

        assertTrue("the crop screen did not close on the upload", cut.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
        assertTrue(standIn.server().data().find("demo").avatar.endsWith("head.jpg"));
    }
}
