package com.brarofen.abroad.widget.home;

import static com.brarofen.abroad.ui.ScreenViews.drag;
import static com.brarofen.abroad.ui.ScreenViews.find;
import static com.brarofen.abroad.ui.ScreenViews.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import app.util.DensityUtil;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brarofen.abroad.ui.AbroadMainAct;
import com.brarofen.abroad.ui.MyPassPrizeActivity;
import com.brarofen.abroad.ui.incentive.SaleIncentiveAct;
import com.brivirel.material.MaterialDetailNewActivity;
import com.brivirel.material.MaterialListActivity;
import com.youth.banner.Banner;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.course.ui.ActivityCourseDetail;
import com.zenvarix.course.ui.ActivityCourseHome;
import com.zenvarix.course.wedgit.BriviRelLiveHeadView;
import com.zenvarix.customer.ui.selrevel.SubDeviceSelvoliaAct;

import java.time.Duration;
import java.util.function.Supplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The home page's feed as the server sends it: its tiles (a partner's device attribution among them),
 * banners, operation cards, the latest materials and the courses show for a partner, and each opens
 * its screen from a tap; the cards are drawn as the
 * server describes them (a flash sale's price line, a quarter card half a half card, a card of a
 * kind this version doesn't know asks for an update); a plain user gets no banners or courses.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeComponentsTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void eachCardOfThePartnersFeedOpensItsScreen() throws Exception {
        RecyclerView feed = openHome("0812345678", "demo1234");
        // The approvals waiting answer apart from the feed, as a row that moves the courses down.
        StandInSession.waitFor(() -> laidOut(feed, 20000).findViewById(R.id.lay_approval) != null);

        assertOpens(row(feed, find(feed, "Materials")), MaterialListActivity.class);
        assertOpens(row(feed, find(feed, "Device attribution")), SubDeviceSelvoliaAct.class);
        Intent banner = opened(feed.findViewById(R.id.iv_notice), MaterialDetailNewActivity.class);
        assertEquals("M1003", banner.getStringExtra("materialNo"));
        assertOpens(row(feed, find(feed, "Why inverter units save power")), MaterialDetailNewActivity.class);
        assertOpens(find(feed, main.getString(R.string.str_see_more)), MaterialListActivity.class);
        assertOpens(row(feed, find(feed, FullJumpPageComponent.class)), MaterialListActivity.class);
        assertOpens(row(feed, find(feed, FullRushBuyComponent.class)), MyPassPrizeActivity.class);
        assertOpens(row(feed, find(feed, HalfSaleIncentiveComponent.class)), SaleIncentiveAct.class);
        assertOpens(find(feed, BriviRelLiveHeadView.class).findViewById(R.id.lay_live_unstart), ActivityCourseDetail.class);
        assertOpens(row(feed, find(feed, "Installing the indoor unit")), ActivityCourseDetail.class);
        View coursesMore = ((ViewGroup) row(feed, find(feed, main.getString(R.string.str_latest_information)))).findViewById(R.id.tv_pie_header_right);
        assertOpens(coursesMore, ActivityCourseHome.class);
    }

    @Test
    public void cardsAreDrawnAsTheServerDescribesThem() throws Exception {
        RecyclerView feed = openHome("0812345678", "demo1234");

        FullRushBuyComponent flashSale = find(feed, FullRushBuyComponent.class);
        assertEquals("Flash sale", ((TextView) flashSale.findViewById(R.id.tv_main_title)).getText().toString());
        assertEquals(View.VISIBLE, flashSale.findViewById(R.id.lay_sub_line).getVisibility());
        assertEquals("80", ((TextView) flashSale.findViewById(R.id.tv_current_points)).getText().toString());
        assertEquals("120", ((TextView) flashSale.findViewById(R.id.tv_original_points)).getText().toString());

        HalfSaleIncentiveComponent half = find(feed, HalfSaleIncentiveComponent.class);
        QuarterInstallIncentiveComponent quarter = find(feed, QuarterInstallIncentiveComponent.class);
        assertEquals(half.computeWidth(), quarter.computeWidth());
        assertEquals(half.computeHeight(), 2 * quarter.computeHeight() + DensityUtil.dpToPx(8f), 2);

        find(feed, QuarterJumpPageComponent.class).findViewById(R.id.iv_background_img).performClick();
        assertEquals(main.getString(R.string.route_failed_hint), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBannerAndLibraryCardPicturesFillTheirBoxes() throws Exception {
        // Shown at the default window: a finger drags the feed to each picture, which loads once drawn.
        StandInSession.signIn("0812345678", "demo1234");
        main = Robolectric.buildActivity(AbroadMainAct.class).setup().visible().get();
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        // The feed an earlier test kept shows at once; the refresh ends with the server's.
        StandInSession.waitFor(() -> find(feed, BriviRelLiveHeadView.class) != null
                && ((BGARefreshLayout) feed.getParent()).getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);

        View library = dragTo(feed, () -> find(feed, FullJumpPageComponent.class)).findViewById(R.id.lay_item);
        ImageView libraryPicture = library.findViewById(R.id.iv_background_img);
        StandInSession.waitFor(() -> libraryPicture.getDrawable() != null);
        assertFills(libraryPicture, library);

        View bannerBox = dragTo(feed, () -> find(feed, Banner.class));
        ImageView banner = bannerBox.findViewById(R.id.iv_notice);
        StandInSession.waitFor(() -> banner.getDrawable() != null);
        assertFills(banner, bannerBox);
    }

    @Test
    public void aPlainUserGetsNoBannersOrCourses() throws Exception {
        RecyclerView feed = openHome("0898765432", "lena1234");

        assertNotNull(find(feed, "Why inverter units save power"));
        assertNull(feed.findViewById(R.id.iv_notice));
        assertNull(find(feed, "Installing the indoor unit"));
    }

    private AbroadMainAct main;

    /** The account signed in, its main screen's home page once the feed came, laid out whole. */
    private RecyclerView openHome(String mobile, String password) throws Exception {
        StandInSession.signIn(mobile, password);
        main = Robolectric.buildActivity(AbroadMainAct.class).create().start().get();
        RecyclerView feed = main.findViewById(R.id.recyclerView);
        // The feed an earlier test kept shows at once; the refresh ends with the server's.
        StandInSession.waitFor(() -> find(laidOut(feed, 20000), "Why inverter units save power") != null
                && ((BGARefreshLayout) feed.getParent()).getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
        return feed;
    }

    /** The picture covers its box: the view spans the box and its drawn picture the view. */
    private static void assertFills(ImageView picture, View box) {
        assertEquals(box.getWidth(), picture.getWidth());
        assertEquals(box.getHeight(), picture.getHeight());
        RectF drawn = new RectF(0, 0, picture.getDrawable().getIntrinsicWidth(), picture.getDrawable().getIntrinsicHeight());
        picture.getImageMatrix().mapRect(drawn);
        assertTrue("the picture shows at " + drawn + " in its " + picture.getWidth() + "x" + picture.getHeight() + " box",
                drawn.left <= 0 && drawn.top <= 0 && drawn.right >= picture.getWidth() && drawn.bottom >= picture.getHeight());
    }

    /** The feed's view, once a finger has dragged the feed until it shows whole in the window. */
    private static View dragTo(RecyclerView feed, Supplier<View> found) {
        Rect shown = new Rect();
        int[] at = new int[2];
        int[] in = new int[2];
        for (int drags = 0; drags < 30; drags++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View view = found.get();
            if (view != null && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight()) {
                return view;
            }
            feed.getLocationInWindow(in);
            if (view != null) {
                view.getLocationInWindow(at);
            }
            drag(feed, view == null || at[1] + view.getHeight() > in[1] + feed.getHeight() ? 100 : -100);
        }
        throw new AssertionError("the feed can't be dragged to the view");
    }

    /** The row of the list (or of a list inside it) that holds the view. */
    private static View row(RecyclerView feed, View view) {
        assertNotNull(view);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void assertOpens(View view, Class<?> screen) {
        opened(view, screen);
    }

    /** Taps the view and returns what it started, which must be the screen. */
    private static Intent opened(View view, Class<?> screen) {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // Screens started before the tap (the notice pop-up) aren't the tap's.
        }
        assertNotNull("no such view for " + screen.getSimpleName(), view);
        view.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap opened nothing, wanted " + screen.getSimpleName(), started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }
}
