package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.brarofen.abroad.ui.scan.DeviceQueryTest.laidOut;
import static com.brarofen.abroad.ui.scan.DeviceQueryTest.shows;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.google.android.gms.maps.model.LatLng;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.zenvarix.app.workreport.activity.VisitClusterShowActivity;
import com.zenvarix.app.workreport.activity.reportlist.WorkReportPagerAct;
import com.zenvarix.app.workreport.service.WorkService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.api.ApiClientManager;
import retrofit2.Response;

/**
 * The reports list's map mode: a visit report written with its location stands on the visit map
 * where it was written, and a tapped marker shows the visit's card with its address. The map comes
 * as Play services hands it to the screen (MapHost). The list itself shows a written report under its month.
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
        assertEquals("Soi Ari Water Shop", address.getText().toString());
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

    /** The reports list, opened by its route. */
    private static WorkReportPagerAct openReports() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/report/unreadlist").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(WorkReportPagerAct.class, started).setup().get();
    }

    /** A visit report sent as the form screen sends it: its location widget's address, and where it was written. */
    private static void write(String address, String latitude, String longitude) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("tempType", "2");
        form.put("tempName", "visit");
        form.put("content", "{\"location\":\"" + address + "\"}");
        form.put("repLatitude", latitude);
        form.put("repLongitude", longitude);
        Response<BaseResult> answer = FileUploadManager.createServiceWithTokenCheck(ApiClientManager.getBaseUrl(), WorkService.class)
                .saveReportNew(MultPartUtil.getParts(form, new ArrayList<>())).execute();
        assertEquals(answer.body().getMsg(), "0", answer.body().getCode());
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
