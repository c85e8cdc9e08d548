package com.zenvarix.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenvarix.app.workreport.StandInSession.waitFor;
import static com.brarofen.abroad.ui.ScreenViews.find;
import static com.brarofen.abroad.ui.ScreenViews.laidOut;
import static com.brarofen.abroad.ui.ScreenViews.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.VideoView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.config.AppConfigUtils;
import app.db.msg.DownloadFileDao;

import com.brarofen.abroad.R;
import com.brarofen.abroad.start.StandInRule;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.zenvarix.app.workreport.StandInSession;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.chat.oblatix.imattach.ChatRoomRedPackNotifAttachment;
import com.zenvarix.chat.oblatix.imattach.CourseLinkAttachment;
import com.zenvarix.chat.oblatix.ui.ShareGroupListAct;
import com.zenvarix.course.ui.ActivityAllCourse;
import com.zenvarix.course.ui.ActivityCourseDetail;
import com.zenvarix.course.ui.ActivityPDFReader;
import com.zenvarix.course.ui.CourseAppendixFragment;
import com.zenvarix.course.ui.CourseContentFragment;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.model.DownloadFileInfo;
import com.zenvarix.model.InitInfo;
import com.zenvarix.network.ApiClient;

import course.dialog.WebDialog;
import com.zenvarix.course.wedgit.CourseDetailVideoView;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * A course's detail, opened from its row in all courses: the content page shows the course's
 * title and brief, the appendix page its handout, and "add to my courses" is kept by the stand-in, so the course opens as one of
 * mine the next time. A public live course on air shows the live player, and a red packet another
 * member of its chat room grabs runs over the player as a danmaku with the name and amount; a live
 * course due soon is shared to a chat group from the ranking banner over its player; one that has
 * ended says so on its player.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void setUp() throws Exception {
        StandInSession.login();
        // The user id the login keeps, as saveUserInfo keeps it: without it the screen takes the
        // caller for a visitor and sends "add to my courses" to the login.
        AppConfigUtils.setUserId(SessionManager.getInstance().getUserInfo().user_id);
    }

    @After
    public void tearDown() {
        AppConfigUtils.setUserId("");
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(ActivityCourseDetail detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /** Opens the detail as the first course's row in all courses opens it. */
    private static ActivityCourseDetail openFirstCourse() throws Exception {
        ActivityAllCourse all = Robolectric.buildActivity(ActivityAllCourse.class).setup().get();
        RecyclerView second = all.findViewById(R.id.second_rv_view);
        waitFor(() -> second.getAdapter() != null && second.getAdapter().getItemCount() > 0);
        RecyclerView courses = row(second, 0).itemView.findViewById(R.id.second_recycler_view);
        row(courses, 0).itemView.performClick();
        Intent intent = shadowOf(all).getNextStartedActivity();
        assertEquals(ActivityCourseDetail.class.getName(), intent.getComponent().getClassName());
        ActivityCourseDetail detail = Robolectric.buildActivity(ActivityCourseDetail.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.tv_abstract_content) != null);
        return detail;
    }

    /** The name the appendix page shows in its first row. */
    private static String firstAttachment(ActivityCourseDetail detail) {
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof CourseAppendixFragment) {
                ListView list = page.getView().findViewById(R.id.scroll);
                View row = list.getAdapter().getView(0, null, list);
                return ((TextView) row.findViewById(R.id.tv_attachname)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void detailShowsTheCourseAndAddingItToMyCoursesIsKept() throws Exception {
        ActivityCourseDetail detail = openFirstCourse();
        assertNotNull("the content page shows", detail.findViewById(R.id.tv_abstract_content));
        assertEquals("Installing the indoor unit", text(detail, R.id.tv_course_title));
        assertEquals("What to know before: installing the indoor unit.", text(detail, R.id.tv_abstract_content));
        assertEquals(false, detail.isFavorite());
        assertEquals("Installing the indoor unit handout.pdf", firstAttachment(detail));

        detail.findViewById(R.id.tv_addtomy).performClick();
        waitFor(detail::isFavorite);
        assertEquals(true, detail.isFavorite());

        ActivityCourseDetail again = openFirstCourse();
        assertEquals(true, again.isFavorite());
    }

    /**
     * A course's handout, tapped on the appendix page: the PDF reader downloads it from the link
     * the course gives, keeps the finished download and hands the file to its PDF view under the
     * file's name. (The view's page rendering, Android's PdfRenderer, has no JVM host.)
     */
    @Test
    public void aHandoutDownloadsAndOpensInThePdfReader() throws Exception {
        ActivityCourseDetail detail = openFirstCourse();
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            if (page instanceof CourseAppendixFragment) {
                ListView list = page.getView().findViewById(R.id.scroll);
                list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            }
        }
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityPDFReader.class.getName(), opened.getComponent().getClassName());
        String link = opened.getStringExtra("intent_file_url");
        assertEquals(standIn.server().url() + "files/C1001.pdf", link);
        ActivityPDFReader reader = Robolectric.buildActivity(ActivityPDFReader.class, opened).setup().get();
        // The downloader hands its answers to the main thread a few milliseconds later.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return reader.findViewById(R.id.lay_download).getVisibility() == View.GONE;
        });
        DownloadFileInfo kept = DownloadFileDao.findByUrl(link);
        assertEquals(DownloadFileInfo.DONWLOAD_FINISHED, kept.file_download_status);
        byte[] file = Files.readAllBytes(new File(kept.file_path).toPath());
        assertEquals(opened.getStringExtra("intent_file_size"), String.valueOf(file.length));
        String text = new String(file, StandardCharsets.ISO_8859_1);
        assertTrue(text.startsWith("%PDF-") && text.contains("(Installing the indoor unit handout)"));
        assertEquals(View.VISIBLE, reader.findViewById(R.id.pdfView).getVisibility());
        assertEquals("Installing the indoor unit handout.pdf", ((TextView) reader.findViewById(R.id.tv_middle)).getText().toString());
    }

    /**
     * A live course due within half an hour shows its ranking banner; the banner's rules open in
     * a web dialog on the rules page that the version info names.
     */
    @Test
    public void theLiveRankingRulesOpenInAWebDialog() throws Exception {
        // As the login fetches the version info, which names the rules page.
        boolean[] fetched = {false};
        ApiClient.getService().getVersion("android", "phone", "1").enqueue(new OblatixCallBack<InitInfo>() {
            @Override
            public void onSuccess(InitInfo info) {
                SessionManager.getInstance().updateInitInfo(info);
                fetched[0] = true;
            }

            @Override
            public void onFail(String code, String msg, InitInfo info) {
            }
        });
        waitFor(() -> fetched[0]);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityCourseDetail.start(host, "C1006", "test");
        ActivityCourseDetail detail = Robolectric.buildActivity(ActivityCourseDetail.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.findViewById(R.id.tv_coursername_ranking) != null);

        detail.findViewById(R.id.tv_coursername_ranking).performClick();
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue("no rules dialog", rules instanceof WebDialog && rules.isShowing());
        assertEquals("https://127.0.0.1/course/live-rule.html",
                shadowOf(((WebDialog) rules).getWebView()).getLastLoadedUrl());
    }

    /**
     * A live course due within half an hour, shared from the ranking banner over its player: the
     * share sheet's "Chat group" opens the group picker, and the course's card goes into that
     * group's chat.
     */
    @Test
    public void aLiveCourseSharedToAChatGroupFromItsBannerPutsTheCourseCardInTheGroupsChat() throws Exception {
        StandInSession.signIn();
        // Demo's chat group, where a colleague has written.
        NIMClient.getService(AuthService.class).login(new LoginInfo(SessionManager.getInstance().getYtxAccount(), "token"));
        NIMClient.getService(TeamService.class).add(new Team("sales", "Sales group", SessionManager.getInstance().getYtxAccount()));
        IMMessage hello = MessageBuilder.createTextMessage("sales", SessionTypeEnum.Team, "hello");
        hello.setFromAccount("im10003");
        NIMClient.getService(MsgService.class).receive(hello);
        ActivityCourseDetail detail = openLiveCourse(1);
        waitFor(() -> detail.findViewById(R.id.tv_share) != null);
        View player = laidOut(detail.getWindow().getDecorView()).findViewById(R.id.detail_live_player);
        View banner = detail.findViewById(R.id.courseranking_banner);
        assertTrue("the banner is not over the player", banner.getHeight() > 0 && banner.getBottom() <= player.getBottom());

        detail.findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_group).performClick();
        ShareGroupListAct picker = Robolectric.buildActivity(ShareGroupListAct.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ListView groups = picker.findViewById(R.id.chatroom_member_lv);
        groups.performItemClick(null, groups.getHeaderViewsCount(), 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecentContact chat = NIMClient.getService(MsgService.class).queryRecentContact("sales", SessionTypeEnum.Team);
        assertEquals("New range launch (live)", ((CourseLinkAttachment) chat.getAttachment()).getTitle());
    }

    /**
     * A sign-in link in the course's web page is held back, and once the user is back on the
     * page it loads the course's page again.
     */
    @Test
    public void theCoursePageLoadsAgainWhenTheUserIsBackFromASignInLink() throws Exception {
        ActivityCourseDetail detail = openFirstCourse();
        FragmentManager pages = detail.getSupportFragmentManager();
        for (Fragment page : pages.getFragments()) {
            if (page instanceof CourseContentFragment) {
                WebView web = find(page.getView(), WebView.class);
                String course = shadowOf(web).getLastLoadedUrl();
                assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://example.com/signIn?from=course"));
                pages.beginTransaction().setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow();
                pages.beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow();
                assertEquals(course, shadowOf(web).getLastLoadedUrl());
                return;
            }
        }
        throw new AssertionError("no content page");
    }

    /** A course the backend no longer has: the detail closes instead of showing an empty page. */
    @Test
    public void aCourseTheServerDoesNotKnowClosesTheDetail() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityCourseDetail.start(host, "C9999", "test");
        ActivityCourseDetail detail = Robolectric.buildActivity(ActivityCourseDetail.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
        assertNull(detail.findViewById(R.id.tv_abstract_content));
    }

    /**
     * A video course, opened from its row in all courses: off Wi-Fi the player waits for "play on
     * mobile data", and that button on the player starts the course's video; its Full screen takes a finger,
     * the full-screen player takes the fingers that land on it, and back from it the video plays on.
     */
    @Test
    public void aVideoCoursePlaysItsVideoWhenAskedOffWifi() throws Exception {
        ActivityAllCourse all = Robolectric.buildActivity(ActivityAllCourse.class).setup().get();
        RecyclerView second = all.findViewById(R.id.second_rv_view);
        waitFor(() -> second.getAdapter() != null && second.getAdapter().getItemCount() > 0);
        RecyclerView courses = row(second, 0).itemView.findViewById(R.id.second_recycler_view);
        row(courses, 1).itemView.performClick();
        ActivityCourseDetail detail = Robolectric.buildActivity(ActivityCourseDetail.class,
                shadowOf(all).getNextStartedActivity()).setup().get();
        waitFor(() -> detail.findViewById(R.id.tv_abstract_content) != null);
        CourseDetailVideoView video = (CourseDetailVideoView) ((ViewGroup) detail.findViewById(R.id.lay_video_wrapper)).getChildAt(0);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.mobile_play).getVisibility());
        assertFalse("the mobile-data hint has no words", text(detail, R.id.tv_mobileplay_hint).isEmpty());
        // Back reads over the player's cover and over the playing video.
        TextView back = detail.findViewById(R.id.tv_back);
        int behind = back.getBackground() == null ? Color.TRANSPARENT : ((ColorDrawable) back.getBackground()).getColor();
        for (int player : new int[]{((ColorDrawable) detail.getDrawable(R.drawable.icon_default)).getColor(), Color.BLACK}) {
            assertTrue(ColorUtils.calculateContrast(back.getCurrentTextColor(), ColorUtils.compositeColors(behind, player)) >= 4.5);
        }

        // A finger on the hint's words, over the player's own start button, leaves the video waiting under the strip.
        shadowOf(Looper.getMainLooper()).idle();
        tap(detail.findViewById(R.id.tv_mobileplay_hint));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_on_mediaplayer).getVisibility());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_NORMAL, video.getPlayerStatus());
        tap(detail.findViewById(R.id.mobile_play));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, detail.findViewById(R.id.lay_on_mediaplayer).getVisibility());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PREPAREING, video.getPlayerStatus());
        ViewGroup surfaces = detail.findViewById(R.id.detail_player).findViewById(R.id.surface_container);
        VideoView surface = (VideoView) surfaces.getChildAt(0);
        assertEquals("http://127.0.0.1/files/C1005.mp4", shadowOf(surface).getVideoURIString());

        // A finger on Full screen, under the detail's title bar, opens the full-screen player.
        shadowOf(Looper.getMainLooper()).idle();
        tap(detail.findViewById(R.id.detail_player).findViewById(R.id.fullscreen));
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = detail.findViewById(android.R.id.content);
        assertEquals(GSYBaseVideoPlayer.FULLSCREEN_TAG, content.getChildAt(content.getChildCount() - 1).getTag());

        // A finger on the full-screen video where the detail's Attachments tab lies under it.
        ViewPager pages = detail.findViewById(R.id.pager);
        int page = pages.getCurrentItem();
        tap(find(detail.findViewById(R.id.sliding_tabs), "Attachments (1)"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, pages.getCurrentItem());

        // Back closes the full-screen player, and the detail's plays on; at the video's end Replay takes a finger.
        detail.onBackPressed();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, video.getPlayerStatus());
        shadowOf(surface).getOnCompletionListener().onCompletion(null);
        shadowOf(Looper.getMainLooper()).idle();
        tap(detail.findViewById(R.id.btn_replay));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PREPAREING, video.getPlayerStatus());

        // A video that can't play says so on the player, and a finger on the words plays it again.
        shadowOf(surface).getOnErrorListener().onError(null, 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView error = detail.findViewById(R.id.tv_play_error);
        assertTrue(error.isShown());
        assertFalse("the play error has no words", error.getText().toString().isEmpty());
        tap(error);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PREPAREING, video.getPlayerStatus());
    }

    /** Opens a live course as its row (of the category Products) in all courses opens it. */
    private static ActivityCourseDetail openLiveCourse(int position) throws Exception {
        ActivityAllCourse all = Robolectric.buildActivity(ActivityAllCourse.class).setup().get();
        RecyclerView first = all.findViewById(R.id.first_rv_view);
        RecyclerView second = all.findViewById(R.id.second_rv_view);
        waitFor(() -> first.getAdapter().getItemCount() == 3);
        row(first, 2).itemView.performClick();
        waitFor(() -> "Products".equals(((TextView) row(second, 0).itemView.findViewById(R.id.tv_cate_name)).getText().toString()));
        RecyclerView courses = row(second, 0).itemView.findViewById(R.id.second_recycler_view);
        row(courses, position).itemView.performClick();
        Intent intent = shadowOf(all).getNextStartedActivity();
        ActivityCourseDetail detail = Robolectric.buildActivity(ActivityCourseDetail.class, intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.detail_live_player) != null);
        return detail;
    }

    /** A public live course that has ended (the first of Products) shows its ended label on the player. */
    @Test
    public void anEndedLiveCourseShowsItsEndedLabelOnThePlayer() throws Exception {
        ActivityCourseDetail detail = openLiveCourse(0);
        shadowOf(Looper.getMainLooper()).idle();
        TextView ended = detail.findViewById(R.id.tv_liveend);
        assertEquals(View.VISIBLE, ended.getVisibility());
        assertEquals("Live ended", ended.getText().toString());
        View player = detail.findViewById(R.id.detail_live_player);
        int[] label = new int[2];
        int[] on = new int[2];
        ended.getLocationInWindow(label);
        player.getLocationInWindow(on);
        assertTrue("the label is not on the player", ended.getHeight() > 0 && label[1] >= on[1]
                && label[1] + ended.getHeight() <= on[1] + player.getHeight());
    }

    /**
     * The public live course on air (the third of Products) stays on air, keeps its stream waiting under the mobile-data
     * strip when a finger lands on the strip's words, and plays it when asked.
     */
    @Test
    public void theLiveCourseOnAirStaysOnAirAndPlaysItsStream() throws Exception {
        ActivityCourseDetail detail = openLiveCourse(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse("the ended label shows", detail.findViewById(R.id.tv_liveend).isShown());
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue("a dialog shows", shown == null || !shown.isShowing());

        // A finger on the hint's words, over the player, leaves the stream waiting under the strip.
        StandardGSYVideoPlayer player = detail.findViewById(R.id.detail_live_player);
        tap(detail.findViewById(R.id.tv_mobileplay_hint));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.lay_on_liveplayer).getVisibility());
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
        tap(detail.findViewById(R.id.mobile_play));
        shadowOf(Looper.getMainLooper()).idle();
        VideoView surface = find(detail.findViewById(R.id.detail_live_player), VideoView.class);
        assertEquals("rtmp://127.0.0.1/live/C1004", shadowOf(surface).getVideoURIString());
    }

    /** Records the items the danmaku view draws. */
    private static final class ShownDanmakus implements DrawHandler.Callback {
        final List<Map<String, Object>> shown = new ArrayList<>();

        @Override
        public void prepared() {
        }

        @Override
        public void updateTimer(DanmakuTimer timer) {
        }

        @Override
        @SuppressWarnings("unchecked")
        public void danmakuShown(BaseDanmaku danmaku) {
            shown.add((Map<String, Object>) danmaku.extras);
        }

        @Override
        public void drawingFinished() {
        }
    }

    @Test
    public void aRedPacketGrabbedInTheRoomRunsOverTheLivePlayerAsADanmaku() throws Exception {
        ActivityCourseDetail detail = openLiveCourse(1);
        DanmakuView danmakuView = detail.findViewById(R.id.sv_danmaku);
        waitFor(danmakuView::isPrepared);
        ShownDanmakus drawn = new ShownDanmakus();
        danmakuView.setCallback(drawn);

        ChatRoomRedPackNotifAttachment grabbed = new ChatRoomRedPackNotifAttachment();
        grabbed.money = "8.88";
        grabbed.userName = "ana";
        grabbed.nickName = "Ana";
        ChatRoomMessage notice = new ChatRoomMessage("R1004", MsgTypeEnum.custom);
        notice.setFromAccount("ana");
        notice.setAttachment(grabbed);
        NIMClient.getService(ChatRoomServiceObserver.class).deliver(Collections.singletonList(notice));
        shadowOf(Looper.getMainLooper()).idle();

        danmakuView.draw(new Canvas(Bitmap.createBitmap(720, 400, Bitmap.Config.ARGB_8888)));
        // Course screens the other tests left open pass the notice on too: each shows the same.
        assertFalse(drawn.shown.isEmpty());
        for (Map<String, Object> danmaku : drawn.shown) {
            assertEquals("Ana", danmaku.get("content"));
            assertEquals("8.88", danmaku.get("strmoney"));
        }
    }
}
