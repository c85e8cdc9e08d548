package com.zenvarix.app.workreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zalterel.dblib.sp.SpUtil;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.FileUploadManager;
import com.zalterel.brivirel.networklib.util.MultPartUtil;
import com.zenvarix.app.workreport.activity.ActivityDaily;
import com.zenvarix.app.workreport.service.WorkService;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.api.ApiClientManager;
import retrofit2.Response;

/** Daily reports: the list opened by its route shows the reports the user wrote, newest first. */
@RunWith(RobolectricTestRunner.class)
public class DailyReportListTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void login() throws InterruptedException {
        // The list's cached first page outlives a test in the preferences stand-in: a fresh device has none.
        SpUtil.remove("work_report_list_4");
        StandInSession.login();
    }

    @Test
    public void writtenDailyReportsAreListed() throws Exception {
        write("{\"finish\":\"Visited two stores\",\"unfinish\":\"Stock count\",\"note\":\"\"}");
        write("{\"finish\":\"Trained the new promoter\",\"unfinish\":\"Invoice check\",\"note\":\"Rainy\"}");

        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/report/fill/day").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ActivityDaily.class.getName(), started.getComponent().getClassName());
        // Shown without resuming: BaseActivity.onResume calls Umeng's agent, which Robolectric can't
        // load. The list refreshes by a post that runs once its views are attached.
        ActivityDaily daily = Robolectric.buildActivity(ActivityDaily.class, started).create().start().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        ListView list = ((PullToRefreshListView) daily.findViewById(R.id.pull_list_view)).getRefreshableView();
        StandInSession.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount());
        ListAdapter adapter = list.getAdapter();
        assertNotNull("no reports listed", adapter);
        assertEquals(2, adapter.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        View newest = adapter.getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Trained the new promoter", ((TextView) newest.findViewById(R.id.tv_finish)).getText().toString());
        assertEquals("Invoice check", ((TextView) newest.findViewById(R.id.tv_unfinish)).getText().toString());
        assertEquals(View.GONE, daily.findViewById(R.id.tv_empty).getVisibility());
    }

    /** A daily report (type 4) sent as the form screen sends it, through its token-checking upload client. */
    static void write(String content) throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("tempType", "4");
        form.put("tempName", "daily");
        form.put("content", content);
        Response<BaseResult> answer = FileUploadManager.createServiceWithTokenCheck(ApiClientManager.getBaseUrl(), WorkService.class)
                .saveReportNew(MultPartUtil.getParts(form, new ArrayList<>())).execute();
        assertEquals(answer.body().getMsg(), "0", answer.body().getCode());
    }
}
