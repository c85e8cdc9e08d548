/*
 * Renders the footer of a report detail: a horizontal list of unread reports or an all-read hint,
 * and a related-reports row showing a count or a none text. setData picks each state from
 * WorkReportDetail, sends unread item taps to the listener registered through
 * setRelateReportClicked, and hides the related row and its separator for certain report types.
 * The listener field is read only when a tap happens, so it may be registered before or after
 * setData.
 */
package com.zenvarix.app.workreport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenvarix.app.workreport.adapter.UnreadReportAdapter;
import com.zenvarix.app.workreport.model.WorkReportDetail;

import app.decoration.SpaceItemDecoration;
import app.ui.listeners.MultiClickListener;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.util.DensityUtil;

public class OtherRelateReportView extends FrameLayout {

    private View separatorView;
    private View relatedReportLayout;
    private TextView relatedTitleView;
    private TextView relatedNumView;
    private TextView unreadTitleView;
    private RecyclerView unreadRecyclerView;
    private TextView allReadedView;

    public final static int DEFAULT_TYPE = 0;
    /**
     * Stays null until setRelateReportClicked is called; unread taps made while it is null are
     * ignored.
     */
    private RelateReportListener relateReportClickListener;

    public OtherRelateReportView(Context context) {
        this(context, null);
    }

    public OtherRelateReportView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(LayoutRes.other_relatereport, this);

        // 分割线
        separatorView = findViewById(ViewIds.view_other_sprate);
        // 相关报告
        relatedReportLayout = findViewById(ViewIds.lay_other);
        relatedTitleView = findViewById(ViewIds.tv_related_title);
        relatedNumView = findViewById(ViewIds.tv_related_num);
        // 未读报告
        unreadTitleView = this.findViewById(ViewIds.tv_unread_title);
        unreadRecyclerView = findViewById(ViewIds.recycler_unread);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Horizontal orientation makes the unread entries scroll sideways instead of stacking.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        unreadRecyclerView.setLayoutManager(layoutManager);
        // The 15 dp gap is converted to pixels for the device density, and the decoration is added
        // once here rather than in setData, so repeated setData calls do not stack extra spacing.
        unreadRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dp2px(getContext(), 15.0F)));
        allReadedView = findViewById(ViewIds.tv_allreaded);
    }

    public void setData(WorkReportDetail detail) {
        // A null list and an empty list both take the else branch, showing the all-read text
        // instead of the list.
        if (detail.unreadReport != null && !detail.unreadReport.isEmpty()) {
            //显示内容列表
            unreadRecyclerView.setVisibility(View.VISIBLE);
            //隐藏全读完提示文字
            allReadedView.setVisibility(View.GONE);
            // A new adapter is built on each call and replaces any previous one on the
            // RecyclerView.
            BaseQuickAdapter<WorkReportDetail.UnreadReportItem, BaseViewHolder> adapter = new UnreadReportAdapter(detail.unreadReport);
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                // 未读报告跳转
                if (relateReportClickListener != null) {
                    // The position indexes the list captured from this detail, the same list the
                    // adapter was built from, so it maps to the tapped entry.
                    relateReportClickListener.onUnreadReportClick(detail.unreadReport.get(position));
                }
            });
            unreadRecyclerView.setAdapter(adapter);
        } else {
            //隐藏内容列表
            unreadRecyclerView.setVisibility(View.GONE);
            //显示全读完提示文字
            allReadedView.setVisibility(View.VISIBLE);
        }
        unreadTitleView.setText(detail.unreadReportTitle);
        relatedTitleView.setText(detail.relevantReportTitle);
        // 相关报告跳转
        relatedReportLayout.setOnClickListener(new MultiClickListener(this, detail, 0));
        // setOnClickListener just above marks the row clickable, so setClickable(false) has to
        // come after it to take effect; with zero related reports the row also loses its right
        // drawable and shows the none text in C_999999.
        if (detail.relevantReportNum == 0) {
            relatedNumView.setText(StringIds.report_relate_none);
            relatedReportLayout.setClickable(false);
            relatedNumView.setTextColor(getResources().getColor(ColorResourceIds.C_999999));
            relatedNumView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            relatedReportLayout.setClickable(true);
            relatedNumView.setTextColor(getResources().getColor(ColorResourceIds.C_666666));
            // String.valueOf turns the count into text, because a bare int passed to setText would
            // be taken as a string resource id; for example 3 shows "3" in C_666666.
            relatedNumView.setText(String.valueOf(detail.relevantReportNum));
        }
        // Report types 1, 2, 3, 9 and 10 hide the separator and the related row; other types leave
        // them as the layout set them, since nothing here makes them visible again.
        if (detail.reportType == 1 || detail.reportType == 2 || detail.reportType == 3 || detail.reportType == 9 || detail.reportType == 10) {
            // 不显示相关报告及分割线
            separatorView.setVisibility(View.GONE);
            relatedReportLayout.setVisibility(View.GONE);
        }
    }

    public void setRelateReportClicked(RelateReportListener listener) {
        this.relateReportClickListener = listener;
    }

    /**
     * Callback for taps on unread entries only; taps on the related row go through
     * MultiClickListener instead.
     */
    public interface RelateReportListener {
        /**
         * 未读报告点击
         * @param item 未读报告条目
         */
        void onUnreadReportClick(WorkReportDetail.UnreadReportItem item);
    }
}
