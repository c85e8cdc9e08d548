package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.brarofen.abroad.ui.scan.DeviceQueryTest.laidOut;
import static com.brarofen.abroad.ui.scan.DeviceQueryTest.shows;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.ScreenViews;
import com.google.android.gms.maps.model.LatLng;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.zenvarix.app.integral.activity.InstallScanTest;
import com.zenvarix.app.workreport.activity.ActivityFormSubmit;
import com.zenvarix.app.workreport.activity.ActivityVisit;
import com.zenvarix.app.workreport.activity.DailyReportWriteTest;
import com.zenvarix.app.workreport.activity.VisitClusterShowActivity;
import com.zenvarix.app.workreport.activity.reportlist.WorkReportPagerAct;
import com.zenvarix.app.workreport.layout.LocationView;
import com.zenvarix.app.workreport.layout.PictureSelectUploadReportView;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;
import com.zenvarix.uicomp.widget.PictureSelectUploadView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import app.util.AppDirs;

/**
 * The reports list's map mode: a visit report written from the visits list's form, located where the
 * visit was, stands on the visit map where it was written, and a tapped marker shows the visit's card with its address. The map comes
 * as Play services hands it to the screen (MapHost). The list itself shows a written report under its month, and the
 * workspace's visits list titles it with its form's title. On a fresh install a PNG picked as the form's first photo uploads;
 * a photo previewed twice is sent under its name with one index.
 * The form's location row, marked by Save draft with no location, goes back to its normal fill when a location is got.
 */
@RunWith(RobolectricTestRunner.class)
public class VisitMapTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void aLocatedVisitStandsOnTheMapAndATapShowsItsCard() throws Exception {
        StandInSession.login();
        write("Soi Ari Water Shop", "13.7797", "100.5446");

        WorkReportPagerAct reports = openReports();
        reports.findViewById(R.id.iv_map_mode).performClick();
        StandInSession.waitFor(() -> shadowOf(reports).peekNextStartedActivity() != null);
        VisitClusterShowActivity map = Robolectric.buildActivity(VisitClusterShowActivity.class,
                shadowOf(reports).getNextStartedActivity()).setup().get();
        MapHost host = new MapHost();
        map.onMapReady(host.map());

