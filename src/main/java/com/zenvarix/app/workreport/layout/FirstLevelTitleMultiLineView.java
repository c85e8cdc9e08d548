/*
 * Heading row for a section whose total weight is split among several WeightSelectView children.
 * setValue fixes the total from an integer string, and addWeightView registers each child.
 * updateAssignedWeight sums the children's selected weights, shows the sum and colours it by how
 * it compares with the total. isWeightValid and getInValidateHintStr both read the sum cached by
 * the last updateAssignedWeight, so that call has to run after any child change and before
 * validation.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import com.zenvarix.dialog.WorkHelpDialog;

import app.res5.ColorResourceIds;
import app.res5.LayoutRes;
import app.res5.StringIds;
import app.res5.ViewIds;

public class FirstLevelTitleMultiLineView extends BaseLinearLayout implements WeightSelectView.WeightChangeListener {

    private TextView titleView;
    private TextView totalWeightView;
    private TextView assignedWeightView;
    private ImageView tipIcon;
    String title;
    String hint;
    Context context;
    WorkHelpDialog tipDialog;

    private ArrayList<WeightSelectView> weightViews = new ArrayList<>();
    //总权重
    private int totalWeight  = 0;
    //已分配的权重
    private int assignedWeight = 0;

    public FirstLevelTitleMultiLineView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(this.context).inflate(LayoutRes.firstlevel_title_multi, this);
        titleView = findViewById(ViewIds.tv_title);
        totalWeightView = findViewById(ViewIds.tv_total_weight);
        assignedWeightView = findViewById(ViewIds.tv_assigned_weight);
        tipIcon = findViewById(ViewIds.iv_tip);
        tipIcon.setOnClickListener(new TitleMultiLineClickListener(this));
        setOnTouchListener(new ConsumeTouchListener());
    }

    @Override
    public void setUnit(String text) {

    }

    public String getInValidateHintStr(){
        // Both weights are passed with a percent sign after them, e.g. the title, "100%" and
        // "90%".
        return context.getString(StringIds.str_work_perfor_weight_error,title,totalWeight + "%",assignedWeight + "%");
    }

    @Override
    public String getTitle() {
        return com.airbnb.lottie.parser.moshi.FieldText.of(titleView);
    }

    /**
     * Example: a total of 100 and children at 40 and 50 give 90, shown as "90%" in C1; a sum of
     * 100 would use C12 and 110 would use C10. With no children registered the sum is 0.
     */
    public final void updateAssignedWeight() {
        int oldAssignedWeight = 0;
        for (WeightSelectView view : weightViews) {
            int weight = view.getSelectedWeight();
            oldAssignedWeight = oldAssignedWeight + weight;
        }
        if (oldAssignedWeight == totalWeight) {
            assignedWeightView.setTextColor(context.getResources().getColor(ColorResourceIds.C12));
        } else if (oldAssignedWeight > totalWeight) {
            assignedWeightView.setTextColor(context.getResources().getColor(ColorResourceIds.C10));
        } else {
            assignedWeightView.setTextColor(context.getResources().getColor(ColorResourceIds.C1));
        }
        assignedWeightView.setText(oldAssignedWeight+  "%");
        assignedWeight = oldAssignedWeight;
    }

    @Override
    public void setHint(String s) {
        this.hint = s;
        // An empty hint hides the icon but keeps its space, and a later non-empty hint does not
        // show it again.
        if (TextUtils.isEmpty(hint)) {
            tipIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    @Override
    public void setValue(String text) {
        totalWeightView.setText(text + "%");
        // text must be a plain integer such as "100"; anything else throws NumberFormatException
        // after the label has already been set.
        totalWeight = Integer.parseInt(text);
    }

    @Override
    public String getDraft() {
        return totalWeightView.getText().toString();
    }

    @Override
    public String getValue() {
        // Returns the label text, which carries the percent sign added by setValue, e.g. "100%".
        return totalWeightView.getText().toString();
    }

    public final void addWeightView(final WeightSelectView weightView) {
        weightViews.add(weightView);
    }

    public final boolean isWeightValid() {
        return totalWeight == assignedWeight;
    }
}
