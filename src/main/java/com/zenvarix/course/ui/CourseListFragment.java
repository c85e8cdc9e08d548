/*
 * Shows one page of courses on the course home screen as an observable list under a collapsing
 * header. The list gets a blank spacer header as tall as the header area and a padded footer that
 * links to all courses. Scroll changes are reported to the ActivityCourseHome host. Study progress
 * returned from the detail screen is written into courseList, and a TextHolder event tells the
 * other pages to redraw. The EventBus subscription is registered in onAttach and unregistered in
 * onDetach.
 */
package com.zenvarix.course.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.github.ksoichiro.android.observablescrollview.ObservableListView;
import com.zenvarix.model.CourseInfo;

import app.model.wrappers.TextHolder;
import app.res8.DimenAndFontIds;
import app.res8.LayoutRes;
import app.res8.ViewIds;
import app.util.DensityUtil;
import com.zenvarix.course.adapter.CourseListAdapter2;
import org.greenrobot.eventbus.EventBus;
import app.config.AppConfigUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class CourseListFragment extends ScrollableCourseFragment<ObservableListView> implements View.OnClickListener {
    private CourseListAdapter2 adapter;
    /**
     * Read from the arguments in onCreateView, passed to the adapter, and indexed by
     * CourseItemClickListener.
     */
    ArrayList<CourseInfo> courseList;
    private TextView footerText;
    private int headerHeight;
    private ObservableListView listView;
    /**
     * Index of the last tapped course, set by CourseItemClickListener and read when the detail
     * screen returns.
     */
    int selectedPosition = 0;
    /**
     * Page tag from the arguments. It labels this page's TextHolder events so the page can skip
     * its own.
     */
    private String tag;

    /**
     * The list must not be null, because onCreateView sizes the footer from its size.
     */
    public static CourseListFragment newInstance(ArrayList<CourseInfo> arrayList, String str) {
        CourseListFragment courseListFragment = new CourseListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("arg_course_list", arrayList);
        bundle.putString("arg_frg_tag", str);
        courseListFragment.setArguments(bundle);
        return courseListFragment;
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request 52 with RESULT_OK returns study progress for the course at
        // selectedPosition, and a missing extra keeps the old value. Afterwards a TextHolder with
        // this tag goes out to the other pages.
        if (i == 52 && i2 == Activity.RESULT_OK) {
            ArrayList<CourseInfo> arrayList = this.courseList;
            if (arrayList != null) {
                try {
                    // If selectedPosition is out of range, get throws and the catch skips the
                    // update, the refresh and the event.
                    int percent = intent.getIntExtra("extra_pecent", arrayList.get(this.selectedPosition).study_speed);
                    this.courseList.get(this.selectedPosition).study_speed = percent;
                    this.adapter.notifyDataSetChanged();
                    EventBus.getDefault().post(new TextHolder(this.tag));
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Paired with the unregister in onDetach, so events arrive only while the fragment is
        // attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        if (view != this.footerText) {
            return;
        }
        if (AppConfigUtils.isAbroad()) {
            startActivity(new Intent(getActivity(), ActivityTopCourseCate.class));
        } else {
            startActivity(new Intent(getActivity(), ActivityAllCourse.class));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(LayoutRes.fragment_coursehome, viewGroup, false);
        Bundle arguments = getArguments();
        this.courseList = arguments.getParcelableArrayList("arg_course_list");
        this.tag = arguments.getString("arg_frg_tag");
        this.listView = inflate.findViewById(ViewIds.scroll);
        // The header area is 0.562 of the screen width, plus the menu height (the abroad or home
        // value) and its bottom margin, plus the title. On a 1080px-wide screen the first part is
        // 606px.
        int screenWidth = (int) (((double) DensityUtil.getScreenWidth(getContext())) * 0.562d);
        int dimensionPixelSize = (AppConfigUtils.isAbroad() ? getResources().getDimensionPixelSize(DimenAndFontIds.course_home_menu_height_abroad) : getResources().getDimensionPixelSize(DimenAndFontIds.course_home_menu_height)) + getResources().getDimensionPixelSize(DimenAndFontIds.course_home_menu_bottom_margin);
        this.headerHeight = getResources().getDimensionPixelSize(DimenAndFontIds.title_height) + dimensionPixelSize + screenWidth;
        ObservableListView observableListView = this.listView;
        View view = new View(getContext());
        view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, this.headerHeight));
        view.setClickable(true);
        View inflate2 = View.inflate(getContext(), LayoutRes.course_home_list_footer, null);
        ViewGroup.LayoutParams layoutParams = inflate2.findViewById(ViewIds.view_footer).getLayoutParams();
        int size = (getResources().getDimensionPixelOffset(DimenAndFontIds.course_list_item_height) * this.courseList.size()) + getResources().getDimensionPixelOffset(DimenAndFontIds.course_home_footer_text_height);
        // Available height is the screen minus the status bar minus two title heights, for example
        // 2000 - 60 - 2*150 = 1640.
        int screenHeight = (DensityUtil.getScreenHeight(getContext()) - DensityUtil.getStatusBarHeight(getContext())) - (getResources().getDimensionPixelOffset(DimenAndFontIds.title_height) * 2);
        // Pad the footer so a short list can still scroll up to the title bar.
        if (size < screenHeight) {
            // With 200px items, 3 courses and a 100px footer text, the content is 700px, so the
            // footer gets 940px.
            layoutParams.height = screenHeight - size;
        } else {
            layoutParams.height = 0;
        }
        this.footerText = inflate2.findViewById(ViewIds.tv_footer);
        this.footerText.setOnClickListener(this);
        this.adapter = new CourseListAdapter2(getContext(), this.courseList, 0);
        // Header and footer are added before setAdapter, the order ListView requires on older
        // platform levels.
        observableListView.addHeaderView(view);
        observableListView.addFooterView(inflate2);
        observableListView.setAdapter(this.adapter);
        observableListView.setOnItemClickListener(new CourseItemClickListener(this, observableListView));
        this.listView.setTouchInterceptionViewGroup((ViewGroup) inflate.findViewById(ViewIds.listview_root));
        this.listView.setScrollViewCallbacks(this);
        // Reports the starting scroll position of 0 to the host right away.
        onScrollChanged(0);
        return inflate;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextHolder textHolder) {
        // Events carrying this page's own tag are ignored, since onActivityResult already
        // refreshed its adapter.
        if (!textHolder.text.equals(this.tag)) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void scrollContentTo(int i, int i2) {
        View childAt;
        ObservableListView observableListView = this.listView;
        // The first visible child's height is taken as the row height. Nothing happens before the
        // list has children.
        if (observableListView != null && (childAt = observableListView.getChildAt(0)) != null) {
            int height = childAt.getHeight();
            int i3 = i;
            int i4 = 0;
            // When i2 is below i, the scroll is split into whole rows and a remainder: i = 450
            // with 200px rows selects position 2 at -50. Otherwise position 0 is set at -i.
            if (i2 < i) {
                i4 = i / height;
                i3 = i % height;
            }
            this.listView.setSelectionFromTop(i4, -i3);
        }
    }

    @Override
    protected final void onScrollChanged(int i) {
        // Scroll callbacks that arrive after detaching are logged and dropped.
        if (isDetached() || getActivity() == null) {
            com.twitter.sdk.android.core.models.AppHelper.logW("CourseHomerListViewFragment", "is detached");
            return;
        }
        // The host must be an ActivityCourseHome, or the cast throws.
        ActivityCourseHome activityCourseHome = (ActivityCourseHome) getActivity();
        if (activityCourseHome != null) {
            activityCourseHome.onScrollChanged(i, this.listView);
        }
    }

    public final void smoothScrollListBy(int i) {
        ObservableListView observableListView = this.listView;
        if (observableListView != null) {
            // The scroll runs over 500 ms. While the list is null, before onCreateView, the call
            // does nothing.
            observableListView.smoothScrollBy(i, 500);
        }
    }
}
