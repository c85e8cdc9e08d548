package com.zenvarix.customer.ui.contracts;

import static com.brarofen.abroad.ui.ScreenViews.find;
import static com.brarofen.abroad.ui.ScreenViews.laidOut;
import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.zenvarix.app.workreport.StandInSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;

import app.core.RouterHelper;

/**
 * An appeal against a store visit's fines, opened from the link the server sends: the detail shows
 * the appeal, and its history the items reviewed, each with its verdict and the amount returned,
 * also once the screen is turned or when the appeal lists no goods.
 */
@RunWith(RobolectricTestRunner.class)
public class AppealDetailTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void theAppealShowsItsReviewedItems() throws Exception {
        StandInSession.login();
        Application app = RuntimeEnvironment.getApplication();
        RouterHelper.toPostcard("/customer/AppealDetail?appealNo=A1001").navigation(app);
        AppealDetailActivity appeal = Robolectric.buildActivity(AppealDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View shown = appeal.getWindow().getDecorView();
        waitFor(() -> find(laidOut(shown), "Shelf display missing") != null);
        assertNotNull(find(shown, "Store visit appeal"));
        assertNotNull(find(shown, appeal.getString(R.string.appeal_agree)));
        assertNotNull(find(shown, "Return amount: 50"));
        assertNotNull(find(shown, appeal.getString(R.string.appeal_reject)));
    }

    @Test
    public void anAppealWithAnEmptyGoodsListStillShowsItsItems() throws Exception {
        StandInServer.Endpoint detail = standIn.server().endpoint("service-order/visit/get-appeal-detail");
        standIn.server().on("service-order/visit/get-appeal-detail", request -> {
            JSONObject answer = (JSONObject) detail.handle(request);
            JSONObject goods = new JSONObject();
            goods.put("name", "Goods returned");
            goods.put("type", 8);
            goods.put("value", "");
            answer.getJSONObject("data").getJSONArray("info").getJSONObject(0).getJSONArray("children").add(goods);
            return answer;
        });
        StandInSession.login();
        Application app = RuntimeEnvironment.getApplication();
        RouterHelper.toPostcard("/customer/AppealDetail?appealNo=A1001").navigation(app);
        AppealDetailActivity appeal = Robolectric.buildActivity(AppealDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        View shown = appeal.getWindow().getDecorView();
        waitFor(() -> find(laidOut(shown), "Goods returned") != null);
        assertNotNull(find(shown, "Goods returned"));
        assertNotNull(find(shown, "Shelf display missing"));
    }

    @Test
    public void theAppealStillShowsItsItemsAfterTurning() throws Exception {
        StandInSession.login();
        Application app = RuntimeEnvironment.getApplication();
        RouterHelper.toPostcard("/customer/AppealDetail?appealNo=A1001").navigation(app);
        ActivityController<AppealDetailActivity> appeal = Robolectric.buildActivity(AppealDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        waitFor(() -> find(laidOut(appeal.get().getWindow().getDecorView()), "Shelf display missing") != null);
        appeal.recreate();
        View shown = appeal.get().getWindow().getDecorView();
        waitFor(() -> find(laidOut(shown), "Shelf display missing") != null);
        assertNotNull(find(shown, "Shelf display missing"));
    }
}
