package com.zenvarix.app.workreport.activity.member;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.brarofen.abroad.start.StandInRule;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenvarix.app.workreport.event.MemberSelectedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * Scanning a member's QR code: the camera, pointed at the code, hands its frames to the scanner, the code
 * read from it is looked up on the backend, and the member found goes back to the screen that
 * asked; a code that is no member's is refused and the screen scans again.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanMemberQrCodeTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private MemberSelectedEvent received;

    @Subscribe
    public void onMember(MemberSelectedEvent event) {
        received = event;
    }

    /**
     * Points the camera at a picture of the QR code of the given text: the camera stand-in films the
     * picture named by its system property.
     */
    public static void pointCameraAt(String text) throws Exception {
        File file = File.createTempFile("camera", ".png");
        file.deleteOnExit();
        System.setProperty(ProcessCameraProvider.PICTURE_PROPERTY, pictureOfCode(file, text).getPath());
    }

    /** Writes a picture (PNG) of the QR code of the given text to the file. */
    public static File pictureOfCode(File file, String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage picture = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                picture.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        file.getParentFile().mkdirs();
        ImageIO.write(picture, "png", file);
        return file;
    }

    @Test
    public void aScannedMemberCodeHandsTheMemberBack() throws Exception {
        EventBus.getDefault().register(this);
        try {
            pointCameraAt("NOT-A-MEMBER");
            ScanMemberQrCodeAct screen = Robolectric.buildActivity(ScanMemberQrCodeAct.class).setup().get();

            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("This QR code is not a member code"));
            assertNull(received);
            assertFalse(screen.isFinishing());

            // Turned to the member's code while the refused scan waits, before the scanner resumes.
            pointCameraAt("MEMBER-0002");
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
            waitFor(() -> received != null);
            assertEquals("Omar Diaz", received.getNormalMemberInfo().userName);
            assertEquals(300, received.getNormalMemberInfo().availablePoint);
            assertTrue(screen.isFinishing());
        } finally {
            System.clearProperty(ProcessCameraProvider.PICTURE_PROPERTY);
            EventBus.getDefault().unregister(this);
        }
    }
}
