/*
 * Shows a report's confirmation form and submits the answers. onCreate reads reportNo and asks
 * ReportConfirmPresenter to load the report. bindReport, once given the loaded model, adds one
 * view per content item, plus a score view when scoring is needed, to groupLayout. commitReport
 * walks those views in order and gathers commit beans, score and remark. It then scrolls to the
 * first incomplete item or passes everything to the presenter's confirmReport.
 */
package com.zenvarix.app.workreport.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.zenvarix.app.workreport.activity.confirm.ConfirmTypeView;
import com.zenvarix.app.workreport.activity.confirm.MultipleTypeView;
import com.zenvarix.app.workreport.activity.confirm.ProblemTypeView;
import com.zenvarix.app.workreport.activity.confirm.ScoreTypeView;
import com.zenvarix.app.workreport.activity.confirm.SkuTypeView;
import com.zenvarix.app.workreport.model.ReportConfirmCommitBean;
import com.zenvarix.app.workreport.model.ReportConfirmModel;
import app.base.BaseActivity;
import app.callback.ReportConfirmView;
import app.clicklistener2.ActivityClickListener;
import app.clicklistener2.GeneralClickDispatcher;
import app.common.NumberFormatUtil;
import app.workreport.presenter.ReportConfirmPresenter;
import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;

import java.util.ArrayList;

@Route(path = "/workreport/confirm")
public class ReportConfirmAct extends BaseActivity implements ReportConfirmView {
    public static final int DEFAULT_INDEX = 0;

    private LinearLayout groupLayout;
    private LinearLayout bottomLayout;
    private ReportConfirmPresenter presenter;
    private ReportConfirmModel reportModel;
    private String reportNo;
    private NestedScrollView scrollView;
    /**
     * Filled by commitReport from the score view; they stay 0 and null when no score view was
     * added.
     */
    private int score;
    private String remark;

    /**
     * Every child view is still visited after a gap is found, so arrayList collects from all of
     * them. Only the first position that is not -1 is kept as scrollTarget.
     */
    public static void commitReport(ReportConfirmAct reportConfirmAct) {
        // position to scroll to for the first unanswered item, -1 when all are answered
        int scrollTarget = -1;
        ArrayList<ReportConfirmCommitBean> arrayList = new ArrayList<>();
        for (int index = 0; index < reportConfirmAct.groupLayout.getChildCount(); index++) {
            View childAt = reportConfirmAct.groupLayout.getChildAt(index);
            int nextTarget = scrollTarget;
            if (childAt instanceof ConfirmTypeView) {
                // The returned value is used as a scroll offset, with -1 meaning nothing to scroll
                // to.
                int position = ((ConfirmTypeView) childAt).collectAnswer(arrayList);
                if (scrollTarget == -1) {
                    nextTarget = position;
                }
            } else if (childAt instanceof SkuTypeView) {
                int position = ((SkuTypeView) childAt).appendCommitBean(arrayList);
                if (scrollTarget == -1) {
                    nextTarget = position;
                }
            } else if (childAt instanceof ProblemTypeView) {
                int position = ((ProblemTypeView) childAt).collectAnswer(arrayList);
                if (scrollTarget == -1) {
                    nextTarget = position;
                }
            } else if (childAt instanceof MultipleTypeView) {
                int position = ((MultipleTypeView) childAt).collectAnswer(arrayList);
                if (scrollTarget == -1) {
                    nextTarget = position;
                }
            } else if (childAt instanceof ScoreTypeView) {
                // A null score model counts as incomplete. The view's own top becomes the scroll
                // target, and score and remark keep their previous values.
                ScoreTypeView.ScoreModel buildScoreModel = ((ScoreTypeView) childAt).buildScoreModel();
                if (buildScoreModel != null) {
                    reportConfirmAct.score = buildScoreModel.score;
                    reportConfirmAct.remark = buildScoreModel.remark;
                } else if (scrollTarget == -1) {
                    nextTarget = childAt.getTop();
                }
            }
            scrollTarget = nextTarget;
        }
        // These lines leave finalTarget equal to scrollTarget: -1 stays -1 and any other value is
        // copied.
        int finalTarget = -1;
        if (scrollTarget != finalTarget) {
            finalTarget = scrollTarget;
        }
        // Submission happens only when no view reported a gap. Otherwise the form scrolls, for
        // example to offset 480 returned by the second view, and nothing is sent.
        if (finalTarget != -1) {
            reportConfirmAct.scrollView.smoothScrollTo(0, finalTarget);
        } else {
            reportConfirmAct.presenter.confirmReport(reportConfirmAct.reportNo, arrayList, reportConfirmAct.score, reportConfirmAct.remark);
        }
    }

