package com.brarofen.abroad.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenvarix.app.workreport.StandInSession.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.brivirel.message.activity.NoticeAct;
import com.brivirel.message.activity.NoticeListFragment;
import com.brivirel.message.activity.NoticeSearchActivity;
import com.brivirel.message.activity.MsgSwitchSetAct;
import com.brivirel.message.activity.SingleTypeMsgAct;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.uicomp.pullrefresh.PullToRefreshListView;

import com.zenvarix.model.MsgInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;

import app.config.AppConfigUtils;
import app.messaging.MsgSwitchManager;
import camera.control.ForwardingCallbackHandler;
import listeners.DateListener;

/**
 * The message tab: its notice entry and the tab bar's badge show the newest notice's unread count;
 * the entry opens the notices, newest first, and reading one lowers the count the tab shows; the
 * system messages' entry opens their list.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void setUp() throws Exception {
        StandInSession.login();
        AppConfigUtils.setUserId(SessionManager.getInstance().getUserInfo().user_id);
    }

    @After
    public void tearDown() {
        AppConfigUtils.setUserId("");
    }

    /** The main screen with its message tab tapped, once the tab's list has its answer. */
    private static AbroadMainAct openMessageTab(String unread) throws Exception {
        AbroadMainAct main = Robolectric.buildActivity(AbroadMainAct.class).create().start().get();
        main.findViewById(R.id.lay_message).performClick();
        waitFor(() -> unread.equals(text(main.findViewById(R.id.msg_recycler), R.id.tipunread_tv)));
        assertEquals(unread, text(main.findViewById(R.id.msg_recycler), R.id.tipunread_tv));
        // The tab bar's badge shows the same count.
        assertEquals(unread, ((TextView) main.findViewById(R.id.tv_unreadmsg_numb)).getText().toString());
        return main;
    }

    /** A text of the list's first row, laid out as the screen shows it. */
    private static String text(RecyclerView list, int id) {
        if (list == null) {
            return null;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.getChildAt(0);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    private static ListView allNotices(FragmentActivity notices) {
        for (Fragment page : notices.getSupportFragmentManager().getFragments()) {
            if (page instanceof NoticeListFragment && page.getView() != null) {
                PullToRefreshListView list = page.getView().findViewById(R.id.list_view_notice);
                return list.getRefreshableView();
            }
        }
        return null;
    }

    private static int rows(ListView list) {
        return list == null ? 0 : list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    @Test
    public void readingANoticeFromTheTabLowersItsUnreadCount() throws Exception {
        AbroadMainAct main = openMessageTab("3");
        // The start fetched the user's message switches for the list's red dots.
        waitFor(() -> MsgSwitchManager.getInstance().findSwitchInfo(1) != null);
        assertTrue(MsgSwitchManager.getInstance().findSwitchInfo(1).isNotifyOpened());
        RecyclerView tab = main.findViewById(R.id.msg_recycler);
        assertEquals("Notices", text(tab, R.id.tv_msg_title));
        assertEquals("The service pauses on Sunday night.", text(tab, R.id.tv_msg_content));

        tab.getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeAct.class.getName(), opened.getComponent().getClassName());
        NoticeAct notices = Robolectric.buildActivity(NoticeAct.class, opened).setup().get();
        // The list starts its first load half a second after it is built.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        waitFor(() -> rows(allNotices(notices)) == 3);
        ListView list = allNotices(notices);
        assertEquals(3, rows(list));
        assertEquals("System maintenance", ((MsgInfo) list.getItemAtPosition(0)).title);

        list.performItemClick(null, 0, 0);
        openMessageTab("2");
    }

    /** The screen the message tab's system messages row opens when tapped. */
    private static Intent tapSystemMessages() throws Exception {
        AbroadMainAct main = Robolectric.buildActivity(AbroadMainAct.class).create().start().get();
        main.findViewById(R.id.lay_message).performClick();
        waitFor(() -> main.findViewById(R.id.msg_recycler) != null
                && ScreenViews.find(ScreenViews.laidOut(main.findViewById(R.id.msg_recycler)), "System messages") != null);
        RecyclerView tab = main.findViewById(R.id.msg_recycler);
        View row = ScreenViews.find(tab, "System messages");
        while (row.getParent() != tab) {
            row = (View) row.getParent();
        }
        while (shadowOf(main).getNextStartedActivity() != null) {
            // Screens the main screen started before the tap aren't the tap's.
        }
        row.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theSystemMessagesRowOpensTheSystemMessages() throws Exception {
        Intent opened = tapSystemMessages();
        assertEquals(SingleTypeMsgAct.class.getName(), opened.getComponent().getClassName());
        assertEquals(2L, opened.getLongExtra("extra_topmsg_type", 0));
    }

    /** The system messages, more than the window holds, keep their Settings above the list; it opens the switch settings. */
    @Test
    public void theSystemMessagesOfferSettingsAboveALongList() throws Exception {
        SingleTypeMsgAct list = Robolectric.buildActivity(SingleTypeMsgAct.class, tapSystemMessages()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_singletypemsg);
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        View window = list.getWindow().getDecorView();
        assertTrue(rows.computeVerticalScrollRange() > window.getHeight());

        View settings = list.findViewById(R.id.tv_right);
        assertEquals("Settings", ((TextView) settings).getText().toString());
        int[] at = new int[2];
        settings.getLocationInWindow(at);
        assertTrue(settings.getHeight() > 0 && at[1] + settings.getHeight() <= window.getHeight());
        ScreenViews.tap(settings);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(MsgSwitchSetAct.class.getName(), opened.getComponent().getClassName());
        assertEquals(2L, opened.getLongExtra("extra_msg_type", 0));
    }

    /**
     * The notices' search (the search icon's handler; the icon shows for retailer users): the
     * words typed find the notices that hold them, and words no notice holds show the empty tip.
     */
    @Test
    public void searchingTheNoticesListsThoseHoldingTheWords() throws Exception {
        NoticeAct notices = Robolectric.buildActivity(NoticeAct.class).setup().get();
        NoticeAct.openSearch(notices);
        Intent opened = shadowOf(notices).getNextStartedActivity();
        NoticeSearchActivity search = Robolectric.buildActivity(NoticeSearchActivity.class, opened).setup().get();

        ((EditText) search.findViewById(R.id.edt_content)).setText("incentive");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> rows(allNotices(search)) == 1);
        assertEquals(1, rows(allNotices(search)));
        assertEquals("New incentive policy", ((MsgInfo) allNotices(search).getItemAtPosition(0)).title);

        ((EditText) search.findViewById(R.id.edt_content)).setText("warranty");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> search.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_empty).getVisibility());
    }

    /** A month picked in the search's date picker lists that month's notices only. */
    @Test
    public void aPickedMonthListsThatMonthsNotices() throws Exception {
        NoticeAct notices = Robolectric.buildActivity(NoticeAct.class).setup().get();
        NoticeAct.openSearch(notices);
        NoticeSearchActivity search = Robolectric.buildActivity(NoticeSearchActivity.class,
                shadowOf(notices).getNextStartedActivity()).setup().get();
        search.findViewById(R.id.ll_area).performClick();
        DateListener picked = new ForwardingCallbackHandler(search, 2);

        picked.onDateSelected(new GregorianCalendar(2023, Calendar.NOVEMBER, 20).getTime());
        waitFor(() -> rows(allNotices(search)) == 3);
        assertEquals(3, rows(allNotices(search)));

        picked.onDateSelected(new GregorianCalendar(2024, Calendar.JANUARY, 5).getTime());
        waitFor(() -> search.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, search.findViewById(R.id.layout_empty).getVisibility());
    }
}
