package com.zenvarix.app.integral.activity;

import static com.zenvarix.app.workreport.activity.member.ScanMemberQrCodeTest.pictureOfCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;
import com.lzy.imagepicker.bean.ImageFolder;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.sydetro.flutter.BriviRelFlutterAct;
import com.zenvarix.app.integral.widget.IntegralPictureSelectVoucherView;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The install incentive (route /integral/scan): a scanned serial shows its device and the points
 * it earns; submitted with its installation photo, the points land in the account's history. A
 * serial the server doesn't know is refused with its message; an installed one opens its record.
 * A picture of a serial's code picked from the album (a folder of the device's gallery, here on a
 * removable card outside the app's storage) is read through the app's file provider.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InstallScanTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private static NewIntegralScanActivity openScanner() throws InterruptedException {
        return openScanner("0812345678", "demo1234");
    }

    private static NewIntegralScanActivity openScanner(String mobile, String password) throws InterruptedException {
        StandInSession.login(mobile, password);
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/integral/scan").navigation(app);
        NewIntegralScanActivity scan = Robolectric.buildActivity(NewIntegralScanActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        StandInSession.waitFor(() -> scan.uuid != null);
        return scan;
    }

    @Test
    public void anUnknownSerialIsRefusedAndAnInstalledOneOpensItsRecord() throws Exception {
        NewIntegralScanActivity scan = openScanner();
        scan.scanView.deliverResults("SN9999999");
        StandInSession.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Serial number not found(-1)", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scan).getNextStartedActivity());

        // The record opens through the router's own context: the application ARouter was started with,
        // which under Robolectric is the first test's; point it at this one's.
        Application app = RuntimeEnvironment.getApplication();
        Field routerContext = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        routerContext.setAccessible(true);
        routerContext.set(null, app);
        scan.scanView.deliverResults("SN1000001");
        StandInSession.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent record = shadowOf(app).getNextStartedActivity();
        assertEquals(BriviRelFlutterAct.class.getName(), record.getComponent().getClassName());
        JSONObject route = JSON.parseObject(record.getStringExtra("route"));
        assertEquals("pointsInstallActivityDetail", route.getString("path"));
        assertEquals("1", route.getString("id"));
    }

    @Test
    public void aScannedDeviceNeedsItsPhotoThenItsPointsShowInTheHistory() throws Exception {
        NewIntegralScanActivity scan = openScanner();
        scan.scanView.deliverResults("SN1000003");
        StandInSession.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        Intent started = shadowOf(scan).getNextStartedActivity();
        IntegralScanDetailActivity detail = Robolectric.buildActivity(IntegralScanDetailActivity.class, started).setup().get();
        assertEquals("SN1000003", ((TextView) detail.findViewById(R.id.tv_scan_detail_no)).getText().toString());
        assertEquals("120", ((TextView) detail.findViewById(R.id.tv_tip_integral_num)).getText().toString());
        // Below the status bar's padding the toolbar keeps its 48dp bar, so Back shows whole.
        assertEquals(48, detail.findViewById(R.id.tv_left).getHeight());

        // No photo yet: refused on the screen.
        ScreenViews.tap(detail.findViewById(R.id.btn_submit));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(detail.isFinishing());
        assertEquals(detail.getString(R.string.str_work_pic_error_atleast_one), ShadowToast.getTextOfLatestToast());

        // Four photos from the album, each by the add button, "from album", then its picture in the picker.
        Gallery.pictures.clear();
        for (int i = 1; i <= 4; i++) {
            Gallery.pictures.add(pictureOfCode(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera/IMG_000" + i + ".png"), "SN1000003"));
        }
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        IntegralPictureSelectVoucherView upload = detail.findViewById(R.id.view_pic_upload);
        RecyclerView photos = ScreenViews.find(upload, RecyclerView.class);
        for (int added = 0; added < 4; added++) {
            pickFromAlbum(detail, ScreenViews.find(upload, added + "/6"), added + 1);
            int count = added + 1;
            StandInSession.waitFor(() -> upload.getValue() != null && JSON.parseArray(upload.getValue()).size() == count);
        }
        // Each photo shows whole in the window, the last in the second row after a drag, and Submit still takes a finger.
        for (int i = 0; i < 4; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            View cell = ScreenViews.reach(photos.getChildAt(i).findViewById(R.id.iv_img));
            Rect shown = new Rect();
            assertTrue(cell.getGlobalVisibleRect(shown) && shown.width() == cell.getWidth() && shown.height() == cell.getHeight());
        }

        ScreenViews.tap(detail.findViewById(R.id.btn_submit));
        StandInSession.waitFor(detail::isFinishing);
        assertTrue(scan.isFinishing());
        IntegralDetailActivity ledger = Robolectric.buildActivity(IntegralDetailActivity.class).setup().get();
        RecyclerView rows = ledger.findViewById(R.id.recycler_view);
        // The ledger's first page an earlier opening kept shows at once: the reply brings the install's row.
        StandInSession.waitFor(() -> ScreenViews.find(ScreenViews.laidOut(rows), "Installed SN1000003") != null);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        assertEquals("Installed SN1000003", ((TextView) rows.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_title)).getText().toString());
    }

    /**
     * Picks the gallery's picture at a position of the picker (the camera cell first) as a user does: the add view
     * (reached by a drag), "from album", then the picture in the picker.
     */
    public static void pickFromAlbum(Activity host, View add, int position) throws Exception {
        ScreenViews.tap(ScreenViews.reach(add));
        shadowOf(Looper.getMainLooper()).idle();
        // The source dialog sits at the bottom of the screen (a y offset of the screen's height), which under Robolectric
        // insets its whole window; laid out at phone size, its rows show.
        View sources = ScreenViews.laidOut(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        ScreenViews.tap(ScreenViews.find(sources, host.getString(R.string.str_obtain_from_album)));
        shadowOf(Looper.getMainLooper()).idle();
        Intent album = shadowOf(host).getNextStartedActivity();
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, album).setup().get();
        RecyclerView grid = picker.findViewById(R.id.stubsui_image_grid_list);
        StandInSession.waitFor(() -> grid.getAdapter().getItemCount() == Gallery.pictures.size() + 1);
        ScreenViews.tap(grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_thumb));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        shadowOf(host).receiveResult(album, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A photo in the camera's folder (a PNG for a .png name, else a JPEG), the one picture of the device's gallery. */
    public static void galleryPhoto(String name) throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera/" + name);
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), name.endsWith(".png") ? "png" : "jpg", photo);
        Gallery.pictures.clear();
        Gallery.pictures.add(photo);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    @Test
    public void aDeviceAnotherAccountRegisteredShowsItsReasonAndBack() throws Exception {
        // SN1000001 was registered by demo: lena, scanning it, earns nothing.
        NewIntegralScanActivity scan = openScanner("0898765432", "lena1234");
        scan.scanView.deliverResults("SN1000001");
        StandInSession.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        IntegralScanDetailActivity detail = Robolectric.buildActivity(IntegralScanDetailActivity.class,
                shadowOf(scan).getNextStartedActivity()).setup().get();
        assertEquals("This device has been registered by another account",
                ((TextView) detail.findViewById(R.id.tv_not_valued_title)).getText().toString());
        // Activated when demo registered it, days before this scan.
        assertEquals("Activated on 2026-12-02 15:12", ((TextView) detail.findViewById(R.id.tv_not_valued_time)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_submit).getVisibility());
        ScreenViews.tap(detail.findViewById(R.id.btn_back));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aPictureOfTheCodePickedFromTheAlbumShowsItsDevice() throws Exception {
        // The camera's folder in the shared storage and a folder on a removable card, as a device's gallery finds them.
        File pictures = new File(Files.createTempDirectory("card").toFile(), Environment.DIRECTORY_PICTURES);
        File camera = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DCIM + "/Camera");
        Gallery.pictures.clear();
        Gallery.pictures.add(pictureOfCode(new File(camera, "IMG_0001.png"), "SN9999999"));
        Gallery.pictures.add(pictureOfCode(new File(pictures, "serial.png"), "SN1000005"));
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        NewIntegralScanActivity scan = openScanner();
        scan.findViewById(R.id.scan_album).performClick();
        Intent album = shadowOf(scan).getNextStartedActivity();
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, album).setup().get();
        RecyclerView grid = picker.findViewById(R.id.stubsui_image_grid_list);
        // All pictures first: the camera cell and both pictures.
        StandInSession.waitFor(() -> grid.getAdapter().getItemCount() == 3);

        // The folder of the serial's picture, then the picture (after the camera cell).
        TextView folder = picker.findViewById(R.id.stubsui_image_grid_folder);
        folder.performClick();
        ListView folders = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int pictureFolder = 0;
        while (!"Pictures".equals(((ImageFolder) folders.getAdapter().getItem(pictureFolder)).name)) {
            pictureFolder++;
        }
        folders.performItemClick(null, pictureFolder, pictureFolder);
        assertEquals("Pictures", folder.getText().toString());
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_thumb).performClick();
        assertTrue(picker.isFinishing());

        shadowOf(scan).receiveResult(album, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StandInSession.waitFor(() -> shadowOf(scan).peekNextStartedActivity() != null);
        IntegralScanDetailActivity detail = Robolectric.buildActivity(IntegralScanDetailActivity.class,
                shadowOf(scan).getNextStartedActivity()).setup().get();
        assertEquals("SN1000005", ((TextView) detail.findViewById(R.id.tv_scan_detail_no)).getText().toString());
    }

    /** The device's gallery (MediaStore's images): the pictures a test puts in it, newest last. */
    public static class Gallery extends ContentProvider {
        static final List<File> pictures = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = pictures.size() - 1; i >= 0; i--) {
                File picture = pictures.get(i);
                Object[] row = new Object[projection.length];
                for (int column = 0; column < projection.length; column++) {
                    row[column] = MediaStore.Images.Media.DATA.equals(projection[column]) ? picture.getPath() : picture.getName();
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
