/*
 * A score picker row. Taps on the weight area go to a PointSelectClickListener, and the chosen
 * point lives in selectPoint, where -1 means nothing is chosen. getValue and getDraft both return
 * null for -1 and otherwise a string built from the point. setValue parses an integer and shows it
 * with the 分 suffix. The weight is stored separately and is not used by the value methods.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.workreport.dialog.WeightPickerDialog;

public class PointSelectView extends BaseLinearLayout {

    WeightPickerDialog pointSelector;
    /**
     * -1 marks that no score is chosen. Until setValue runs, the constructor leaves the score hint
     * text showing.
     */
    int selectPoint = -1;
    Context context;
    private TextView titleView;
    TextView valueView;
    private RelativeLayout weightLay;

    /**
     * Told after the picker stores a new point.
     */
    public static interface PointChangeListener{
        void onPointChanged();
    }

    PointChangeListener pointChangeListener;
    private int weight;

    public PointSelectView(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(res.R.layout.weight_select_lay, this);
        weightLay = findViewById(res.R.id.weight_lay);
        weightLay.setOnClickListener(new PointSelectClickListener(this));
        valueView = findViewById(res.R.id.tv_value);
        titleView = findViewById(res.R.id.tv_title);
        valueView.setText(res.R.string.str_work_check_score_hint);
        setOnTouchListener(new ConsumeTouchListener());
    }

    @Override
    public String getDraft() {
        // Gives the same result as getValue, so a draft exists only once a point is chosen.
        if(selectPoint == -1){
            return null;
        }
        return androidx.camera.camera2.internal.TextFieldHelper.append(new StringBuilder(), selectPoint, "");
    }

    @Override
    public String getTitle() {
        return com.airbnb.lottie.parser.moshi.FieldText.of(titleView);
    }

    @Override
    public String getValue() {
        if(selectPoint == -1){
            return null;
        }
        return androidx.camera.camera2.internal.TextFieldHelper.append(new StringBuilder(), selectPoint, "");
    }

    @Override
    public final void showError() {
        weightLay.setBackgroundResource(res.R.drawable.draw_dynamic_error);
    }

    @Override
    public final void setNormalBackground() {
        weightLay.setBackgroundResource(res.R.drawable.draw_dynamic_normal);
    }

    @Override
    public void setValue(String value) {
        // value must be a decimal integer string. "85" stores 85 and shows "85分", while null or
        // "abc" makes Integer.parseInt throw NumberFormatException before the text changes.
        selectPoint = Integer.parseInt(value);
        valueView.setText(value + "分");
    }

    @Override
    public void setTitle(String title) {
        titleView.setText(title);
    }

    public int getSelectPoint() {
        return selectPoint;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return weight;
    }

    public void setPointChangeListener(PointChangeListener pointChangeListener) {
        this.pointChangeListener = pointChangeListener;
    }
}
