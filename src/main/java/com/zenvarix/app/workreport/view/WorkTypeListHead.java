/*
 * Builds the header shown above a work-report list. It holds a title block or record title, an
 * add-template row, a draft-box entry with a count, and up to two summary cards for recent
 * records. The constructor inflates the layout and caches the child views. Callers then fill it
 * with the show, hide and bind methods, and must call setCardClickListener before add and card
 * taps have any effect. Taps return through onClick. Card taps go to the listener, the add row
 * goes to the listener cast to WorkReportBaseActivity, and the draft row opens the draft-box
 * screen with this header's type.
 */
package com.zenvarix.app.workreport.view;

import app.util.DensityUtil;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvarix.app.workreport.activity.ActivityDraftBox;
import com.zenvarix.app.workreport.activity.WorkReportBaseActivity;
import com.zenvarix.app.workreport.model.HeaderModel;

import app.res5.ColorResourceIds;
import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

import app.config.AppConfigUtils;

/**
 * 工作类型  计划 日计划
 */

public class WorkTypeListHead extends LinearLayout implements View.OnClickListener{
    private Context context;
    /**
     * Report type fixed at construction. It chooses the record title's bottom padding and is sent
     * to the draft box as intent_template_type.
     */
    private int type;
    private RelativeLayout addRecordLayout;
    private ConstraintLayout draftLayout;
    private TextView draftCountView;
    private TextView recordTitle;

    //第一条数据
    private RelativeLayout firstRecordLayout;
    private TextView firstTitleTime;
    private TextView firstTitleType;
    private TextView firstDetailTime;
    private TextView firstDeadtimeTitle;
    private TextView firstDeadtime;
    private TextView firstStatusHint;
    //第二条数据
    private RelativeLayout secondRecordLayout;
    private TextView secondTitleTime;
    private TextView secondTitleType;
    private TextView secondDetailTime;
    private TextView secondDeadtimeTitle;
    private TextView secondDeadtime;
    private TextView secondStatusHint;

    private TextView headerTitle;
    private TextView headerContent;
    private TextView draftView;
    private TextView addText;

    /**
     * While null, taps on the add row and on both cards are ignored. For the add row it must also
     * be a WorkReportBaseActivity, or the cast in onClick throws.
     */
    private CardClickListener cardClickListener;

    public interface CardClickListener {
        void onFirstRecordClick();
        void onSecondRecordClick();
    }


    public WorkTypeListHead(Context context, AttributeSet attrs, int type) {
        super(context, attrs);
        this.context=context;
        this.type=type;
        // Inflating attaches the layout to this view, so the findViewById calls below search it.
        // The second card's views are looked up inside secondRecordLayout using the first card's
        // ids, which keeps each lookup inside its own card.
        LayoutInflater.from(context).inflate(LayoutRes.work_type_list_commonhead, this);
        headerTitle =  findViewById(ViewIds.tv_header_title);
        headerContent = findViewById(ViewIds.tv_header_content);
        draftView = findViewById(ViewIds.tv_draft);
        addText =  findViewById(ViewIds.tv_addtext);
        addRecordLayout = findViewById(ViewIds.lay_addrecord);
        addRecordLayout.setOnClickListener(this);
        draftLayout = findViewById(ViewIds.lay_draft);
        draftLayout.setOnClickListener(this);
        recordTitle = findViewById(ViewIds.tv_record_title);
        draftCountView = findViewById(ViewIds.tv_draft_count);
        int paddingB;
        // Types below 5 get 2.5dp under the record title and other types get 12.5dp. For example,
        // type 4 gives 2.5dp and type 6 gives 12.5dp. The 15dp left and 25dp top padding are the
        // same for every type.
        if (this.type<5) {
            paddingB = DensityUtil.dip2px(this.context, 2.5f);
        } else {
            paddingB = DensityUtil.dip2px(this.context, 12.5f);
        }
        recordTitle.setPadding(DensityUtil.dip2px(this.context, 15),
                DensityUtil.dip2px(this.context, 25), 0, paddingB);
        //第1条数据
        firstRecordLayout = findViewById(ViewIds.lay_record_todo_first);
        //日期
        firstTitleTime = findViewById(ViewIds.tv_title_time_first);
        //标题类型
        firstTitleType = findViewById(ViewIds.tv_title_type_first);
        // INVISIBLE keeps the label's space so the card does not reflow. This config check is
        // applied only to the first card.
        if (AppConfigUtils.isTitleTypeHidden()) {
            firstTitleType.setVisibility(INVISIBLE);
        }
        //扩展内容的时间
        firstDetailTime = findViewById(ViewIds.tv_detail_time_first);
        //截止时间的标题
        firstDeadtimeTitle = findViewById(ViewIds.tv_deadtime_title_first);
        //截止时间
        firstDeadtime = findViewById(ViewIds.tv_deadtime_first);
        //审核的文字提示，审核退回，审核中等等
        firstStatusHint = findViewById(ViewIds.tv_status_hint_first);
        //第2条数据
        secondRecordLayout = findViewById(ViewIds.lay_record_todo_second);
        //日期
        secondTitleTime = secondRecordLayout.findViewById(ViewIds.tv_title_time_first);
        //标题类型
        secondTitleType = secondRecordLayout.findViewById(ViewIds.tv_title_type_first);
        //扩展内容的时间
        secondDetailTime = secondRecordLayout.findViewById(ViewIds.tv_detail_time_first);
        //截止时间的标题
        secondDeadtimeTitle = secondRecordLayout.findViewById(ViewIds.tv_deadtime_title_first);
        //截止时间
        secondDeadtime = secondRecordLayout.findViewById(ViewIds.tv_deadtime_first);
        //审核的文字提示，审核退回，审核中等等
        secondStatusHint = secondRecordLayout.findViewById(ViewIds.tv_status_hint_first);
    }

