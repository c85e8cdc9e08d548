package com.brarofen.abroad.ui;

import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.R;
import com.brarofen.abroad.model.NoticeItem;
import com.brarofen.abroad.start.StandInRule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.basic.SessionManager;

import standin.server.StandInServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The older paged notice list (no screen of this version opens it, so the test opens it): the
 * backend's notices, newest first, each unread one labelled, and the first page kept for the next
 * opening.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    private static NoticeListAct openWithItsThreeNotices() throws Exception {
        StandInSession.login();
        NoticeListAct notices = Robolectric.buildActivity(NoticeListAct.class).setup().get();
        RecyclerView rows = notices.findViewById(R.id.recyclerView);
        // The first page an earlier opening kept shows at once: the reply is in once the refresh ends.
        BGARefreshLayout refresh = notices.findViewById(R.id.bga_refresh);
        waitFor(() -> rows.getAdapter().getItemCount() == 3 && refresh.getCurrentRefreshStatus() == BGARefreshLayout.RefreshStatus.IDLE);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        return notices;
    }

    @Test
    public void listsTheNoticesNewestFirstAndKeepsTheFirstPage() throws Exception {
        NoticeListAct notices = openWithItsThreeNotices();
        RecyclerView rows = notices.findViewById(R.id.recyclerView);
        assertEquals(notices.getString(R.string.str_msg_notice), ((TextView) notices.findViewById(R.id.tv_middle)).getText().toString());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("System maintenance", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("The service pauses on Sunday night.", ((TextView) first.findViewById(R.id.tv_introduce)).getText().toString());
        // Labelled while unread (other tests of this JVM may have read it already).
        NoticeItem notice = (NoticeItem) ((BaseQuickAdapter) rows.getAdapter()).getData().get(0);
        assertEquals("1".equals(notice.is_read) ? View.INVISIBLE : View.VISIBLE, first.findViewById(R.id.tv_unread_label).getVisibility());
        assertEquals("Welcome to the partner app", ((TextView) rows.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, notices.findViewById(R.id.lay_none_notice).getVisibility());
        assertTrue(SpUtil.getString("sp_notice_list" + SessionManager.getInstance().getUserId()).contains("System maintenance"));
    }

    @Test
    public void aRefreshWithNoNoticesLeavesNoRows() throws Exception {
        NoticeListAct notices = openWithItsThreeNotices();
        RecyclerView rows = notices.findViewById(R.id.recyclerView);
        standIn.server().on("app/notice-list", request -> StandInServer.ok(new JSONObject()));
        notices.onBGARefreshLayoutBeginRefreshing(null);
        waitFor(() -> notices.findViewById(R.id.lay_none_notice).getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, rows.getChildCount());
    }
}
