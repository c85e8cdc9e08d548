/*
 * Supplies the tabs of a course detail pager: intro, appendix and appraisal, plus a fourth chat
 * tab for courses with a chat room when limited mode is off. getItem builds a new fragment for
 * each requested position from the current CourseDetail and records it in a SparseArray keyed by
 * position; getFragment and refreshIntro read from that array afterwards. Because saveState
 * returns null, none of the base class's saved fragment state is kept.
 */
package com.zenvarix.course.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.common.StringUtils;

import com.zalterel.dblib.sp.SpUtil;
import com.zenvarix.course.model.CourseDetail;
import com.zenvarix.course.ui.ChatRoomHistoryFragment;
import com.zenvarix.course.ui.ChatRoomMessageFragment;
import com.zenvarix.course.ui.CourseAppendixFragment;
import com.zenvarix.course.ui.CourseAppraiseFragment;
import com.zenvarix.course.ui.CourseContentFragment;
import com.zenvarix.course.ui.VisitorChatRoomFragment;
import com.twitter.sdk.android.core.models.AppHelper;

import app.config.AppConfigUtils;

public final class CoursePagerAdapter extends FragmentStatePagerAdapter {
    private CourseDetail courseDetail;
    /**
     * Starts at 3 and becomes 4 in the constructor only when the course has a chat room and
     * limited mode is off at that moment.
     */
    private int fullTabCount = 3;
    private View headerView;
    private CourseContentFragment introFragment;
    /**
     * Used while limited mode is on, which leaves only the intro and appendix tabs.
     */
    private int limitedTabCount = 2;
    /**
     * Holds the most recent fragment made for each position; a later getItem for the same position
     * overwrites that entry.
     */
    private SparseArray<Fragment> fragments = new SparseArray<>();

    public CoursePagerAdapter(FragmentManager fm, CourseDetail courseDetail, View headerView) {
        super(fm);
        this.courseDetail = courseDetail;
        this.headerView = headerView;
        if (courseDetail.course.hasChatRoom() && !AppConfigUtils.isLimitedMode()) {
            this.fullTabCount = 4;
        }
    }

    public final int getCount() {
        // Limited mode is checked again on each call, so its state at call time decides the count,
        // whatever it was when the constructor ran.
        return AppConfigUtils.isLimitedMode() ? this.limitedTabCount : this.fullTabCount;
    }

    @Override
    public final Fragment getItem(int position) {
        if (position == 0) {
            this.introFragment = new CourseContentFragment();
            this.introFragment.setCourseDetail(this.courseDetail);
            this.fragments.put(position, this.introFragment);
            return this.introFragment;
        }
        ChatRoomMessageFragment messageFragment;
        if (position == 1) {
            CourseAppendixFragment courseAppendixFragment = new CourseAppendixFragment();
            courseAppendixFragment.setCourseDetail(this.courseDetail);
            this.fragments.put(position, courseAppendixFragment);
            return courseAppendixFragment;
        } else if (position == 2) {
            CourseAppraiseFragment appraiseFragment = new CourseAppraiseFragment();
            appraiseFragment.setCourseDetail(this.courseDetail);
            this.fragments.put(position, appraiseFragment);
            return appraiseFragment;
        } else if (AppHelper.isVisitor()) {
            boolean isend;
            if (this.courseDetail.course.live_status == 3) {
                isend = true;
            } else {
                isend = false;
            }
            int watch_number = this.courseDetail.course.participants_num;
            Fragment f = new VisitorChatRoomFragment();
            Bundle args = new Bundle();
            args.putBoolean("params_isend", isend);
            args.putInt("params_watchnum", watch_number);
            f.setArguments(args);
            this.fragments.put(position, f);
            return f;
        } else if (this.courseDetail.course.hasChatRoom() && this.courseDetail.course.live_status == 3 && "1".equals(this.courseDetail.course.is_outtime)) {
            ChatRoomHistoryFragment chatRoomHistoryFragment = new ChatRoomHistoryFragment();
            String roomId = this.courseDetail.course.room_id;
            Bundle bundle = new Bundle();
            bundle.putString("chatroom_id", roomId);
            chatRoomHistoryFragment.setArguments(bundle);
            this.fragments.put(position, chatRoomHistoryFragment);
            return chatRoomHistoryFragment;
        } else {
            // Before the message fragment is built, stores whether is_show_announcement equals 1
            // under the key status_sb followed by the room id; for example, room id 42 gives
            // status_sb42.
            SpUtil.putBoolean(StringUtils.newBuilder("status_sb").append(this.courseDetail.course.room_id).toString(), this.courseDetail.course.is_show_announcement == 1);
            messageFragment = new ChatRoomMessageFragment();
            messageFragment.setHeaderView(this.headerView);
            this.fragments.put(position, messageFragment);
            return messageFragment;
        }
    }

    /**
     * Acts on the last intro fragment created and does nothing until position 0 has been built.
     */
    public final void refreshIntro() {
        if (this.introFragment != null) {
            this.introFragment.releaseWebView();
        }
    }

    public final Fragment getFragment(int pos) {
        return this.fragments.get(pos);
    }

    public final Parcelable saveState() {
        return null;
    }

    /**
     * Only fragments created after this call receive the new detail; fragments that already exist
     * keep the detail they were given.
     */
    public final void setCourseDetail(CourseDetail courseDetail) {
        this.courseDetail = courseDetail;
    }
}