    /**
     * GONE collapses both rows so they take no space in the header.
     */
    public final void hideAddAndDraft(){
        addRecordLayout.setVisibility(View.GONE);
        draftLayout.setVisibility(View.GONE);
    }
    /**
     * Shows only the add row and sets its label. The draft row needs showDraftLayout separately.
     */
    public final void showAddRecord(String addText){
        addRecordLayout.setVisibility(View.VISIBLE);
        this.addText.setText(addText);
    }

    /**
     * Switches to the two-line header and hides the record title. showRecordTitle does the
     * reverse.
     */
    public final void showHeader(String header, String title){
        headerTitle.setVisibility(View.VISIBLE);
        headerContent.setVisibility(View.VISIBLE);
        headerTitle.setText(header);
        headerContent.setText(title);
        recordTitle.setVisibility(View.GONE);
    }

    public final void showRecordTitle(){
        headerTitle.setVisibility(View.GONE);
        headerContent.setVisibility(View.GONE);
        recordTitle.setVisibility(View.VISIBLE);
    }

    /**
     * A null record returns early and leaves the card as it was, so hideFirstRecord is needed to
     * remove a stale card.
     */
    public final void bindFirstRecord(HeaderModel firstRecord, int workType, boolean isFromDraft){
        if(null==firstRecord){
            return;
        }
        // Status 1 gives a gray, non-clickable card with the deadline hidden. Any other status
        // gives an orange, clickable card showing the deadline text.
        if(1==firstRecord.status){
            firstRecordLayout.setBackgroundResource(DrawableIds.bg_gray_n);
            firstDeadtimeTitle.setVisibility(View.INVISIBLE);
            firstDeadtime.setVisibility(View.INVISIBLE);
            firstRecordLayout.setClickable(false);
        } else {
            firstRecordLayout.setBackgroundResource(DrawableIds.bg_orange_n);
            firstRecordLayout.setClickable(true);
            firstRecordLayout.setOnClickListener(this);
            firstDeadtimeTitle.setVisibility(View.VISIBLE);
            firstDeadtime.setText(firstRecord.deadline);
            firstDeadtime.setVisibility(View.VISIBLE);
        }
        firstRecordLayout.setVisibility(View.VISIBLE);
        firstTitleTime.setText(firstRecord.title);
        //标题
        if(workType ==4){
            firstTitleType.setText(StringIds.str_work_daily);
        } else if(workType ==5){
            firstTitleType.setText(StringIds.str_work_weekly);
        } else if(workType ==6){
            firstTitleType.setText(StringIds.str_work_monthly);
        } else if(workType ==7){
            firstTitleType.setText(firstRecord.content);
        }
        firstDetailTime.setText(firstRecord.detail_time);
        // Draft records show the draft label instead of the prompt from the record.
        if(isFromDraft){
            firstStatusHint.setText(StringIds.str_work_draft);
        } else {
            firstStatusHint.setText(firstRecord.prompt);
        }
        //审核退回
        if(workType ==7 && 1 != firstRecord.status) {
            if (HeaderModel.isCheckFailed(firstRecord.perfor_status)) {
                firstRecordLayout.setBackgroundColor(context.getResources().getColor(ColorResourceIds.C10));
            } else {
                firstRecordLayout.setBackgroundResource(DrawableIds.bg_orange_n);
            }
            updateDeadlineVisibility(firstRecord.perfor_status, firstDeadtimeTitle, firstDeadtime, firstRecord.deadline);
        }
    }

