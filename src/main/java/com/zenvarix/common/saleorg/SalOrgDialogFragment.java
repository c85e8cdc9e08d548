/*
 * Shows a bottom dialog where the user drills down a three-level organization tree (main,
 * department, group), with one tab and one ViewPager page per level. Pages are SaleOrgListFragment
 * instances kept in pageList and shown through SaleOrgPagerAdapter. A pick arrives on the main
 * thread as an EventBus SaleOrgSelectedEvent: for levels one and two it drops every page and tab
 * after the selected tab and appends the picked item's children as the next level, and for level
 * three it hands the whole choice to the OnSelectListener and dismisses. Picked codes are stored
 * in AddressStore by level index, and AddressStore is cleared on dismiss and destroy. The root
 * list and listener must be set before the view is created, which Builder does.
 */
package com.zenvarix.common.saleorg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.base.common.R;
import app.util.DensityUtil;
import com.zenvarix.common.Address.AddressStore;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalOrgDialogFragment extends DialogFragment {


    /**
     * Name and code of the current choice at each level; they give the tab titles and fill the
     * SelectOrganization sent to the listener.
     */
    public String mainName;
    public String mainCode;
    public String departmentName;//事业部
    public String departmentCode;//事业部
    public String groupName;//组
    public String groupCode;//组

    TabLayout tabLayout;
    private ViewPager viewPager;
    private SaleOrgPagerAdapter pagerAdapter;



    private InputMethodManager inputMethodManager;

    private OnSelectListener listener;


    private List<SaleOrgBean> rootList;

    private List<SaleOrgListFragment> pageList = new ArrayList<>();

    /**
     * The ordinals 0, 1 and 2 serve as level ids for setData, AddressStore and event.level.
     */
    enum LEVEL{
        ONE,TWO,THREE
    }

    /**
     * Children of the chosen level-one and level-two items; onCreateView rebuilds pages two and
     * three from them when the view is created again.
     */
    private List<SaleOrgBean> level2List;
    private List<SaleOrgBean> level3List;

    /**
     * A null organization is ignored; otherwise the codes go to AddressStore under levels 0, 1 and
     * 2, and the names are kept for the tab titles.
     */
    public final void setSelectedOrganization(SelectOrganization organization) {
        if(organization == null){
            return;
        }

        AddressStore.setSelectedCode(LEVEL.ONE.ordinal(), organization.mainCode);

        AddressStore.setSelectedCode(LEVEL.TWO.ordinal(), organization.departmentCode);

        AddressStore.setSelectedCode(LEVEL.THREE.ordinal(), organization.groupCode);

        this.mainName = organization.mainName;
        this.mainCode = organization.mainCode;
        this.departmentName = organization.departmentName;
        this.departmentCode = organization.departmentCode;
        this.groupName = organization.groupName;
        this.groupCode = organization.groupCode;
    }

    public final void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored; when the list is non-empty, onCreateView clears pageList and
     * rebuilds this first page anyway.
     */
    protected final void setRootList(List<SaleOrgBean> rootlist) {
        if(rootlist==null){
            return;
        }
        rootList = rootlist;

        SaleOrgListFragment fragment = SaleOrgListFragment.newInstance();
        fragment.setData(rootList,LEVEL.ONE.ordinal());
        pageList.add(fragment);
        // The adapter exists only after onCreateView, so earlier calls just queue the page.
        if(pagerAdapter!=null){
            pagerAdapter.notifyDataSetChanged();
        }
    }


    public static SalOrgDialogFragment newInstance() {
        return new SalOrgDialogFragment();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onMessageEvent to get picks from the list pages; onDestroy unregisters.
        EventBus.getDefault().register(this);

        if (getActivity() != null) {
            inputMethodManager = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            // Closes the soft keyboard of whatever view in the activity has focus when the dialog
            // is created.
            if (getActivity() != null && inputMethodManager != null
                    && getActivity().getCurrentFocus() != null) {
                // 隐藏软键盘
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                        0);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_organization_dialog, container, false);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.viewpager);

        // These two listeners keep tab and page in step in both directions; the isSelected check
        // skips selecting a tab that is already selected.
        tabLayout.addOnTabSelectedListener(
                new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                //判断页卡是否被选中,如果没有被选中则获取焦点
                if (tab != null && !tab.isSelected()) {
                    tab.select();
                }

            }

        });
        // pageList is handed to the adapter; later code changes pageList and then calls
        // notifyDataSetChanged.
        pagerAdapter = new SaleOrgPagerAdapter(getChildFragmentManager(), pageList);

        viewPager.setAdapter(pagerAdapter);

        // Rebuilds one page and tab per known level: the root always, level two if level2List is
        // set, and level three if level3List is set. For example, after picking main "A" and
        // department "B" with no group, the tabs read "A", "B" and the please-select text.
        if(rootList!=null&&!rootList.isEmpty()) {
            tabLayout.removeAllTabs();

            pageList.clear();
            SaleOrgListFragment fragment = SaleOrgListFragment.newInstance();
            fragment.setData(rootList, LEVEL.ONE.ordinal());
            pageList.add(fragment);

            String tabName1 = mainName;
            if(tabName1 == null){
                tabName1 = getString(R.string.str_please_select);
            }
            tabLayout.addTab(tabLayout.newTab().setText(tabName1), true);

            if (level2List != null) {
                SaleOrgListFragment fragment2 = SaleOrgListFragment.newInstance();
                fragment2.setData(level2List, LEVEL.TWO.ordinal());
                pageList.add(fragment2);

                String tabName2 = departmentName;
                if(tabName2 == null){
                    tabName2 = getString(R.string.str_please_select);
                }

                tabLayout.addTab(tabLayout.newTab().setText(tabName2), true);
            }
            if (level3List != null) {
                SaleOrgListFragment fragment3 = SaleOrgListFragment.newInstance();
                fragment3.setData(level3List, LEVEL.THREE.ordinal());
                pageList.add(fragment3);

                String tabName3 = groupName;
                if(tabName3 == null){
                    tabName3 = getString(R.string.str_please_select);
                }
                tabLayout.addTab(tabLayout.newTab().setText(tabName3), true);

            }

            pagerAdapter.notifyDataSetChanged();

            // Opens on the deepest level rebuilt.
            viewPager.setCurrentItem(pagerAdapter.getCount() - 1);

            // Selects the last tab again 200 ms later; getTabAt cannot return null here because
            // this branch always adds at least one tab.
            tabLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    tabLayout.getTabAt(tabLayout.getTabCount() - 1).select();
                }
            },200);

        }else {
            // With no root data there is a single placeholder tab, and pageList keeps whatever
            // setRootList added.
            TabLayout.Tab tab = tabLayout.newTab().setText(getString(R.string.str_please_select));
            tabLayout.addTab(tab, true);
        }

        return view;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog slides up from the bottom and spans the full width and half the screen
        // height, for example 960 px on a 1920 px tall screen.
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_address);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_select_address_dialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.slide_from_bottom);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = DensityUtil.getScreenHeight(getContext()) / 2;
            window.setAttributes(lp);
        }

        return dialog;
    }

    @Override
    public void onDestroy() {
        // AddressStore is cleared in both dismiss and onDestroy, so it is reset on either path.
        AddressStore.clear();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void dismiss() {
        AddressStore.clear();
        super.dismiss();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // If the fragment is already added, the call returns instead of committing a second add.
        if(isAdded()){
            return;
        }
        super.show(manager, tag);
    }

    /**
     * Runs on the main thread because it changes tabs, pages and the pager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SaleOrgSelectedEvent event) {
        // Level three is the last level: its tab takes the picked name, the listener gets all six
        // fields, and the dialog closes.
        if (event.level==LEVEL.THREE.ordinal()) {
            groupName = event.bean.name;
            groupCode = event.bean.code;
            TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getTabCount() - 1);
            if (tab != null) {
                tab.setText(event.bean.name);
            }
            if (listener != null) {
                SelectOrganization organization = new SelectOrganization();
                organization.mainName = mainName;
                organization.mainCode = mainCode;
                organization.departmentName = departmentName;
                organization.departmentCode = departmentCode;
                organization.groupName = groupName;
                organization.groupCode = groupCode;
                listener.onSelect(organization);
            }
            this.dismiss();
        } else {
            // Drops pages and tabs after the selected tab. For example, with three tabs and a pick
            // on tab 0, both lists shrink to one entry, then one child page and one placeholder
            // tab are added, leaving two.
            int currentPosition = tabLayout.getSelectedTabPosition();
            //移除后面的子菜单
            while (currentPosition < pageList.size() - 1) {
                pageList.remove(pageList.size() - 1);
            }
            while (currentPosition < tabLayout.getTabCount() - 1) {
                tabLayout.removeTabAt(tabLayout.getTabCount() - 1);
            }

            // A new main pick makes the department and group levels stale, so level3List and the
            // department fields are reset.
            if(event.level == LEVEL.ONE.ordinal()){
                mainName = event.bean.name;
                mainCode = event.bean.code;

                SaleOrgListFragment fragment = SaleOrgListFragment.newInstance();
                fragment.setData(event.bean.children, LEVEL.TWO.ordinal());
                pageList.add(fragment);

                level2List = event.bean.children;
                level3List = null;
                departmentName = null;
                departmentCode = null;

            }else if(event.level == LEVEL.TWO.ordinal()){
                departmentName = event.bean.name;
                departmentCode = event.bean.code;
                SaleOrgListFragment fragment = SaleOrgListFragment.newInstance();
                fragment.setData(event.bean.children, LEVEL.THREE.ordinal());
                pageList.add(fragment);

                level3List = event.bean.children;

            }


            // The pager has to learn about the new page before it can move to it as the last
            // index.
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(pageList.size() - 1);

            // The tab where the pick was made takes the picked name, and a selected placeholder
            // tab is added for the new level.
            TabLayout.Tab tab = tabLayout.getTabAt(tabLayout.getTabCount() - 1);
            if (tab != null) {
                tab.setText(event.bean.name);
            }
            tab = tabLayout.newTab().setText(R.string.str_please_select);
            tabLayout.addTab(tab, true);
        }
    }

    /**
     * Collects the listener and root list, then build applies them to a new fragment; a null root
     * list leaves the dialog with only the placeholder tab.
     */
    public static final class Builder {

        private OnSelectListener listener;
        private List<SaleOrgBean> rootList;

        public final Builder setOnSelectListener(OnSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public final Builder setRootList(List<SaleOrgBean> rootlist) {
            this.rootList = rootlist;
            return this;
        }

        public final SalOrgDialogFragment build() {
            SalOrgDialogFragment fragment = SalOrgDialogFragment.newInstance();
            fragment.setOnSelectListener(this.listener);
            fragment.setRootList(this.rootList);
            return fragment;
        }
    }

}
