package com.brarofen.abroad.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.AbroadSnSearchBean;
import com.brarofen.abroad.model.PromotionMeetingInfo;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.PromotionMettingCheckInAct;
import com.lzy.imagepicker.bean.ImageItem;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import javax.imageio.ImageIO;

import camera.ScanController;

import static com.zenvarix.app.workreport.activity.member.ScanMemberQrCodeTest.pointCameraAt;

/**
 * The abroad scanner, opened from the device lookup's scan row with the camera pointed at a code
 * (the camera stand-in films a picture of it): a scanned serial opens that
 * device's information, a scanned meeting code opens the meeting's check-in; the scanner closes
 * once it has handed its result on. Pointed at a dark picture, it shows the light hint, whose
 * button turns the torch on and off, and keeps scanning without a toast; the same picture from the
 * album is refused with one.
 */
@RunWith(RobolectricTestRunner.class)
public class AbroadScanTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void login() throws InterruptedException {
        StandInSession.login();
    }

    @Test
    public void aScannedSerialOpensItsDeviceAndAMeetingCodeItsCheckIn() throws Exception {
        Intent device = scanned("SN1000003");
        assertEquals(AbroadDeviceInfoActivity.class.getName(), device.getComponent().getClassName());
        assertEquals("SN1000003", ((AbroadSnSearchBean) device.getParcelableExtra("extra_sn_search")).serialNumber);

        Intent checkIn = scanned("BriviRel://MeetingSign:PM100");
        assertEquals(PromotionMettingCheckInAct.class.getName(), checkIn.getComponent().getClassName());
        assertEquals("Bangkok Home Store", ((PromotionMeetingInfo) checkIn.getParcelableExtra("extra_meetinginfo")).partnerName);
    }

    @Test
    public void aDarkPictureShowsTheLightHintWhoseButtonTurnsTheTorchOnAndOff() throws Exception {
        File dark = File.createTempFile("camera", ".png");
        dark.deleteOnExit();
        ImageIO.write(new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB), "png", dark);
        System.setProperty(ProcessCameraProvider.PICTURE_PROPERTY, dark.getPath());
        ActivityController<AbroadScanActivity> controller = openScanner();
        AbroadScanActivity scan = controller.get();
        try {
            View hint = scan.findViewById(R.id.v_camera_light);
            StandInSession.waitFor(() -> hint.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, hint.getVisibility());
            ScanController<?> camera = (ScanController<?>) scan.getOptionsBuilder();
            hint.findViewById(R.id.iv_light).performClick();
            assertTrue(camera.isTorchOn());
            assertEquals(scan.getString(R.string.close_light_hint), ((TextView) hint.findViewById(R.id.tv_open_hint)).getText().toString());
            hint.findViewById(R.id.iv_light).performClick();
            assertFalse(camera.isTorchOn());
            // Frames without a code keep the scan going without a toast; an album picture without one is refused.
            for (int i = 0; i < 100; i++) {
                StandInSession.waitFor(() -> true);
                Thread.sleep(10);
            }
            assertEquals(0, ShadowToast.shownToastCount());
            ImageItem picture = new ImageItem();
            picture.path = dark.getPath();
            scan.onActivityResult(291, 1004, new Intent().putExtra("extra_result_items", new ArrayList<>(Collections.singletonList(picture))));
            StandInSession.waitFor(() -> ShadowToast.shownToastCount() > 0);
            assertEquals(scan.getString(R.string.str_barcode_invalid), ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty(ProcessCameraProvider.PICTURE_PROPERTY);
            controller.pause().stop().destroy();
        }
    }

    /**
     * Points the camera at the code, opens the scanner from the device lookup, and returns the
     * screen it hands on to as it closes.
     */
    private static Intent scanned(String code) throws Exception {
        pointCameraAt(code);
        ActivityController<AbroadScanActivity> controller = openScanner();
        AbroadScanActivity scan = controller.get();
        try {
            StandInSession.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
            assertTrue(scan.isFinishing());
            return shadowOf(scan).getNextStartedActivity();
        } finally {
            System.clearProperty(ProcessCameraProvider.PICTURE_PROPERTY);
            controller.pause().stop().destroy();
        }
    }

    private static ActivityController<AbroadScanActivity> openScanner() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/abroad/device/query").navigation(app);
        AbroadDeviceQueryActivity query = Robolectric.buildActivity(AbroadDeviceQueryActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        query.findViewById(R.id.ll_scan).performClick();
        Intent started = shadowOf(query).getNextStartedActivity();
        assertEquals(AbroadScanActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AbroadScanActivity.class, started).setup();
    }
}
