package com.zenvarix.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.res2.ResourceIds;

/**
 * Cropping a picture: the picture fills the frame, and done saves what the frame shows to the
 * target file and hands its path back.
 */
@RunWith(RobolectricTestRunner.class)
public class GridCutPictureTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void doneSavesTheFramedPartOfThePicture() throws Exception {
        File picture = folder.newFile("picture.jpg");
        Bitmap source = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            source.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        File target = new File(folder.getRoot(), "cropped.jpg");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GridCutPictureAty.class);
        intent.putExtra("intent_filepath", picture.getAbsolutePath());
        intent.putExtra("targetPath", target.getAbsolutePath());
        intent.putExtra("mRatio", 0.5f);

        GridCutPictureAty screen = Robolectric.buildActivity(GridCutPictureAty.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the crop frame is shown", screen.gridCutView != null && screen.gridCutView.getClipWidth() > 0);

        screen.findViewById(ResourceIds.tv_done).performClick();

        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(target.getAbsolutePath(), shadow.getResultIntent().getStringExtra("intent_file_path"));
        Bitmap cropped = BitmapFactory.decodeFile(target.getAbsolutePath());
        assertEquals(screen.gridCutView.getClipWidth(), cropped.getWidth());
        assertEquals(screen.gridCutView.getClipHeight(), cropped.getHeight());
        assertTrue(screen.isFinishing());
    }
}
