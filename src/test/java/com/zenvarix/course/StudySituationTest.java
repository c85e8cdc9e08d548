package com.zenvarix.course;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brivirel.networkconfig.host.ServerUrlConfig;
import com.brivirel.networkconfig.service.StorePieApiService;
import com.zalterel.brivirel.networklib.BaseResult;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.message.StandInCall;
import com.zenvarix.course.ui.StudySituationActivity;
import com.brarofen.abroad.ui.ScreenViews;
import com.zenvarix.network.ApiClient;

import standin.server.StandInServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import retrofit2.Call;

/**
 * Study statistics: the team's study time and points by week and by month, as the stand-in sums
 * the study time its learners reported.
 */
@RunWith(RobolectricTestRunner.class)
public class StudySituationTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void setUp() throws Exception {
        ApiClient.reset();
        call(ApiClient.getInstance().loginV1("0812345678", "demo1234", null, 0));
    }

    /** Sends a request through the app's callback and waits for its answer. */
    private static void call(Call<BaseResult> request) throws InterruptedException {
        assertTrue(StandInCall.run(request).ok);
    }

    /** The text a row of the list shows, bound by the list's own adapter. */
    private static String rowText(RecyclerView list, int position, int id) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void weekAndMonthShowTheTeamsReportedStudy() throws Exception {
        call(RetrofitManager.getInstance().createService(ServerUrlConfig.getStorePieApiUrl(), StorePieApiService.class)
                .courseStudy("C1001", 35));

        StudySituationActivity activity = Robolectric.buildActivity(StudySituationActivity.class).setup().get();
        View[] pages = new View[1];
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            pages[0] = list;
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 3;
        });
        RecyclerView week = (RecyclerView) pages[0];
        // Row 0 is the head; the caller's own study this week comes first.
        assertEquals("demo", rowText(week, 1, R.id.item_user_name));
        assertEquals("35", rowText(week, 1, R.id.item_study_total_time));
        assertEquals("3", rowText(week, 1, R.id.item_study_total_score));
        // The branch store studied 45 minutes this week and 30 more earlier this month.
        assertEquals("45", rowText(week, 2, R.id.item_study_total_time));

        // By month lies below the pager, in the window: a finger takes it.
        ScreenViews.tap(activity.findViewById(R.id.tv_month));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView[] month = new RecyclerView[1];
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
                RecyclerView list = f.getView() == null ? null : f.getView().findViewById(R.id.recycler_view);
                if (list != null && list != week && list.getAdapter().getItemCount() >= 3) {
                    month[0] = list;
                    return true;
                }
            }
            return false;
        });
        assertEquals("75", rowText(month[0], 2, R.id.item_study_total_time));
        assertEquals("25", rowText(month[0], 3, R.id.item_study_total_time));
    }

    @Test
    public void anEmptyWeekShowsTheNoDataHintInsteadOfTheList() throws Exception {
        standIn.server().on("course/study-list", request -> StandInServer.ok(new JSONObject()));
        StudySituationActivity activity = Robolectric.buildActivity(StudySituationActivity.class).setup().get();
        waitFor(() -> activity.findViewById(R.id.bgarefresh_layout) != null
                && activity.findViewById(R.id.bgarefresh_layout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_data_hint).getVisibility());
    }
}
