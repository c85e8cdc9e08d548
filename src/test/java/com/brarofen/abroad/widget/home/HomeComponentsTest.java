package com.brarofen.abroad.widget.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import app.util.DensityUtil;

import com.brarofen.abroad.R;
import com.brarofen.abroad.model.HomeOperationBean;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The home feed's operation cards as the home list binds them from the server's data. */
@RunWith(RobolectricTestRunner.class)
public class HomeComponentsTest {

    private static HomeOperationBean operation(int sizeType, int points, int originalPoints) {
        HomeOperationBean.OperationContentBean content = new HomeOperationBean.OperationContentBean();
        content.title = "Flash sale";
        content.goButtonUrl = "";
        content.attachmentUrl = "";
        content.flashSaleComponentsValue = new HomeOperationBean.OperationContentBean.FlashSaleComponentsValue();
        content.flashSaleComponentsValue.points = points;
        content.flashSaleComponentsValue.originalPoints = originalPoints;
        HomeOperationBean operation = new HomeOperationBean();
        operation.sizeType = sizeType;
        operation.lists = new ArrayList<>();
        operation.lists.add(content);
        return operation;
    }

    @Test
    public void rushBuyCardShowsItsPriceLineOnlyWhenItCostsPoints() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullRushBuyComponent card = new FullRushBuyComponent(activity);
        card.bindData(operation(HomeOperationBean.SIZE_TYPE_FULL, 80, 120));
        assertEquals("Flash sale", ((TextView) card.findViewById(R.id.tv_main_title)).getText().toString());
        assertEquals(View.VISIBLE, card.findViewById(R.id.lay_sub_line).getVisibility());
        assertEquals("80", ((TextView) card.findViewById(R.id.tv_current_points)).getText().toString());
        assertEquals("120", ((TextView) card.findViewById(R.id.tv_original_points)).getText().toString());
        assertEquals(card.computeWidth(), card.findViewById(R.id.lay_item).getLayoutParams().width);

        card.bindData(operation(HomeOperationBean.SIZE_TYPE_FULL, 0, 120));
        assertEquals(View.GONE, card.findViewById(R.id.lay_sub_line).getVisibility());
    }

    @Test
    public void quarterCardIsHalfAHalfCardLessTheGap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HalfSaleIncentiveComponent half = new HalfSaleIncentiveComponent(activity);
        half.bindData(operation(HomeOperationBean.SIZE_TYPE_HALF, 0, 0));
        QuarterSaleIncentiveComponent quarter = new QuarterSaleIncentiveComponent(activity);
        quarter.bindData(operation(HomeOperationBean.SIZE_TYPE_ONE_QUARTER, 0, 0));
        assertEquals(half.computeWidth(), quarter.computeWidth());
        assertEquals(half.computeHeight(), 2 * quarter.computeHeight() + DensityUtil.dpToPx(8f), 2);
    }

    @Test
    public void jumpPageNeedingAnUpdateShowsTheRouteHintWhenTapped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FullJumpPageComponent card = new FullJumpPageComponent(activity);
        HomeOperationBean operation = operation(HomeOperationBean.SIZE_TYPE_FULL, 0, 0);
        operation.pageNeedUpdate = true;
        card.bindData(operation);
        card.findViewById(R.id.iv_background_img).performClick();
        assertEquals(activity.getString(R.string.route_failed_hint), ShadowToast.getTextOfLatestToast());
    }
}
