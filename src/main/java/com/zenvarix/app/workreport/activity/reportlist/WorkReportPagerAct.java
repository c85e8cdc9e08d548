/*
 * Hosts the work report screen: a search bar, a filter drawer and a ViewPager2 holding an
 * AllReportListFragment, plus a ReportStatFragment when pageFrom is 1. The drawer views only
 * highlight source, tag and watch-all choices. Pressing the assistant's right button copies them
 * into sourceSelect, tagSelect and watchAll, and posts a ReportFilterChangedEvent if they differ
 * from the last posted set. Fragments read the current filter through the public getters. A search
 * result returned with request code 17 also posts the event.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zalterel.brivirel.networklib.RetrofitManager;
import com.brivirel.networkconfig.host.EnvironmentCnf;
import com.zenvarix.app.workreport.constant.ReportSourceSelect;
import com.zenvarix.app.workreport.constant.ReportTagSelect;
import com.zenvarix.app.workreport.event.ReportFilterChangedEvent;
import com.zenvarix.app.workreport.helper.WorkReportNetService;
import com.zenvarix.baselib.support.ReqHashMap;
import com.zenvarix.basic.SessionManager;
import com.zenvarix.uicomp.widget.FakeSearchBar;
import com.zenvarix.uicomp.widget.MainAssistantBtnView;
import com.zenvarix.uicomp.widget.SwitchButtonIphone;

import app.base.BaseActivity;
import app.clicklistener2.ActionClickDispatcher;
import app.clicklistener2.ActivityClickListener;
import app.clicklistener2.DialogClickListener;
import app.config.AppConfigUtils;
import org.greenrobot.eventbus.EventBus;
import app.workreport.adapter.FragmentListAdapter;
import app.ui.NameRegistry;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@Route(path = "/report/unreadlist")
public class WorkReportPagerAct extends BaseActivity implements View.OnClickListener {

    FakeSearchBar searchBar;
    private ImageView mapModeIcon;
    private TextView tvWatchAll;
    private DrawerLayout drawerLayout;
    private View drawerContent;
    SwitchButtonIphone switchWatchAll;

    private TextView tvSendToMe;
    private TextView tvForwardToMe;

    protected MainAssistantBtnView assistantBtn;
    ViewPager2 viewPager;
    private int pageFrom;
    private TextView tvTagEffective;
    private TextView tvTagIneffective;

    /**
     * These are the filter values the getters expose. The right assistant button reads them from
     * the drawer views, and the left button resets only the source and tag values to ALL.
     */
    boolean watchAll = false;
    boolean lastWatchAll;
    ReportSourceSelect sourceSelect = ReportSourceSelect.ALL;
    ReportTagSelect tagSelect = ReportTagSelect.ALL;
    /**
     * These hold the values at the last posted change. The selections start as null while
     * sourceSelect can never be null, so the first confirm always posts the event.
     */
    ReportSourceSelect lastSourceSelect;
    ReportTagSelect lastTagSelect;

    /**
     * The views and option lists line up by index: sourceViews[i] shows sourceOptions[i] and
     * carries it as its tag, and the four tag views pair with tagOptions the same way.
     */
    private final ArrayList<TextView> sourceViews = new ArrayList<>(2);
    private final ArrayList<TextView> tagViews = new ArrayList<>(4);

    private final ArrayList<ReportSourceSelect> sourceOptions = new ArrayList<ReportSourceSelect>(2) {
        {
            add(ReportSourceSelect.SEND_TO_ME);
            add(ReportSourceSelect.FORWARD_TO_ME);
        }
    };

    private final ArrayList<ReportTagSelect> tagOptions = new ArrayList<ReportTagSelect>(4) {
        {
            add(ReportTagSelect.WAIT_ME_MARK);
            add(ReportTagSelect.WAIT_OTHER_MARK);
            add(ReportTagSelect.TAG_EFFECTIVE);
            add(ReportTagSelect.TAG_INEFFECTIVE);
        }
    };

    private final DialogClickListener tagClickListener = new DialogClickListener(this, 8);

    /**
     * A launch helper whose extras are the ones onCreate reads back. pageFrom chooses the layout
     * variant, and the user name and date go on to the list fragment.
     */
    public static void start(Context context, int pageFrom, String appointUserName, String currentDate) {
        Intent intent = new Intent(context, WorkReportPagerAct.class);
        intent.putExtra("pageFrom", pageFrom);
        intent.putExtra("appointUserName", appointUserName);
        intent.putExtra("extra_current_date", currentDate);
        context.startActivity(intent);
    }

    void updateSourceSelection(ReportSourceSelect select) {
        if (select == null) {
            return;
        }

        // The highlighted view is found by position: getSource() minus one indexes sourceViews. A
        // source of 1 highlights the first view and 2 the second. Any value outside 1..2 leaves
        // both unhighlighted.
        for (int i = 0; i < sourceViews.size(); i++) {
            sourceViews.get(i).setSelected(i == select.getSource() - 1);
        }
    }

    void updateTagSelection(ReportTagSelect select) {
        if (select == null) {
            return;
        }

        // Tags are matched by displayed text against the option's string, not by each view's tag.
        // Any select whose string equals no view's text clears all four highlights.
        for (int i = 0; i < tagViews.size(); i++) {
            String txt = tagViews.get(i).getText().toString();
            tagViews.get(i).setSelected(txt.equals(select.getStr(this)));
        }
    }

    // Requests the area pods of the current user for the map mode
    public static void loadAreaPods(WorkReportPagerAct activity) {
        // A service is created against the current environment host on every call. The request
        // shows the loading string while it runs, and ClusterLoadCallback handles the result.
        WorkReportNetService service = RetrofitManager.getInstance()
                .createService(EnvironmentCnf.getInstance().getHost(), WorkReportNetService.class);
        Map<String, String> params = new ReqHashMap<>();
        params.put("user_name", SessionManager.getInstance().getUsername());
        activity.doNetRequest(service.getAreaPod(params), StringIds.loading, new ClusterLoadCallback(activity));
    }

    public final boolean isWatchAll() {
        return watchAll;
    }

    public final String getSearchWord() {
        return searchBar.getSearchWord();
    }

    public final ReportSourceSelect getSourceSelect() {
        return sourceSelect;
    }

    public final ReportTagSelect getTagSelect() {
        return tagSelect;
    }

    public final void openDrawer() {
        drawerLayout.openDrawer(drawerContent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search that is cancelled finishes without a result intent, so data is null here and
        // nothing changes.
        if (data == null) {
            return;
        }

        // Only a successful result for request code 17 puts the returned keyword into the search
        // bar and posts a filter change, which is built with true.
        if (resultCode == RESULT_OK && requestCode == 17) {
            searchBar.showSearchWord(data.getStringExtra("extra_keyword"));
            EventBus.getDefault().post(new ReportFilterChangedEvent(true));
        }
    }

    @Override
    public void onClick(View v) {
        // A source click only moves the highlight. Nothing is applied until the right button is
        // pressed.
        if (v == tvSendToMe || v == tvForwardToMe) {
            updateSourceSelection((ReportSourceSelect) v.getTag());
        } else if (assistantBtn.isLeftButton(v)) {
            // The left button resets the switch and the highlights and writes ALL straight into
            // sourceSelect and tagSelect. It does not close the drawer or post an event, and
            // watchAll keeps its value until the next confirm.
            switchWatchAll.setCheck(false);
            sourceSelect = ReportSourceSelect.ALL;
            updateSourceSelection(sourceSelect);
            tagSelect = ReportTagSelect.ALL;
            updateTagSelection(tagSelect);
        } else if (assistantBtn.isRightButton(v)) {
            // The first highlighted view wins. If none is highlighted, the previous sourceSelect
            // is kept rather than reverting to ALL, and the tag loop below behaves the same way.
            for (int i = 0; i < sourceViews.size(); i++) {
                if (sourceViews.get(i).isSelected()) {
                    sourceSelect = (ReportSourceSelect) sourceViews.get(i).getTag();
                    break;
                }
            }

            for (int i = 0; i < tagViews.size(); i++) {
                if (tagViews.get(i).isSelected()) {
                    tagSelect = (ReportTagSelect) tagViews.get(i).getTag();
                    break;
                }
            }

            watchAll = switchWatchAll.isChecked();

            drawerLayout.closeDrawer(drawerContent);

            // The event is skipped when nothing changed since the last post. For example,
            // confirming twice with the same choices posts only once.
            if (watchAll == lastWatchAll && sourceSelect == lastSourceSelect &&
                    tagSelect == lastTagSelect) {
                return;
            }

            EventBus.getDefault().post(new ReportFilterChangedEvent());

            // These are recorded only after posting, so a skipped confirm leaves the last values
            // untouched.
            lastWatchAll = watchAll;
            lastSourceSelect = sourceSelect;
            lastTagSelect = tagSelect;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent() != null) {
            String unMark = getIntent().getStringExtra("unMark");
            if ("1".equals(unMark)) {

            }
        }

        // Page 1 becomes page 3 for users without subordinate posts
        pageFrom = getIntent().getIntExtra("pageFrom", 0);
        // Any hasSubpost value other than 1 gives 3. Because pageFrom is then no longer 1, the
        // indicator is hidden below and no ReportStatFragment is added.
        if (pageFrom == 1) {
            pageFrom = SessionManager.getInstance().getInitInfo().hasSubpost == 1 ? 1 : 3;
        }

        setContentView(LayoutRes.activity_workreport);
        ((ImageView) findViewById(ViewIds.tv_back)).setOnClickListener(new ActionClickDispatcher(this, 9));

        searchBar = findViewById(ViewIds.fake_searchbar);
        searchBar.setSearchWord(getString(StringIds.str_report_search_hint));
        searchBar.setFakeSearchBarListener(new WorkReportSearchListener(this));

        mapModeIcon = findViewById(ViewIds.iv_map_mode);
        if (AppConfigUtils.isMapModeEnabled()) {
            mapModeIcon.setVisibility(View.VISIBLE);
            mapModeIcon.setOnClickListener(new ActivityClickListener(this, 13));
        }

        tvWatchAll = findViewById(ViewIds.tv_watchall);
        drawerLayout = findViewById(ViewIds.drawer_layout);
        drawerLayout.addDrawerListener(new DrawerStateListener(this));

        drawerContent = findViewById(ViewIds.drawer_content);
        switchWatchAll = findViewById(ViewIds.switch_watchall);
        if (watchAll) {
            switchWatchAll.setCheck(true);
        }

        tvSendToMe = findViewById(ViewIds.tv_send_to_me);
        tvForwardToMe = findViewById(ViewIds.tv_forward_to_me);
        sourceViews.clear();
        sourceViews.add(tvSendToMe);
        sourceViews.add(tvForwardToMe);
        // Each source view gets the matching option's text, this activity as its click listener,
        // and the option as its tag, which onClick and the confirm step read back.
        for (int i = 0; i < sourceViews.size(); i++) {
            sourceViews.get(i).setText(sourceOptions.get(i).getStr(this));
            sourceViews.get(i).setOnClickListener(this);
            sourceViews.get(i).setTag(sourceOptions.get(i));
        }

        updateSourceSelection(sourceSelect);

        TextView tvTagWaitMeMark = findViewById(ViewIds.tv_wait_me_mark);
        TextView tvTagWaitOtherMark = findViewById(ViewIds.tv_tag_wait_other_mark);
        tvTagEffective = findViewById(ViewIds.tv_tag_effective);
        tvTagIneffective = findViewById(ViewIds.tv_tag_ineffective);
        tagViews.clear();
        tagViews.add(tvTagWaitMeMark);
        tagViews.add(tvTagWaitOtherMark);
        tagViews.add(tvTagEffective);
        tagViews.add(tvTagIneffective);
        for (int i = 0; i < tagViews.size(); i++) {
            tagViews.get(i).setText(tagOptions.get(i).getStr(this));
            // Tag views click through the separate tagClickListener rather than this activity's
            // onClick.
            tagViews.get(i).setOnClickListener(tagClickListener);
            tagViews.get(i).setTag(tagOptions.get(i));
        }

        updateTagSelection(tagSelect);

        assistantBtn = findViewById(ViewIds.view_main_assistant_btn);
        assistantBtn.setLeftClickListener(this);
        assistantBtn.setRightClickListener(this);
        assistantBtn.applyStyle();

        // Both tab titles are always built, but the second tab's fragment exists only when
        // pageFrom is 1. Otherwise the indicator showing the titles is hidden.
        ArrayList<String> titleList = new ArrayList<>(Arrays.asList(getString(StringIds.tv_my), getString(StringIds.str_organization)));
        viewPager = findViewById(ViewIds.view_pager);
        FrameLayout layIndicator = findViewById(ViewIds.lay_indicator);
        layIndicator.setVisibility(pageFrom == 1 ? View.VISIBLE : View.GONE);
        MagicIndicator magicIndicator = findViewById(ViewIds.magic_indicator);
        FragmentListAdapter pagerAdapter = new FragmentListAdapter(this);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        String appointUserName = getIntent().getStringExtra("appointUserName");
        String currentDate = getIntent().getStringExtra("extra_current_date");

        // The list fragment receives pageFrom after the hasSubpost adjustment, plus the user name
        // and date from the intent.
        AllReportListFragment allReportListFragment = new AllReportListFragment();
        Bundle args = new Bundle();
        args.putInt("pageFrom", pageFrom);
        args.putString("appointUserName", appointUserName);
        args.putString("extra_current_date", currentDate);
        allReportListFragment.setArguments(args);
        fragmentList.add(allReportListFragment);

        if (pageFrom == 1) {
            fragmentList.add(new ReportStatFragment());
        }
        pagerAdapter.setFragments(fragmentList);
        viewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new ReportTabNavigatorAdapter(this, titleList));
        magicIndicator.setNavigator(commonNavigator);
        // Page changes on the pager are mirrored to the indicator through
        // PagerIndicatorSyncListener.
        viewPager.registerOnPageChangeCallback(new PagerIndicatorSyncListener(magicIndicator));

        TextView tvTimeTitle = findViewById(ViewIds.tv_time_title);
        // pageFrom 2 hides the map icon, both source options, the time title, and the watch-all
        // label and switch, leaving only the tag filters in the drawer.
        if (pageFrom == 2) {
            mapModeIcon.setVisibility(View.GONE);
            tvSendToMe.setVisibility(View.GONE);
            tvForwardToMe.setVisibility(View.GONE);
            tvTimeTitle.setVisibility(View.GONE);
            tvWatchAll.setVisibility(View.GONE);
            switchWatchAll.setVisibility(View.GONE);
        }

        // The shared NameRegistry is cleared here and again in onDestroy, so its contents carry
        // neither into nor out of this screen.
        NameRegistry.getInstance().clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        NameRegistry.getInstance().clear();
    }

    /**
     * The clicked view's tag holds its ReportTagSelect, which becomes the highlighted tag. As with
     * source views, nothing is applied until the right button confirms.
     */
    public static void onTagViewClick(WorkReportPagerAct activity, View v){
        activity.updateTagSelection((ReportTagSelect) v.getTag());
    }
}
