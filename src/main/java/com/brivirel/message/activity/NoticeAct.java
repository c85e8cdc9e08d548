/*
 * Notification list screen with one tab per notice category plus a leading All tab. classifyItems
 * is given to the pager adapter and starts with only the All entry. setClassifyItems replaces its
 * contents once, when a category list arrives, then tells both the tab navigator and the pager to
 * refresh. For user types at or above RETAILER_USER a search icon is shown. openSearch starts the
 * search screen with the category list and a shared-element title transition.
 */
package com.brivirel.message.activity;

import app.util.DensityUtil;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.message.NoticeTabAdapter;
import app.base.BaseNetActivity;
import app.clicklistener2.ActivityClickListener;
import app.clicklistener2.GeneralClickDispatcher;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalterel.brivirel.networklib.AutoFetchCacheMan;
import com.brivirel.message.DrawableResourceIds;
import com.brivirel.message.IdRes;
import com.brivirel.message.LayoutRes;
import com.brivirel.message.MessageStringIds;
import com.zenvarix.login.UserType;
import com.zenvarix.model.NoticeClassifyItem;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 通知列表界面
 */
@Route(path="/notice/all")
public class NoticeAct extends BaseNetActivity implements NoticeListFragment.NoticeActivityHost {
    public static final int DEFAULT_FLAG = 0;
    private TextView titleView;
    ViewPager pager;
    private NoticeTabAdapter pagerAdapter;
    /**
     * Passed to NoticeTabAdapter, so changes made here only show after notifyDataSetChanged is
     * called on the adapters.
     */
    ArrayList<NoticeClassifyItem> classifyItems = new ArrayList<>();
    private CommonNavigator navigator;
    private MagicIndicator tabIndicator;
    /**
     * Set by the first non-null setClassifyItems call; any later call is ignored.
     */
    private boolean loaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AutoFetchCacheMan.inject(this);
        setContentView(LayoutRes.activity_notice);
        addAllItem();
        tabIndicator = findViewById(IdRes.sliding_tabs);
        pager = findViewById(IdRes.pager_notice);
        titleView = findViewById(IdRes.tv_middle);
        final TextView leftView = findViewById(IdRes.tv_left);
        leftView.setOnClickListener(new ActivityClickListener(this, 2));
        titleView.setText(MessageStringIds.str_msg_notice);
        // Compares by enum order, so RETAILER_USER and every constant declared after it get the
        // search icon.
        if (com.twitter.sdk.android.core.models.AppHelper.getUserType().ordinal() >= UserType.RETAILER_USER.ordinal()) {
            final TextView rightView = findViewById(IdRes.tv_right);
            int size = DensityUtil.dipToPxInt(this, 18.0f);
            Drawable iconDraw = getResources().getDrawable(DrawableResourceIds.ic_bars_search);
            // setCompoundDrawables draws with the drawable's own bounds, so an 18dp square is set
            // first.
            iconDraw.setBounds(0, 0, size, size);
            rightView.setCompoundDrawables(iconDraw, null, null, null);
            rightView.setOnClickListener(new GeneralClickDispatcher(this, 1));
        }
        // Matches sharedTag in openSearch, so the title animates into the search screen.
        titleView.setTransitionName("share_title");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18.0f);
        // Keeps two pages on each side of the current one alive while swiping.
        pager.setOffscreenPageLimit(2);
        pagerAdapter = new NoticeTabAdapter(getSupportFragmentManager(), classifyItems);
        pager.setAdapter(pagerAdapter);
        navigator = new CommonNavigator(this);
        final NoticeNavigatorAdapter tabAdapter = new NoticeNavigatorAdapter(this);
        navigator.setAdapter(tabAdapter);
        tabIndicator.setNavigator(navigator);
        // Links the indicator and the pager so swipes and tab taps stay in step.
        ViewPagerHelper.bind(tabIndicator, pager);
    }

    public static void openSearch(NoticeAct activity) {
        final ArrayList<NoticeClassifyItem> list = activity.classifyItems;
        Intent intent = new Intent(activity, NoticeSearchActivity.class);
        final String sharedTag = "share_title";
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity, activity.titleView, sharedTag);
        Bundle extraOp = options.toBundle();
        intent.putParcelableArrayListExtra("ARG_CLASSIFY_LIST", list);
        activity.startActivity(intent, extraOp);
    }
    private void addAllItem() {
        NoticeClassifyItem item = new NoticeClassifyItem();
        item.name = getString(MessageStringIds.str_all);
        // cate -1 marks the All entry, which is always placed first.
        item.cate = -1;
        classifyItems.add(item);
    }

    public final void setClassifyItems(List<NoticeClassifyItem> items) {
        if (items == null) {
            return;
        }

        if (loaded) {
            return;
        }
        loaded = true;
        // The list is rebuilt rather than appended to, so All stays first and appears once; for
        // example, two categories give three tabs.
        classifyItems.clear();
        addAllItem();
        classifyItems.addAll(items);
        navigator.notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
    }
}
