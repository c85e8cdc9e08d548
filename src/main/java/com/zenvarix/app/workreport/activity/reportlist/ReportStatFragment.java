/*
 * Shows a month's work report statistics held in a tree: header totals for people, reports, shops
 * and visits, a breadcrumb of department names, and one PersonalReportDataView row per child. With
 * fromType DEFAULT_FROM the fragment fetches data for currentDate and lets the user pick another
 * month; otherwise it shows the ReportStatModel passed in its arguments. When the host
 * WorkReportPagerAct has a search word, the tree is flattened to matching people instead, and
 * ReportFilterChangedEvent switches between the two views. The static methods take the fragment as
 * a parameter so listeners and DispatchRunnable can call them.
 */
package com.zenvarix.app.workreport.activity.reportlist;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterel.brivirel.networklib.OblatixCallBack;
import com.zenvarix.app.workreport.event.ReportFilterChangedEvent;
import com.zenvarix.app.workreport.model.ReportStatModel;
import com.zenvarix.app.workreport.view.PersonalReportDataView;

import app.api.ApiClientManager;
import app.base.BaseNetFragment;
import app.picker.FilterBuilder;
import app.config.AppConfigUtils;
import app.clicklistener2.FlowClickListener;
import pickerview.TimePickerDialog;
import res.Colors;
import res.Dimens;
import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;
import app.util.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReportStatFragment extends BaseNetFragment {

    /**
     * Breadcrumb path: the titles from the arguments followed by the current node's real_name.
     * Every row receives it in bindData.
     */
    private ArrayList<String> departmentTitles = new ArrayList<>();
    private LinearLayout lineOrganization;
    private HorizontalScrollView scrollOrganization;
    private TextView tvPeopleNum, tvReportNum, tvShopNum, tvVisitNum, tvDate;
    private LinearLayout lineChildList;

    /**
     * Root of the statistics tree. Children are in list, and a child of type 1 is treated as a
     * person leaf. It stays null until arguments or a successful request supply it, and is reset
     * to null when a request fails.
     */
    private ReportStatModel reportStat;
    /**
     * Built on first use and reused afterwards, so its range and initial selection come from the
     * first opening.
     */
    private TimePickerDialog datePicker;
    /**
     * DEFAULT_FROM means this fragment loads from the network and offers the month picker; any
     * other value shows the passed data with the picker disabled.
     */
    private int fromType;
    /**
     * Month being shown. It defaults to now and may be replaced by the argument string or by the
     * picker.
     */
    private Date currentDate = new Date();
    /**
     * Set only when the host is a WorkReportPagerAct, and cleared on detach; while it is null the
     * search view is never shown.
     */
    private WorkReportPagerAct pagerAct;
    private View viewSpace;
    /**
     * Scratch list of person leaves, cleared and refilled on each search display.
     */
    private final ArrayList personalStats = new ArrayList();
    private ConstraintLayout consData;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof WorkReportPagerAct) {
            pagerAct = (WorkReportPagerAct) activity;
        }
        EventBus.getDefault().register(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Arguments are read here rather than in onCreate, so they are read again each time the
        // view is recreated.
        if (getArguments() != null) {
            fromType = getArguments().getInt("extra_from");
            reportStat = getArguments().getParcelable("extra_report_data");
            ArrayList<String> titles = getArguments().getStringArrayList("extra_department_title_data");
            if (titles != null) {
                departmentTitles.addAll(titles);
            }
            String strdate = getArguments().getString("extra_current_date");
            if (!TextUtils.isEmpty(strdate)) {
                try {
                    // dateFormat is an instance field initialized at construction, so it is ready
                    // here even though it is declared further down. An unparsable string keeps the
                    // current time.
                    currentDate = dateFormat.parse(strdate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

        }

        View view = inflater.inflate(Layouts.fragment_report_stat, container, false);
        scrollOrganization = view.findViewById(Ids.srcoll_organization);
        lineChildList = view.findViewById(Ids.line_child_list);
        consData = view.findViewById(Ids.cons_data);
        viewSpace = view.findViewById(Ids.view_space);
        lineOrganization = view.findViewById(Ids.line_organization);
        tvDate = view.findViewById(Ids.tv_date);
        tvPeopleNum = view.findViewById(Ids.tv_people_num);
        tvReportNum = view.findViewById(Ids.tv_report_num);
        tvShopNum = view.findViewById(Ids.tv_shop_num);
        tvVisitNum = view.findViewById(Ids.tv_visit_num);
        tvDate.setText(formatDate(currentDate));
        // Removes the date label's compound drawables on non-default screens, since showDatePicker
        // does nothing for them.
        if (fromType != DEFAULT_FROM) {
            tvDate.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
        tvDate.setOnClickListener(new FlowClickListener(this, 9));
        // A default screen starts empty and fills in after the request; other screens render the
        // argument data at once.
        if (fromType == DEFAULT_FROM) {
            loadStat();
        } else {
            showDepartmentStats();
        }
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        pagerAct = null;
        EventBus.getDefault().unregister(this);
    }

    public final static int DEFAULT_FROM = 0;


    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
    private final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月");

    private String formatDate(Date date) {
        // The plain pattern is used only when AppConfigUtils.isEnabled() is true and the locale is
        // not Chinese; every other case uses the pattern with Chinese year and month characters.
        if (AppConfigUtils.isEnabled() && !DateUtils.isChineseLocale()) {
            return dateFormat.format(date);
        }
        return chineseDateFormat.format(date);
    }

    private void loadStat() {

        // The request always uses the yyyy-MM form, whatever format the label uses.
        String strDate = dateFormat.format(currentDate);

        doNetRequest(ApiClientManager.getInstance().getWorkReportStat(strDate),
                Strings.loading,
                new OblatixCallBack.IRequestResponse() {
                    @Override
                    public void onSuccess(Object response) {
                        JSONObject object = (JSONObject) response;
                        if (isDetached()) {
                            return;
                        }

                        if (object == null) {
                            return;
                        }
                        reportStat = JSON.toJavaObject(object, ReportStatModel.class);
                        // The search word is checked when the response arrives, so the view
                        // matches the filter at that moment.
                        if (pagerAct != null && !TextUtils.isEmpty(pagerAct.getSearchWord())) {
                            showPersonalStats();
                        } else {
                            showDepartmentStats();
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String error, Object response) {
                        JSONObject jsonObject = (JSONObject) response;
                        if (isDetached()) {
                            return;
                        }
                        // The previous month's figures no longer match the label, so clear them.
                        reportStat = null;
                        lineChildList.removeAllViews();
                        tvPeopleNum.setText("");
                        tvReportNum.setText("");
                        tvShopNum.setText("");
                        tvVisitNum.setText("");
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ReportFilterChangedEvent event) {

        // Only a change of search text matters here; other filter changes are ignored.
        if (!event.searchContentChange) {
            return;
        }
        if (pagerAct != null && !TextUtils.isEmpty(pagerAct.getSearchWord())) {
            showPersonalStats();
        } else {
            showDepartmentStats();
        }

    }

    /**
     * Builds one breadcrumb label of full row height; clicking it selects pager item position - 1
     * through ReportPageClickListener.
     */
    private TextView createTitleView(String title, int textcolor, int position) {
        TextView txtTitle = new TextView(getActivity());
        txtTitle.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setText(title);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(Dimens.FONT_14));
        txtTitle.setTextColor(ContextCompat.getColor(getActivity(), textcolor));
        txtTitle.setOnClickListener(new ReportPageClickListener(position));
        return txtTitle;
    }

    /**
     * The guards come first, so nothing is cleared when there is no host, no data or no activity.
     * The breadcrumb and totals are hidden and a spacer shown, then the tree is flattened and
     * filtered by a case-sensitive substring match on real_name. With no match the list stays
     * empty because it was cleared above.
     */
    private void showPersonalStats() {

        if (pagerAct == null) {
            return;
        }
        if (reportStat == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        lineChildList.removeAllViews();

        scrollOrganization.setVisibility(View.GONE);
        consData.setVisibility(View.GONE);
        viewSpace.setVisibility(View.VISIBLE);

        personalStats.clear();
        collectPersonalStats(reportStat);

        ArrayList searchList = new ArrayList();
        for (Object obj : personalStats) {
            ReportStatModel model = (ReportStatModel) obj;
            if (model.real_name.contains(pagerAct.getSearchWord())) {
                searchList.add(model);
            }
        }
        if (searchList.size() <= 0) {
            return;
        }
        int i = 0;
        for (Object obj : searchList) {
            ReportStatModel model = (ReportStatModel) obj;
            PersonalReportDataView personalReportDataView = new PersonalReportDataView(getActivity());
            // The last row hides its divider line.
            if (i == searchList.size() - 1) {
                personalReportDataView.setLineVisiable(View.GONE);
            }
            pagerAct.getSearchWord();
            personalReportDataView.bindData(model, departmentTitles, currentDate);
            lineChildList.addView(personalReportDataView);
            i++;
        }

    }

    /**
     * Depth-first walk that adds each type 1 child to personalStats in tree order and descends
     * into every other child; a type 1 node's own children are not visited. For a root with
     * [person P1, department D [person P2]] the result is [P1, P2].
     */
    private void collectPersonalStats(ReportStatModel model) {
        if (model.list != null && model.list.size() > 0) {
            for (int i = 0; i < model.list.size(); i++) {
                final ReportStatModel child = model.list.get(i);
                if (child.type == 1) {
                    personalStats.add(child);
                } else {
                    collectPersonalStats(child);
                }

            }
        }
    }


    /**
     * Switches the visibility to the department layout and clears the rows before the null check,
     * so a missing model leaves an empty list rather than stale rows.
     */
    private void showDepartmentStats() {


        scrollOrganization.setVisibility(View.VISIBLE);
        consData.setVisibility(View.VISIBLE);
        viewSpace.setVisibility(View.GONE);
        lineChildList.removeAllViews();

        if (reportStat == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        // The path is rebuilt from the arguments on every call, so repeated calls do not keep
        // appending names.
        departmentTitles.clear();
        if (getArguments() != null) {
            ArrayList<String> titles = getArguments().getStringArrayList("extra_department_title_data");
            if (titles != null) {
                departmentTitles.addAll(titles);
            }
        }
        departmentTitles.add(reportStat.real_name);

        if (departmentTitles == null || getActivity() == null) {
            return;
        }
        lineOrganization.removeAllViews();

        // A default screen shows only the root name, with position 1, which selects pager item 0.
        if (fromType == DEFAULT_FROM) {
            lineOrganization.addView(createTitleView(reportStat.real_name, Colors.C_666666, 1));
        } else {
            // Labels are separated by arrow icons; the last label uses C_666666 and the rest use
            // C7. Each label gets position size - i, so with three titles the positions are 3, 2
            // and 1, and clicks select pager items 2, 1 and 0.
            for (int i = 0; i < departmentTitles.size(); i++) {
                if (i == 0) {
                    lineOrganization.addView(createTitleView(departmentTitles.get(i), Colors.C7, departmentTitles.size() - i));
                } else {
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), Drawables.icons_arrows_m_gray_right));
                    lineOrganization.addView(imageView);
                    if (i == departmentTitles.size() - 1) {
                        lineOrganization.addView(createTitleView(departmentTitles.get(i), Colors.C_666666, departmentTitles.size() - i));
                    } else {
                        lineOrganization.addView(createTitleView(departmentTitles.get(i), Colors.C7, departmentTitles.size() - i));
                    }

                }
            }

        }

        // Delayed 100 ms through DispatchRunnable type 0 so the labels just added can be laid out
        // before the row scrolls to its right end, keeping the deepest name in view.
        new Handler().postDelayed(new DispatchRunnable(ReportStatFragment.this, 0), 100);
        tvPeopleNum.setText(getString(Strings.str_department_people_num, reportStat.people_count));
        tvReportNum.setText(reportStat.report_count + "");
        tvShopNum.setText(reportStat.run_shop_count + "");
        tvVisitNum.setText(reportStat.visit_count + "");
        // Unlike the search view, only direct children get rows here, and the last row hides its
        // divider.
        if (reportStat.list != null && reportStat.list.size() > 0) {
            for (int i = 0; i < reportStat.list.size(); i++) {
                final ReportStatModel model = reportStat.list.get(i);
                PersonalReportDataView personalReportDataView = new PersonalReportDataView(getActivity());
                if (i == reportStat.list.size() - 1) {
                    personalReportDataView.setLineVisiable(View.GONE);
                }

                personalReportDataView.bindData(model, departmentTitles, currentDate);

                lineChildList.addView(personalReportDataView);
            }
        }


    }

    public static void scrollToEnd(ReportStatFragment fragment) {
        fragment.scrollOrganization.fullScroll(HorizontalScrollView.FOCUS_RIGHT);

    }

    /**
     * Opens the month picker only on DEFAULT_FROM screens. On first use it builds the picker with
     * the current month selected and a range from the fixed start below up to now; later calls
     * reuse that picker as built.
     */
    public static void showDatePicker(ReportStatFragment fragment) {

        if (fragment.fromType == DEFAULT_FROM) {
            final Calendar selectedDate = Calendar.getInstance();
            if (fragment.currentDate != null) {
                selectedDate.setTime(fragment.currentDate);
            }

            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so month 0 is January. Only the year, month and day
            // are set, and the time fields keep the current time.
            startDate.set(2018, 0, 1);

            Calendar endDate = Calendar.getInstance();

            if (fragment.datePicker == null) {
                // setDate is the result callback, so a chosen month updates the label and reloads
                // the statistics.
                FilterBuilder builder = new FilterBuilder(fragment.getActivity(), date -> setDate(fragment, date));
                builder.setSelectedDate(selectedDate);
                builder.setDateRange(startDate, endDate);
                // In the custom layout, cancel only dismisses, while confirm hands the selection
                // back through returnData before dismissing.
                builder.setCountAndSource(Layouts.wheel_date_picker, view -> {
                    view.findViewById(Ids.tv_cancel).setOnClickListener(v -> hideDatePicker(fragment));
                    view.findViewById(Ids.tv_confirm).setOnClickListener(v -> resetDatePicker(fragment));
                });
                builder.setSelectedFlags(new boolean[]{true, true, false, false, false, false});

                builder.disableCenterLabel();
                builder.setTypeCode(ContextCompat.getColor(fragment.getActivity(), Colors.C5));
                builder.setStyleCode(ContextCompat.getColor(fragment.getActivity(), Colors.C_333333));
                builder.setRequestCode(ContextCompat.getColor(fragment.getActivity(), Colors.color_grey_999999));
                builder.setMaxCount(18);
                builder.setScale();

                fragment.datePicker = builder.build();
            }
            fragment.datePicker.show();
        }
    }

    public static void hideDatePicker(ReportStatFragment fragment) {
        fragment.datePicker.dismiss();
    }

    public static void resetDatePicker(ReportStatFragment fragment) {
        fragment.datePicker.returnData();
        fragment.datePicker.dismiss();
    }

    /**
     * Stores the chosen month, relabels it and requests its statistics; if that request fails, the
     * totals and rows are cleared.
     */
    public static void setDate(ReportStatFragment fragment, Date date) {

        fragment.currentDate = date;
        fragment.tvDate.setText(fragment.formatDate(date));
        fragment.loadStat();

    }

}