        LatLng ari = new LatLng(13.7797, 100.5446);
        StandInSession.waitFor(() -> host.marker(ari) >= 0);
        host.tap(host.marker(ari));
        ViewGroup cards = map.findViewById(R.id.lay_dialog_container);
        assertTrue("no visit card shown", cards.getChildCount() > 0);
        RecyclerView visits = findList(cards);
        visits.measure(0, 0);
        visits.layout(0, 0, 1080, 1920);
        assertEquals(1, visits.getAdapter().getItemCount());
        TextView address = visits.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_visit_address);
        assertTrue(address.getText().toString(), address.getText().toString().contains("Soi Ari Water Shop"));
    }

    @Test
    public void theReportsListShowsAWrittenReportUnderItsMonth() throws Exception {
        StandInSession.login();
        write("Thonglor Paint Depot", "13.7240", "100.5853");

        WorkReportPagerAct reports = openReports();
        StandInSession.waitFor(() -> reports.findViewById(R.id.recyclerView_report) != null);
        RecyclerView list = reports.findViewById(R.id.recyclerView_report);
        StandInSession.waitFor(() -> shows(laidOut(list), "Thonglor Paint Depot"));
        assertTrue("the written report is not listed", shows(laidOut(list), "Thonglor Paint Depot"));
        assertTrue(shows(list, new SimpleDateFormat("yyyy-MM", Locale.US).format(new Date())));
    }

    @Test
    public void theVisitsListTitlesAWrittenVisitWithItsForm() throws Exception {
        StandInSession.signIn();
        write("Bang Sue Fan Shop", "13.8030", "100.5370");

        AbroadMainAct main = Robolectric.buildActivity(AbroadMainAct.class).create().start().get();
        main.findViewById(R.id.lay_work).performClick();
        StandInSession.waitFor(() -> main.findViewById(R.id.lay_visit) != null);
        main.findViewById(R.id.lay_visit).performClick();
        ActivityVisit visits = Robolectric.buildActivity(ActivityVisit.class, shadowOf(main).getNextStartedActivity())
                .create().start().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView list = ((PullToRefreshListView) visits.findViewById(R.id.pull_list_view)).getRefreshableView();
        StandInSession.waitFor(() -> list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Visit report", ((TextView) row.findViewById(R.id.tv_title_time)).getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures decode as on a device: a missing file is none
    public void aPngAsTheFirstPhotoOnAFreshInstallUploads() throws Exception {
        StandInSession.login();
        // A fresh install has no temp folder yet.
        File temp = new File(AppDirs.tempDir);
        File[] left = temp.listFiles();
        for (int i = 0; left != null && i < left.length; i++) {
            left[i].delete();
        }
        temp.delete();
        ActivityFormSubmit form = openLocatedForm("/workreport/visit", "Ekkamai Filter Shop", "13.7196", "100.5851");
        PictureSelectUploadView photos = ScreenViews.find(form.getWindow().getDecorView(), PictureSelectUploadView.class);
        InstallScanTest.galleryPhoto("IMG_0003.png");
        InstallScanTest.pickFromAlbum(form, photos.getTv_add_pic(), 1);

        ImageItem photo = photos.getSelImageList().get(0);
        StandInSession.waitFor(() -> photo.imgUploadStatus == 1);
        assertEquals(1, photo.imgUploadStatus);
        assertTrue(photo.imgUploadId, photo.imgUploadId.startsWith("files/upload/"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoPreviewedTwiceIsSentUnderItsNameOnce() throws Exception {
        StandInSession.login();
        ActivityFormSubmit form = openLocatedForm("/workreport/visit", "Ekkamai Filter Shop", "13.7196", "100.5851");
        PictureSelectUploadView photos = ScreenViews.find(form.getWindow().getDecorView(), PictureSelectUploadView.class);
        InstallScanTest.galleryPhoto("IMG_0004.jpg");
        InstallScanTest.pickFromAlbum(form, photos.getTv_add_pic(), 1);
        StandInSession.waitFor(() -> photos.getSelImageList().get(0).imgUploadStatus == 1);
        // The photo's preview, opened by a tap and closed by its back button, twice.
        for (int i = 0; i < 2; i++) {
            ScreenViews.tap(ScreenViews.reach(photos.getRecyclerView().getChildAt(0)));
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(form).getNextStartedActivity();
            ImagePreviewDelActivity preview = Robolectric.buildActivity(ImagePreviewDelActivity.class, opened).setup().get();
            preview.findViewById(R.id.stubsui_preview_back).performClick();
            shadowOf(form).receiveResult(opened, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        }
        String sent = ScreenViews.find(form.getWindow().getDecorView(), PictureSelectUploadReportView.class).getValue();
        assertEquals("0_IMG_0004.jpg", JSON.parseArray(sent, ImageItem.class).get(0).name);
    }

    /** Save draft with no location marks the visit form's location row; a location got then clears the mark. */
    @Test
    public void theLocationRowLosesItsErrorFillWhenALocationIsGot() throws Exception {
        StandInSession.signIn();
        ActivityFormSubmit form = openForm("/workreport/visit");
        ScreenViews.tap(ScreenViews.reach(ScreenViews.find(form.getWindow().getDecorView(), form.getString(R.string.str_save_draft))));
        shadowOf(Looper.getMainLooper()).idle();
        LocationView row = ScreenViews.find(form.getWindow().getDecorView(), LocationView.class);
        assertEquals(R.drawable.draw_dynamic_error, shadowOf(row.getBackground()).getCreatedFromResId());
        locate(form, "Ari Fan Shop", "13.7790", "100.5440");
        assertEquals(R.drawable.draw_dynamic_normal, shadowOf(row.getBackground()).getCreatedFromResId());
    }

    /** Tapping the shown address re-locates; when that fix fails, the address shown before stays and is the one sent. */
    @Test
    public void aFailedRelocateKeepsTheAddressShown() throws Exception {
        StandInSession.signIn();
        ActivityFormSubmit form = openLocatedForm("/workreport/visit", "Ari Fan Shop", "13.7790", "100.5440");
        TextView located = form.findViewById(R.id.new_location_lay_retry);
        String address = located.getText().toString();
        // The device has no position now, so the new fix fails.
        ScreenViews.tap(ScreenViews.reach(located));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(address, located.getText().toString());
        assertEquals(address, ScreenViews.find(form.getWindow().getDecorView(), LocationView.class).getValue());
    }

    /** The reports list, opened by its route. */
    private static WorkReportPagerAct openReports() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/report/unreadlist").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WorkReportPagerAct.class, started).setup().get();
    }

    /** A visit report written as a user does: from the visits list's form, located where the visit was. */
    static void write(String place, String latitude, String longitude) throws Exception {
        ActivityFormSubmit form = openLocatedForm("/workreport/visit", place, latitude, longitude);
        DailyReportWriteTest.fill(form, "Store visited", place);
        DailyReportWriteTest.fill(form, "What was discussed", "Shelf space for the new filters");
        submit(form);
    }

    /**
     * Opens a report list by its route, taps its add entry and returns the form it starts, located where the device
     * stands (the place as its nearby point).
     */
    static ActivityFormSubmit openLocatedForm(String route, String place, String latitude, String longitude) throws Exception {
        ActivityFormSubmit form = openForm(route);
        locate(form, place, latitude, longitude);
        return form;
    }

    /** Opens a report list by its route, taps its add entry and returns the form it starts. */
    static ActivityFormSubmit openForm(String route) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(route).navigation(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Shown without resuming: BaseActivity.onResume calls Umeng's agent, which Robolectric can't load.
        Activity list = Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class),
                opened).create().start().visible().get();
        // The list refreshes by a post 300 ms after it is shown; its answer shows the add entry.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        StandInSession.waitFor(() -> list.findViewById(R.id.lay_addrecord).getVisibility() == View.VISIBLE);
        // The route's own start is also recorded as a start for a result: the form is the start after the tap.
        while (shadowOf(list).getNextStartedActivityForResult() != null) {
        }
        list.findViewById(R.id.lay_addrecord).performClick();
        StandInSession.waitFor(() -> shadowOf(list).peekNextStartedActivityForResult() != null);
        ActivityFormSubmit form = Robolectric.buildActivity(ActivityFormSubmit.class,
                shadowOf(list).getNextStartedActivityForResult().intent).create().start().visible().get();
        return form;
    }

    /** Locates a shown form where the device stands (the place as its nearby point). */
    static void locate(ActivityFormSubmit form, String place, String latitude, String longitude) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.setProperty("baidu.location", latitude + "," + longitude);
        System.setProperty("baidu.location.address", "Bangkok,Bangkok,Phaya Thai,");
        System.setProperty("baidu.location.poi", place);
        try {
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            // The location row says what it does, and a finger on it locates.
            TextView sign = form.findViewById(R.id.new_location_lay_sign_btn);
            assertEquals("Tap to get your location", sign.getText().toString());
            ScreenViews.tap(ScreenViews.reach(sign));
            shadowOf(Looper.getMainLooper()).idle();
            TextView located = form.findViewById(R.id.new_location_lay_retry);
            StandInSession.waitFor(() -> located.getText().toString().contains(place));
        } finally {
            System.clearProperty("baidu.location");
            System.clearProperty("baidu.location.address");
            System.clearProperty("baidu.location.poi");
        }
    }

    /** Submits a report form, which closes with its report sent. */
    static void submit(ActivityFormSubmit form) throws Exception {
        DailyReportWriteTest.submit(form);
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The screens started on the way are done with: what comes next is what the next screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RecyclerView) {
                return (RecyclerView) group.getChildAt(i);
            } else if (group.getChildAt(i) instanceof ViewGroup) {
                RecyclerView found = findList((ViewGroup) group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