    // 有截止时间且状态不是 2、3、5、7 时显示截止时间
    private void updateDeadlineVisibility(int perforStatus, TextView deadlineTitle, TextView deadline, String schoolScheduleEndTime) {
        // For example, a non-empty deadline with status 4 shows both views, while status 3 or an
        // empty or null deadline hides them. INVISIBLE rather than GONE keeps the card's layout
        // fixed.
        if (!TextUtils.isEmpty(schoolScheduleEndTime) && perforStatus != 2
                && perforStatus != 3
                && perforStatus != 5
                && perforStatus != 7) {
            deadlineTitle.setVisibility(View.VISIBLE);
            deadline.setVisibility(View.VISIBLE);
        } else {
            deadlineTitle.setVisibility(View.INVISIBLE);
            deadline.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The second card has no status-1 branch. Once the record is non-null, the card is made
     * visible and clickable and its deadline text is set. Its title type and deadline visibility
     * change only for type 7.
     */
    public final void bindSecondRecord(HeaderModel secondRecord, int workType, boolean isFromDraft){
        if(null==secondRecord){
            return;
        }
        //审核退回
        if(HeaderModel.isCheckFailed(secondRecord.perfor_status)) {
            secondRecordLayout.setBackgroundColor(context.getResources().getColor(ColorResourceIds.C10));
        } else {
            secondRecordLayout.setBackgroundResource(DrawableIds.bg_orange_n);
        }
        secondRecordLayout.setVisibility(View.VISIBLE);
        secondRecordLayout.setOnClickListener(this);
        secondTitleTime.setText(secondRecord.title);
        if(workType ==7) {
            secondTitleType.setText(secondRecord.content);
        }
        secondDetailTime.setText(secondRecord.detail_time);
        secondDeadtime.setText(secondRecord.deadline);
        if(isFromDraft){
            secondStatusHint.setText(StringIds.str_work_draft);
        } else {
            secondStatusHint.setText(secondRecord.prompt);
        }
        if(workType ==7){
            updateDeadlineVisibility(secondRecord.perfor_status,secondDeadtimeTitle,secondDeadtime,secondRecord.deadline);
        }
    }

    /**
     * Dispatch compares identity with the cached views, so only the four views registered in this
     * class reach a branch.
     */
    @Override
    public void onClick(View v) {
        // The add row calls onAddTemplateClicked through a cast, so the listener must be a
        // WorkReportBaseActivity for this branch.
        if(v== addRecordLayout){
            if(null!=cardClickListener){
                ((WorkReportBaseActivity) cardClickListener).onAddTemplateClicked();
            }
        } else if(v== firstRecordLayout){
            if(null!=cardClickListener){
                cardClickListener.onFirstRecordClick();
            }
        } else if(v== secondRecordLayout){
            if(null!=cardClickListener){
                cardClickListener.onSecondRecordClick();
            }
        } else if(v== draftLayout){
            // The draft row needs no listener and opens the draft box directly.
            toDraftBox(context, type);
        }
    }

    /**
     * The header's type travels as the int extra intent_template_type, and the screen is started
     * from this view's context.
     */
    private void toDraftBox(Context context, int type){
        Intent intent = new Intent(context, ActivityDraftBox.class);
        intent.putExtra("intent_template_type", type);
        context.startActivity(intent);
    }
    /**
     * GONE removes the card's space, unlike the INVISIBLE used for labels inside the cards.
     */
    public final void hideFirstRecord(){
        firstRecordLayout.setVisibility(View.GONE);
    }
    public final void hideSecondRecord(){
        secondRecordLayout.setVisibility(View.GONE);
    }

    /**
     * This is the only method that reshows the draft row after hideAddAndDraft.
     */
    public final void showDraftLayout(){
        draftLayout.setVisibility(View.VISIBLE);
    }

    public void setCardClickListener(CardClickListener cardClickListener) {
        this.cardClickListener = cardClickListener;
    }

    /**
     * Takes text, so callers format the count themselves.
     */
    public void setDraftCount(String count) {
        this.draftCountView.setText(count);
    }

    public void setShowDraft(boolean isShowDraft) {
        // A hidden draft label uses INVISIBLE, so the row keeps its width.
        this.draftView.setVisibility(isShowDraft?VISIBLE:INVISIBLE);
    }
}