    @Override
    protected final void initImmersionBar() {
        NumberFormatUtil.applyBarColors(ImmersionBar.with(this), ColorResourceIds.C1, ColorResourceIds.C1, true, true);
    }

    /**
     * Only wires views and starts the load; the form content appears later through bindReport.
     */
    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_report_confirm);
        this.reportNo = getIntent().getStringExtra("reportNo");
        ((TextView) findViewById(ViewIds.tv_left)).setOnClickListener(new GeneralClickDispatcher(this, 6));
        ((TextView) findViewById(ViewIds.tv_middle)).setText("报告确认");
        ((Button) findViewById(ViewIds.btn_commit)).setOnClickListener(new ActivityClickListener(this, 10));
        this.scrollView = findViewById(ViewIds.nest_view);
        this.bottomLayout = findViewById(ViewIds.line_bottom);
        this.groupLayout = findViewById(ViewIds.line_group);
        this.presenter = new ReportConfirmPresenter(this, this);
        this.presenter.loadConfirmedReport(this.reportNo);
    }

    /**
     * Ignores a null model or a finishing activity. The bottom area shows only when isConfirmed is
     * 1, and the same flag goes to each ConfirmTypeView. Views are added in list order, which sets
     * the order of commitReport's gap search. Types matching none of the five constants add no
     * view. The score view comes last, and only when the content list is non-empty and isNeedScore
     * is 1.
     */
    public final void bindReport(ReportConfirmModel reportConfirmModel) {
        if (reportConfirmModel != null && !isFinishing()) {
            this.bottomLayout.setVisibility(reportConfirmModel.isConfirmed.intValue() == 1 ? View.VISIBLE : View.GONE);
            this.reportModel = reportConfirmModel;
            if (reportConfirmModel.confirmedContent != null && reportConfirmModel.confirmedContent.size() > 0) {
                int index = 0;
                while (index < reportConfirmModel.confirmedContent.size()) {
                    ReportConfirmModel.ConfirmedContentBean confirmedContentBean = reportConfirmModel.confirmedContent.get(index);
                    if (ReportConfirmModel.TYPE_CONFIRM == confirmedContentBean.type) {
                        // Confirm-type items have their value reset to empty before the view is
                        // built. Multi-line items keep their value but use the same view class.
                        confirmedContentBean.value = "";
                        this.groupLayout.addView(new ConfirmTypeView(this, confirmedContentBean, this.reportModel.isConfirmed.intValue()));
                    } else if (ReportConfirmModel.TYPE_MULT_LINE == confirmedContentBean.type) {
                        this.groupLayout.addView(new ConfirmTypeView(this, confirmedContentBean, this.reportModel.isConfirmed.intValue()));
                    } else if (ReportConfirmModel.TYPE_SKU == confirmedContentBean.type) {
                        this.groupLayout.addView(new SkuTypeView(this, reportConfirmModel, confirmedContentBean));
                    } else if (ReportConfirmModel.TYPE_PROBLEM == confirmedContentBean.type) {
                        this.groupLayout.addView(new ProblemTypeView(this, reportConfirmModel, confirmedContentBean));
                    } else if (ReportConfirmModel.TYPE_MULTIPLE == confirmedContentBean.type) {
                        this.groupLayout.addView(new MultipleTypeView(this, reportConfirmModel, confirmedContentBean));
                    }
                    index++;
                }
                if (reportConfirmModel.isNeedScore.intValue() == 1) {
                    this.groupLayout.addView(new ScoreTypeView(this, reportConfirmModel));
                }
            }
        }
    }
}
