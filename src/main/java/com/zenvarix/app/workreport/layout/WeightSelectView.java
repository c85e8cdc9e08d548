/*
 * Shows one weight field of a report form from a WeightTemplateItem. A range item, type 1, starts
 * with no weight, shows min%-max% and gets a click listener on its row for picking; any other type
 * is fixed at max, greyed with the unedit background and left without a click listener. The weight
 * is an int where -1 means none: getValue and getDraft return null for it, and getSelectedWeight
 * returns 0.
 */
package com.zenvarix.app.workreport.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res5.DrawableIds;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import app.workreport.dialog.WeightPickerDialog;

import com.zenvarix.app.workreport.model.WeightTemplateItem;

@SuppressLint("ViewConstructor")
public class WeightSelectView extends BaseLinearLayout {
    WeightPickerDialog weightTypeMenu;
    /**
     * -1 marks no weight chosen; each reader maps it, to null or to 0.
     */
    int weight = -1;
    WeightTemplateItem templateItem;
    Context context;
    private TextView valueView, titleView, fixedView;
    private RelativeLayout weightLayout;
    WeightChangeListener weightChangeListener;
    OnValueChangedListener valueChangeListener;
    public WeightSelectView(Context context, WeightTemplateItem item) {
        super(context);
        this.context = context;
        this.templateItem = item;
        LayoutInflater.from(context).inflate(LayoutRes.weight_select_lay, this);
        weightLayout = findViewById(ViewIds.weight_lay);
        // type 1 means the weight is a range the user may pick from
        if (templateItem.type == 1) {
            weightLayout.setOnClickListener(new WeightSelectClickListener(this));
        }
        valueView = findViewById(ViewIds.tv_value);
        titleView = findViewById(ViewIds.tv_title);
        fixedView = findViewById(ViewIds.tv_fixed);
        if (templateItem.type == 1) {
            weight = -1;
            // Example: min 10 and max 30 show 10%-30% until a weight is set.
            valueView.setText(templateItem.min + "%-" + templateItem.max +"%");
        } else {
            weight = templateItem.max;
            weightLayout.setBackgroundResource(DrawableIds.draw_dynamic_unedit);
            fixedView.setVisibility(View.VISIBLE);
            // Zero resource ids remove any compound drawables the inflated text had, so the fixed
            // value shows plain.
            valueView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            valueView.setText(templateItem.max + "%");
        }
        setOnTouchListener(new ConsumeTouchListener());
    }

    @Override
    public String getDraft() {
        return weight == -1 ? null : weight + "";
    }

    @Override
    public String getValue() {
        return weight == -1 ? null : weight + "";
    }

    @Override
    public void setValue(String val) {
        // Integer.parseInt throws NumberFormatException on null or non-numeric text, so callers
        // must pass digits, e.g. "25".
        weight = Integer.parseInt(val);
        refreshValueText();
    }

    final void refreshValueText() {
        // Shows the weight with a percent sign, e.g. 25 becomes 25%.
        valueView.setText(weight + "%");
    }

    @Override
    public final void showError() {
        // Only the row background changes; the text and weight stay as they are.
        weightLayout.setBackgroundResource(DrawableIds.draw_dynamic_error);
    }

    @Override
    public final void setNormalBackground () {
        weightLayout.setBackgroundResource(DrawableIds.draw_dynamic_normal);
    }

    public int getSelectedWeight() {
        // Returns 0 rather than -1 when unset, so callers get a non-negative number when nothing
        // is chosen.
        return weight == -1 ? 0 : weight;
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setValueChangeListener(final OnValueChangedListener valueListener) {
        this.valueChangeListener = valueListener;
    }


    /**
     * Only stored here; replaces any earlier listener.
     */
    public void setWeightChangeListener(WeightChangeListener weightChangeListener) {
        this.weightChangeListener = weightChangeListener;
    }

    public interface WeightChangeListener {
        void updateAssignedWeight();
    }
}
