/*
 * Bottom dialog listing people on pages, one per PeopleSelectItem passed in the "arg_selectitems"
 * argument. A MagicIndicator tab strip fed by PeopleTabAdapter is bound to a ViewPager whose pages
 * are PeopleListFragment instances built from each item's key and the report switch state. Switch
 * changes are broadcast through ReportSwitchListener. The switch state is kept in reportOnly
 * across dismissals, so a re-created view starts with the switch on.
 */
package app.workreport.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.clicklistener2.WorkReportClickDispatcher;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StyleRes;
import app.res5.ViewIds;
import app.util.DensityUtil;

import com.zenvarix.app.workreport.activity.reportlist.PeopleListFragment;
import com.zenvarix.app.workreport.model.ReportPeopleFilterType;
import com.zenvarix.uicomp.widget.SwitchButtonIphone;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SelectPeopleFragment extends DialogFragment {
    public static final int DEFAULT_TYPE = 0;
    /**
     * Shared with PeopleTabAdapter and PeoplePagerAdapter; stays null when no arguments are given.
     */
    ArrayList<ReportPeopleFilterType.PeopleSelectItem> selectItems;
    ViewPager viewPager;
    private CommonNavigator navigator;
    private SwitchButtonIphone reportSwitch;
    private MagicIndicator tabIndicator;
    /**
     * Saved on dismiss and applied when the view is next created; it can only turn the switch on,
     * never off.
     */
    private boolean reportOnly;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        Window window = getDialog().getWindow();

        super.onActivityCreated(savedInstanceState);

        if (window != null) {
            window.setWindowAnimations(StyleRes.slide_from_bottom);

            window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorResourceIds.transparent)));
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // 380 dp tall, full width at the bottom, on a transparent background with the decor
            // padding removed, so the layout's own background reaches the edges.
            layoutParams.height = DensityUtil.dpToPx(getContext(), 380.0f);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.dimAmount = 0.7f;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectItems = getArguments().getParcelableArrayList("arg_selectitems");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getDialog() != null) {
            // The title feature has to be removed before the dialog's content is set, so this runs
            // while the view is created.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View view = inflater.inflate(LayoutRes.dialog_selectpeople, container, false);
        tabIndicator = view.findViewById(ViewIds.sliding_tabs);
        ((ImageView) view.findViewById(ViewIds.iv_close)).setOnClickListener(new WorkReportClickDispatcher(this, 7));
        reportSwitch = view.findViewById(ViewIds.switch_report);
        reportSwitch.setOnChangedListener(new ReportSwitchListener());
        if (reportOnly) {
            reportSwitch.setCheck(true);
        }
        viewPager = view.findViewById(ViewIds.pager);
        this.navigator = new CommonNavigator(getContext());
        this.navigator.setAdapter(new PeopleTabAdapter(this));
        tabIndicator.setNavigator(this.navigator);
        // Keeps the indicator in step with page scrolls and selection.
        ViewPagerHelper.bind(tabIndicator, this.viewPager);
        // The child fragment manager makes the page fragments belong to this dialog.
        this.viewPager.setAdapter(new PeoplePagerAdapter(getChildFragmentManager()));
        return view;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Captured for the next onCreateView.
        reportOnly = reportSwitch.isChecked();
    }

    private final class PeoplePagerAdapter extends FragmentPagerAdapter {
        public PeoplePagerAdapter(FragmentManager fm) {
            // Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT.
            super(fm, 0);
        }

        @Override
        public final Fragment getItem(int position) {
            int key = selectItems.get(position).key;
            // Read only when a page is first created; FragmentPagerAdapter keeps created pages, so
            // later toggles do not change pages already built.
            boolean reportOnly = SelectPeopleFragment.this.reportSwitch.isChecked();
            PeopleListFragment fragment = new PeopleListFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("arg_type", key);
            bundle.putBoolean("arg_is_only_hasreport", reportOnly);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public final int getCount() {
            return selectItems.size();
        }
    }
}
