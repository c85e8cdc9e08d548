package com.sydetro.flutter.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.brarofen.abroad.start.StandInRule;
import com.sydetro.flutter.BriviRelFlutterAct;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * A Flutter page's single-file upload through the host's upload API: the file goes to the file
 * server (the stand-in) and the request comes back with its link; a missing file is an error.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterUploadTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private static List<?> uploadFileSingle(BriviRelFlutterAct host, String path) throws Exception {
        PigeonUploadImgApi.UploadImgRequest request = new PigeonUploadImgApi.UploadImgRequest();
        request.setPath(path);
        final ByteBuffer[] answer = {null};
        host.getFlutterEngine().getDartExecutor().sendFromDart("dev.flutter.pigeon.ezp_pigeon_api.UploadImgApi.uploadFileSingle",
                PigeonUploadImgApi.UploadImgCodec.INSTANCE.encodeMessage(new ArrayList<>(Arrays.asList(path, request, new HashMap<>()))),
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
        assertTrue(((String) fields.get(8)).startsWith("https://img.example.com/upload/"));
        assertEquals(1L, fields.get(9));

        List<?> refused = uploadFileSingle(host, new File(photo.getParent(), "missing.jpg").getAbsolutePath());
        assertEquals(3, refused.size());
        assertEquals("java.lang.NullPointerException: full_url is null", refused.get(0));
    }
}
