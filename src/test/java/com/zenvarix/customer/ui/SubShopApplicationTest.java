package com.zenvarix.customer.ui;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.customer.ui.crm.CrmCustomerListActivity;
import com.zenvarix.customer.ui.selrevel.SelreVelApplyCheckAct;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.network.ApiClient;

import me.yokeyword.indexablerv.IndexableLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.server.StandInServer;

import app.res9.ResourceIds;

/**
 * Sub-shop applications, opened from the header of a main shop's CRM customer list: the list shows the recent and the older applications under their
 * headers, a row opens the review, and passing it there shows it as accepted back in the list. A
 * later page that fails is asked for again by the next load-more.
 */
@RunWith(RobolectricTestRunner.class)
public class SubShopApplicationTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void pointAtStandIn() {
        ApiClient.reset();
    }

    /** The CRM customer list's header row of the sub-shop applications, or null. */
    private static View header(RecyclerView rows) {
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).findViewById(ResourceIds.point_red) != null) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static TextView row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void passedApplicationShowsAccepted() throws InterruptedException {
        // A partner with a main shop (shop type 1) finds the applications above its CRM customers,
        // marked while one waits for its decision.
        StandInSession.signIn();
        CrmCustomerListActivity customers = Robolectric.buildActivity(CrmCustomerListActivity.class).setup().get();
        RecyclerView rows = ((IndexableLayout) customers.findViewById(ResourceIds.indexLayout_customer)).getRecyclerView();
        waitFor(() -> header(rows) != null && header(rows).findViewById(ResourceIds.point_red).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, header(rows).findViewById(ResourceIds.point_red).getVisibility());
        header(rows).performClick();
        CustomerApplyListActivity listScreen = Robolectric.buildActivity(CustomerApplyListActivity.class,
                shadowOf(customers).getNextStartedActivity()).setup().get();
        RecyclerView list = listScreen.findViewById(ResourceIds.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Lat Phrao Water Shop", row(list, 1, ResourceIds.tv_company).getText().toString());
        assertEquals("Bang Na Home Store", row(list, 3, ResourceIds.tv_company).getText().toString());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(listScreen).getNextStartedActivity();
        assertEquals(SelreVelApplyCheckAct.class.getName(), opened.getComponent().getClassName());
        SelreVelApplyCheckAct review = Robolectric.buildActivity(SelreVelApplyCheckAct.class, opened).setup().get();
        View content = review.findViewById(ResourceIds.lay_allcontent);
        waitFor(() -> content.getVisibility() == View.VISIBLE);
        assertEquals("Lat Phrao Water Shop", ((TextView) review.findViewById(ResourceIds.tv_companyname_check)).getText().toString());

        review.findViewById(com.brarofen.abroad.R.id.btn_agree).performClick();
        View decided = review.findViewById(ResourceIds.lay_checked);
        waitFor(() -> decided.getVisibility() == View.VISIBLE);
        waitFor(() -> "Accepted".contentEquals(row(list, 1, ResourceIds.tv_status).getText()));
        assertEquals("Accepted", row(list, 1, ResourceIds.tv_status).getText().toString());
    }

    @Test
    public void aFailedLaterPageIsAskedForAgain() throws InterruptedException {
        // Every page says more follow; the first request for the second page fails.
        StandInServer.Endpoint mobile = standIn.server().endpoint("api/mobile");
        List<String> pages = new CopyOnWriteArrayList<>();
        standIn.server().on("api/mobile", request -> {
            if (!"getSubApplyList".equals(request.param("action"))) {
                return mobile.handle(request);
            }
            pages.add(request.param("page"));
            if (pages.size() == 2) {
                return StandInServer.fail("1", "Busy");
            }
            JSONObject answer = (JSONObject) mobile.handle(request);
            answer.getJSONObject("data").put("next", 1);
            return answer;
        });
        StandInSession.signIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomerApplyListActivity.class)
                .putExtra("username", SessionManager.getInstance().getUsername());
        CustomerApplyListActivity listScreen = Robolectric.buildActivity(CustomerApplyListActivity.class, open).setup().get();
        RecyclerView list = listScreen.findViewById(ResourceIds.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        BGARefreshLayout refresh = listScreen.findViewById(ResourceIds.refresh_layout);
        refresh.beginLoadingMore();
        // The footer goes 300 ms after the failure, and the list may load more again.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return pages.size() == 2 && !refresh.isLoadingMore();
        });
        refresh.beginLoadingMore();
        waitFor(() -> pages.size() == 3);
        assertEquals("2", pages.get(2));
    }
}
