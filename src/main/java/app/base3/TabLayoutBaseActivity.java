/*
 * Base screen with a title bar, a TabLayout and a ViewPager of fragments whose selections are kept
 * in step. onCreate finds the views and lets the subclass set up the title and layout. It then
 * fills the fragment list from createFragments and attaches TabFragmentAdapter,
 * TabSelectedListener and PageChangeListener2. Tabs are not created from the fragments: subclasses
 * add them, e.g. with addTabTitles, in the same order as the fragments.
 */
package app.base3;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.base.BaseActivity;
import app.resource5.ColorResources;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;

public abstract class TabLayoutBaseActivity extends BaseActivity {
    protected TextView leftText;
    protected TextView middleText;
    protected TextView rightText;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    private ArrayList<Fragment> fragments;

    /**
     * Serves pages straight from fragments, so the page count and order follow the list from
     * createFragments.
     */
    final class TabFragmentAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        public TabFragmentAdapter(FragmentManager fm) {
            super(fm, 0);
        }

        @Override
        public final Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public final int getCount() {
            return fragments.size();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.abstract_tab_layout_activity);

        leftText = findViewById(ResourceIds.tv_left);
        middleText = findViewById(ResourceIds.tv_middle);
        rightText = findViewById(ResourceIds.tv_right);
        tabLayout = findViewById(ResourceIds.tablayout);
        viewPager = findViewById(ResourceIds.viewPager);

        initTitle();
        // initTitle and initLayout run before the fragments and the adapter exist, so they cannot
        // rely on pages.
        initLayout();

        fragments = new ArrayList<>();
        // Copied into a new private list, which is the list the adapter reads.
        fragments.addAll(createFragments());

        viewPager.setAdapter(new TabFragmentAdapter(getSupportFragmentManager()));
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        viewPager.addOnPageChangeListener(new PageChangeListener2(this));

        // Called last, after the adapter and both listeners are attached.
        onTabsReady();
    }

    /**
     * 初始化标题栏
     */
    protected abstract void initTitle();

    /**
     * 初始化内容
     */
    protected abstract void initLayout();

    /**
     * 创建对应的fragment
     */
    protected abstract ArrayList<Fragment> createFragments();

    /**
     * 添加个性化处理
     */
    protected void onTabsReady () {
    }

    /**
     * Builds a custom tab view with C_666666 text and a C7 indicator. When select is true, the
     * indicator is shown and the text turns C_333333; otherwise the indicator keeps the visibility
     * set in its layout. TabSelectedListener applies the same colours when the selection changes.
     */
    private void addTabTitle(String title, boolean select) {
        View view = View.inflate(this, LayoutRes.tab_layout_title_item, null);
        TextView textView = view.findViewById(ResourceIds.tv_title_tab);
        textView.setText(title);
        textView.setTextColor(getResources().getColor(ColorResources.C_666666));
        View indicator = view.findViewById(ResourceIds.view_indicator);
        indicator.setBackgroundColor(getResources().getColor(ColorResources.C7));
        if (select) {
            textView.setTextColor(getResources().getColor(ColorResources.C_333333));
            indicator.setVisibility(View.VISIBLE);
        }
        tabLayout.addTab(tabLayout.newTab().setCustomView(view));
    }

    // 添加两个tab时候，第一个tab选中
    protected final void addTabTitles(int lefttitleres, int rightTitleres) {
        addTabTitle(getString(lefttitleres), true);
        addTabTitle(getString(rightTitleres), false);
    }
}
