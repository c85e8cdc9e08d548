package com.zenvarix.app.workreport.activity.member;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.PixelFormat;
import android.os.Looper;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.impl.z0_2;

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

import java.nio.ByteBuffer;
import java.time.Duration;

import camera.ScanController;

/**
 * Scanning a member's QR code: a camera frame showing the code goes through the scanner, the code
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

    /** A camera frame (RGBA) that shows the QR code of the given text. */
    public static ImageProxy frameShowing(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        int size = matrix.getWidth();
        ByteBuffer pixels = ByteBuffer.allocate(size * size * 4);
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                byte v = matrix.get(x, y) ? 0 : (byte) 255;
                pixels.put(v).put(v).put(v).put((byte) 255);
            }
        }
        pixels.rewind();
        ImageProxy.PlaneProxy plane = new ImageProxy.PlaneProxy() {
            public int getRowStride() { return size * 4; }
            public int getPixelStride() { return 4; }
            public ByteBuffer getBuffer() { return pixels; }
        };
        ImageInfo info = new ImageInfo() {
            public z0_2 getTagBundle() { return null; }
            public long getTimestamp() { return 0; }
            public int getRotationDegrees() { return 0; }
        };
        return new ImageProxy() {
            public void close() { }
            public int getFormat() { return PixelFormat.RGBA_8888; }
            public int getWidth() { return size; }
            public int getHeight() { return size; }
            public PlaneProxy[] getPlanes() { return new PlaneProxy[]{plane}; }
            public ImageInfo getImageInfo() { return info; }
        };
    }

    @Test
    public void aScannedMemberCodeHandsTheMemberBack() throws Exception {
        EventBus.getDefault().register(this);
        try {
            ScanMemberQrCodeAct screen = Robolectric.buildActivity(ScanMemberQrCodeAct.class).setup().get();
            ScanController<?> scanner = (ScanController<?>) screen.getOptionsBuilder();

            scanner.getImageAnalysis().analyze(frameShowing("NOT-A-MEMBER"));
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("This QR code is not a member code"));
            assertNull(received);
            assertFalse(screen.isFinishing());

            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
            scanner.getImageAnalysis().analyze(frameShowing("MEMBER-0002"));
            waitFor(() -> received != null);
            assertEquals("Omar Diaz", received.getNormalMemberInfo().userName);
            assertEquals(300, received.getNormalMemberInfo().availablePoint);
            assertTrue(screen.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
