package com.sydetro.flutter.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.video.AbroadCompressVideoAct;
import com.zenvarix.app.workreport.StandInSession;
import com.sydetro.flutter.BriviRelFlutterAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * A Flutter page's single-file upload through the host's upload API: the file goes to the file
 * server (the stand-in) and the request comes back with its link; a missing file is an error; a
 * single image goes up from the file path the page names. A local video the page asks for is
 * picked on the compress screen, compressed and handed back.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterUploadTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private static List<?> uploadFileSingle(BriviRelFlutterAct host, String path) throws Exception {
        PigeonUploadImgApi.UploadImgRequest request = new PigeonUploadImgApi.UploadImgRequest();
        request.setPath(path);
        return upload(host, "uploadFileSingle", path, request, new HashMap<>());
    }

    private static List<?> upload(BriviRelFlutterAct host, String method, Object... args) throws Exception {
        final ByteBuffer[] answer = {null};
        host.getFlutterEngine().getDartExecutor().sendFromDart("dev.flutter.pigeon.ezp_pigeon_api.UploadImgApi." + method,
                PigeonUploadImgApi.UploadImgCodec.INSTANCE.encodeMessage(new ArrayList<>(Arrays.asList(args))),
                reply -> answer[0] = reply);
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer from the upload API", answer[0]);
        return (List<?>) PigeonUploadImgApi.UploadImgCodec.INSTANCE.decodeMessage(answer[0]);
    }

    @Test
    public void pageUploadsAFileAndGetsItsLink() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BriviRelFlutterAct.class)
                .putExtra("route", "{\"path\":\"shopInfo\"}");
        BriviRelFlutterAct host = Robolectric.buildActivity(BriviRelFlutterAct.class, intent).create().get();

        File photo = File.createTempFile("shop", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        List<?> uploaded = uploadFileSingle(host, photo.getAbsolutePath());
        List<Object> fields = ((PigeonUploadImgApi.UploadImgRequest) uploaded.get(0)).toList();
        assertTrue(((String) fields.get(8)).startsWith(standIn.server().url() + "files/upload/"));
        assertEquals(1L, fields.get(9));

        List<?> refused = uploadFileSingle(host, new File(photo.getParent(), "missing.jpg").getAbsolutePath());
        assertEquals(3, refused.size());
        assertEquals("java.lang.NullPointerException: full_url is null", refused.get(0));

        // A single image is uploaded from the file path the page names.
        File picture = File.createTempFile("shop", ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        List<?> image = upload(host, "uploadImageSingle", 100, picture.getAbsolutePath(), new PigeonUploadImgApi.UploadImgRequest(), new HashMap<>());
        fields = ((PigeonUploadImgApi.UploadImgRequest) image.get(0)).toList();
        assertEquals(picture.getAbsolutePath(), fields.get(1));
        assertTrue(((String) fields.get(8)).startsWith(standIn.server().url() + "files/upload/"));
        assertEquals(1L, fields.get(9));
    }

    @Test
    public void aLocalVideoIsCompressedAndHandedToThePage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BriviRelFlutterAct.class)
                .putExtra("route", "{\"path\":\"visitRecord\"}");
        BriviRelFlutterAct host = Robolectric.buildActivity(BriviRelFlutterAct.class, intent).create().get();
        final ByteBuffer[] answer = {null};
        // The page asks for a local video (media type 4).
        host.getFlutterEngine().getDartExecutor().sendFromDart("dev.flutter.pigeon.ezp_pigeon_api.UploadImgApi.openGalleryOrCamera",
                PigeonUploadImgApi.UploadImgCodec.INSTANCE.encodeMessage(new ArrayList<>(Arrays.asList(4, 1))),
                reply -> answer[0] = reply);
        ShadowActivity.IntentForResult compress = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(AbroadCompressVideoAct.class.getName(), compress.intent.getComponent().getClassName());

        // The device: its media permissions granted, room on its storage, a video in its files.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        File video = new File(Environment.getExternalStorageDirectory(), "Movies/visit.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[4096]);

        AbroadCompressVideoAct screen = Robolectric.buildActivity(AbroadCompressVideoAct.class, compress.intent).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        StandInSession.waitFor(screen::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        File compressed = new File(result.getStringExtra("videoUrl"));
        assertTrue(compressed.isFile());
        assertEquals(4096L, result.getLongExtra("videoSize", 0));
        // Only the compressed copy is kept.
        assertFalse(video.exists());
        // The host's decoder gives no frame of the copy: the video comes back without a cover.
        assertEquals("", result.getStringExtra("videoCover"));

        shadowOf(host).receiveResult(compress.intent, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the page got no video", answer[0]);
        List<?> picked = (List<?>) ((List<?>) PigeonUploadImgApi.UploadImgCodec.INSTANCE.decodeMessage(answer[0])).get(0);
        List<Object> fields = ((PigeonUploadImgApi.UploadImgRequest) picked.get(0)).toList();
        assertEquals("video/mp4", fields.get(5));
        assertTrue(((String) fields.get(11)).contains(compressed.getPath()));
    }
}
