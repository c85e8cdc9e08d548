/*
 * Feeds an expandable list of plans. Each plan is a group row with a title, a percentage progress
 * bar, a target line and an expand arrow, and its items are child rows with the same fields but no
 * arrow. Rows are inflated once and then reused through a holder kept in the view's tag. Both row
 * kinds share two helpers that build the styled target and progress text. The plans list is kept
 * by reference, not copied, and must be non-null.
 */
package app.workreport.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenvarix.app.workreport.model.PlanItem;
import com.zenvarix.app.workreport.model.PlanListModel;

import app.res5.AppResources;

import java.util.ArrayList;

public final class PlanListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private ArrayList<PlanListModel> plans;

    public PlanListAdapter(Context context, ArrayList<PlanListModel> plans) {
        this.context = context;
        this.plans = plans;
    }

    @Override
    public int getGroupCount() {
        return plans.size();
    }

    /**
     * A null plan, or a plan with a null item list, counts as having no children, so that group
     * shows no child rows.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if(plans.get(groupPosition) == null || plans.get(groupPosition).list == null){
            return 0;
        }
        return plans.get(groupPosition).list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return plans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return plans.get(groupPosition).list.get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds is false, so an id follows the slot, not the plan.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        // A new row is inflated only when there is none to reuse. Its views are looked up once and
        // kept in a GroupHolder in the tag, so reused rows skip the lookups.
        if(convertView == null){
            holder = new GroupHolder();
            convertView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.plan_header, null);
            holder.titleView = convertView.findViewById(AppResources.ViewIds.tv_title);
            holder.progressBar = convertView.findViewById(AppResources.ViewIds.progressBar);
            holder.progressView = convertView.findViewById(AppResources.ViewIds.tv_progress);
            holder.moreIcon = convertView.findViewById(AppResources.ViewIds.iv_more);
            holder.objectView = convertView.findViewById(AppResources.ViewIds.tv_object);
            convertView.setTag(holder);
        }else {
            holder = (GroupHolder) convertView.getTag();
        }
        holder.titleView.setText(plans.get(groupPosition).pro_title);

        setProgressText(holder.progressView, plans.get(groupPosition).pro);
        // pro is shown as a percent, so the bar's maximum is 100. For example, pro 45 fills the
        // bar to 45 of 100 and the caption ends in 45%.
        holder.progressBar.setMax(100);
        holder.progressBar.setProgress(plans.get(groupPosition).pro);

        setBoldLabel(plans.get(groupPosition).target_title, plans.get(groupPosition).target, holder.objectView);


        // The arrow shows only when the plan has items. Otherwise it is made INVISIBLE rather than
        // GONE, so it still takes up its space in the row.
        if(plans.get(groupPosition).list != null && plans.get(groupPosition).list.size() > 0){
            holder.moreIcon.setVisibility(View.VISIBLE);
            if(isExpanded){
                holder.moreIcon.setImageResource(AppResources.DrawableIds.btn_arrow_up_g_n);
            }else {
                holder.moreIcon.setImageResource(AppResources.DrawableIds.btn_arrow_down_g_n);
            }
        }else {
            holder.moreIcon.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        // Same inflate-once, reuse-by-tag steps as getGroupView, using a ChildHolder that has no
        // arrow.
        if(convertView == null){
            holder = new ChildHolder();
            convertView = LayoutInflater.from(context).inflate(AppResources.LayoutRes.plan_child, null);
            holder.titleView = convertView.findViewById(AppResources.ViewIds.tv_title);
            holder.progressView = convertView.findViewById(AppResources.ViewIds.tv_progress);
            holder.progressBar = convertView.findViewById(AppResources.ViewIds.progressBar);
            holder.objectView = convertView.findViewById(AppResources.ViewIds.tv_object);
            convertView.setTag(holder);
        }else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Child rows read the same PlanItem fields the plan row uses: the title, pro and the
        // target pair.
        PlanItem planItem = plans.get(groupPosition).list.get(childPosition);
        holder.titleView.setText(planItem.pro_title);
        setProgressText(holder.progressView, planItem.pro);
        holder.progressBar.setMax(100);
        holder.progressBar.setProgress(planItem.pro);

        setBoldLabel(planItem.target_title, planItem.target, holder.objectView);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    private final class GroupHolder{
        public TextView titleView, progressView, objectView;
        public ProgressBar progressBar;
        public ImageView moreIcon;
    }

    private final class ChildHolder{
        public TextView titleView, progressView, objectView;
        public ProgressBar progressBar;
    }

    /**
     * Appends a full-width colon to the label, then bolds from just after it to the end, so it is
     * the value that appears bold. Label A with value 5 gives A：5 with only 5 bold.
     */
    private void setBoldLabel(String boldText, String normalText, TextView textView){
        boldText = boldText + "：";
        SpannableString spanString = new SpannableString(boldText + normalText);
        StyleSpan span = new StyleSpan(Typeface.BOLD); //BOLD加粗，ITALIC斜体等
        spanString.setSpan(span, boldText.length(), spanString.length(), Spanned.SPAN_PRIORITY);
        textView.setText(spanString);
    }

    /**
     * Builds the localized caption followed by the number and a percent sign, and bolds only the
     * number. The span starts at the caption's length and stops one short of the end, so caption C
     * with progress 45 gives C45% with just 45 bold.
     */
    private void setProgressText(TextView progressView, int progress){
        SpannableString spanString = new SpannableString(context.getString(AppResources.StringIds.str_plan_progress_title) + progress + "%");
        StyleSpan span = new StyleSpan(Typeface.BOLD); //BOLD加粗，ITALIC斜体等
        spanString.setSpan(span, context.getString(AppResources.StringIds.str_plan_progress_title).length(), spanString.length() - 1, Spanned.SPAN_PRIORITY);
        progressView.setText(spanString);
    }

}
