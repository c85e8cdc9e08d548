/*
 * Shows a related meeting report as a name, a start-end time line and a title, all filled by
 * setData. Tapping the view passes the stored meeting number to whatever listener was registered,
 * if any.
 */
package com.zenvarix.app.workreport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;


import app.res5.LayoutRes;
import app.res5.ViewIds;

import com.zenvarix.app.workreport.model.MeetingReportBean;

public class VisitRelateReportView extends FrameLayout {

    private TextView nameView;
    private TextView timeView;
    private TextView contentView;
    private String meetingNo = "";

    public VisitRelateReportView(Context context) {
        this(context, null);
    }

    public VisitRelateReportView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.visit_relate_report, this);
        nameView = findViewById(ViewIds.tv_name);
        timeView = findViewById(ViewIds.tv_time);
        contentView = findViewById(ViewIds.tv_content);

        // Every tap goes through the static dispatcher, which reads the current listener at click
        // time.
        setOnClickListener(v -> dispatchRelateReportClick(this));
    }

    // The registered listener carries the detail activity that opens the related report
    public static void dispatchRelateReportClick(VisitRelateReportView view) {
        // With no listener registered, a tap does nothing.
        RelateReportClickListener listener = view.relateReportListener;
        if (listener != null) {
            listener.onRelateReportClick(view.meetingNo);
        }
    }

    public void setData(MeetingReportBean listBean) {
        // A null bean leaves the earlier text and meeting number unchanged.
        if (listBean != null) {
            meetingNo = listBean.meetingNo;
            nameView.setText(listBean.meetingObject);
            // Start and end are joined with " - ", so "09:00" and "10:30" show as "09:00 - 10:30".
            timeView.setText(listBean.startedAt + " - " + listBean.endedAt);
            contentView.setText(listBean.meetingTitle);
        }
    }

    /**
     * Set either directly or through the setter; whichever runs last decides which listener taps
     * reach.
     */
    public RelateReportClickListener relateReportListener;

    public void setRelateReportClicked(RelateReportClickListener listener) {
        this.relateReportListener = listener;
    }

    public interface RelateReportClickListener {
        void onRelateReportClick(String meetingNo);
    }
}
