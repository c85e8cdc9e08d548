/*
 * Builds a performance report form from a three-level template of sections, groups and leaf items,
 * in one of two modes. In weight mode each leaf weight selector attaches to its section's
 * multi-line title view, which tracks assigned weight and is checked by validateAll. In score mode
 * each leaf becomes a PointSelectView that carries its group's weight. Once every point is chosen,
 * the submit button shows the weighted total from calculateScore. buildItems fills the view lists
 * and viewMap that onViewsBuilt, validateAll and the score methods read.
 */
package com.zenvarix.app.workreport.layout;

import android.content.Context;
import android.text.TextUtils;

import com.zenvarix.app.workreport.model.FirstLevelData;
import com.zenvarix.app.workreport.model.SecondLevelData;
import com.zenvarix.app.workreport.model.SingleTemplateItem;
import com.zenvarix.app.workreport.model.TemplateData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

import app.res5.StringIds;

public final class PerformanceTemplateLay extends ReportFormLayout {
    /**
     * Section title views, filled in weight mode only. In score mode the list stays empty, so
     * validateAll returns true.
     */
    private ArrayList<FirstLevelTitleMultiLineView> firstLevelViews = new ArrayList();
    /**
     * Holds the hint of the first section that failed validateAll; it stays empty until a failure
     * and is not reset by a later pass.
     */
    private String invalidHint = "";
    private PointSelectView.PointChangeListener pointChangeListener = new PointSelectView.PointChangeListener() {
        @Override
        public final void onPointChanged() {
            // Every point change is reported to the form's value listener. The score text is
            // refreshed only when no point is still unset.
            valueChangeListener.onValueChanged(true);
            if (submitButton != null && allPointsSelected()) {
                submitButton.setText(context.getString(StringIds.str_work_perfor_score, Integer.valueOf(calculateScore())));
            }
        }
    };
    /**
     * Point views in build order, filled in score mode only.
     */
    private ArrayList<PointSelectView> pointSelectViews = new ArrayList();
    /**
     * Chooses between weight entry (false) and point scoring (true) for the whole form.
     */
    private boolean scoreMode;
    private String tipText;
    /**
     * When true, non-empty values stored in the template items are restored into the built views.
     */
    private boolean fillDraft;

    public PerformanceTemplateLay(Context context, TemplateData templateData, LinkedHashMap<String, FormItem> linkedHashMap, boolean scoreMode, String tipText, boolean fillDraft) {
        super(context, templateData, linkedHashMap);
        this.scoreMode = scoreMode;
        this.tipText = tipText;
        this.fillDraft = fillDraft;
    }

    /**
     * -1 marks a point not chosen yet. With no point views at all, for example in weight mode,
     * this returns true.
     */
    final boolean allPointsSelected() {
        Iterator it = this.pointSelectViews.iterator();
        while (it.hasNext()) {
            if (((PointSelectView) it.next()).getSelectPoint() == -1) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected final void onViewsBuilt() {
        // Weight mode makes each section recompute its assigned weight from the selectors attached
        // to it. Score mode sets the button text only when all points are set.
        if (!this.scoreMode) {
            Iterator it = this.firstLevelViews.iterator();
            while (it.hasNext()) {
                ((FirstLevelTitleMultiLineView) it.next()).updateAssignedWeight();
            }
        } else if (allPointsSelected()) {
            this.submitButton.setText(this.context.getString(StringIds.str_work_perfor_score, Integer.valueOf(calculateScore())));
        }
    }

    /**
     * Stops at the first section whose weight is invalid and keeps that section's hint. A false
     * result is the signal to read getInvalidHint.
     */
    public final boolean validateAll() {
        Iterator it = this.firstLevelViews.iterator();
        while (it.hasNext()) {
            FirstLevelTitleMultiLineView firstLevelTitleMultiLineView = (FirstLevelTitleMultiLineView) it.next();
            if (!firstLevelTitleMultiLineView.isWeightValid()) {
                this.invalidHint = firstLevelTitleMultiLineView.getInValidateHintStr();
                return false;
            }
        }
        return true;
    }

    /**
     * Sum of each point times its weight share, rounded up. Points 75 and 80 with weights 50 and
     * 50 give 37.5 + 40 = 77.5, which becomes 78.
     */
    public final int calculateScore() {
        float f = 0.0f;
        Iterator it = this.pointSelectViews.iterator();
        while (it.hasNext()) {
            PointSelectView pointSelectView = (PointSelectView) it.next();
            f += ((float) pointSelectView.getSelectPoint()) * (((float) pointSelectView.getWeight()) / 100.0f);
        }
        return (int) Math.ceil((double) f);
    }

    /**
     * Fills a two-argument string with the weighted score and the lowest chosen point. It reads
     * index 0, so there must be at least one point view.
     */
    public final String getScoreHint() {
        Context context = this.context;
        int hintRes = StringIds.str_work_perfor_score_hint;
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(calculateScore());
        // Starts from the first view's point and keeps the smallest: points 80, 65 and 90 give 65.
        int selectPoint = this.pointSelectViews.get(0).getSelectPoint();
        Iterator it = this.pointSelectViews.iterator();
        while (it.hasNext()) {
            int nextPoint = ((PointSelectView) it.next()).getSelectPoint();
            if (selectPoint > nextPoint) {
                selectPoint = nextPoint;
            }
        }
        objArr[1] = Integer.valueOf(selectPoint);
        return context.getString(hintRes, objArr);
    }

    @Override
    protected final void buildItems() {
        // An optional tip line is placed above all sections.
        if (!TextUtils.isEmpty(this.tipText)) {
            this.contentContainer.addView(new TextViewLay(this.context, this.tipText));
        }
        for (int i = 0; i < this.template.content.size(); i++) {
            FirstLevelTitleMultiLineView firstLevelTitleMultiLineView;
            // Only weight mode keeps a reference to the section view, so that weight selectors in
            // its groups can attach to it. In score mode the reference is null.
            if (!this.scoreMode) {
                FirstLevelData firstLevelData = this.template.content.get(i);
                firstLevelTitleMultiLineView = new FirstLevelTitleMultiLineView(this.context);
                // Weights are shown as text by concatenation, so a weight of 30 becomes "30".
                firstLevelTitleMultiLineView.setValue("" + firstLevelData.weight);
                firstLevelTitleMultiLineView.setHint(firstLevelData.desc);
                firstLevelTitleMultiLineView.setTitle(firstLevelData.title);
                this.contentContainer.addView(firstLevelTitleMultiLineView);
                this.firstLevelViews.add(firstLevelTitleMultiLineView);
            } else {
                FirstLevelData firstLevelData = this.template.content.get(i);
                FirstLevelTitleSingleView firstLevelTitleSingleView = new FirstLevelTitleSingleView(this.context);
                firstLevelTitleSingleView.setValue("" + firstLevelData.weight);
                firstLevelTitleSingleView.setTitle(firstLevelData.title);
                firstLevelTitleSingleView.setHint(firstLevelData.desc);
                this.contentContainer.addView(firstLevelTitleSingleView);
                firstLevelTitleMultiLineView = null;
            }
            for (int j = 0; j < this.template.content.get(i).content.size(); j++) {
                SecondLevelData secondLevelData = this.template.content.get(i).content.get(j);
                PerformSecondLevelTitleView performSecondLevelTitleView = new PerformSecondLevelTitleView(this.context);
                performSecondLevelTitleView.setValue("" + secondLevelData.weight);
                performSecondLevelTitleView.setTitle(secondLevelData.title);
                performSecondLevelTitleView.setHint(secondLevelData.desc);
                this.contentContainer.addView(performSecondLevelTitleView);
                // Leaf points take their group's weight in score mode. In weight mode this stays 0
                // and is not used.
                int pointWeight = 0;
                if (this.scoreMode) {
                    pointWeight = secondLevelData.weight;
                }
                for (int k = 0; k < secondLevelData.content.size(); k++) {
                    FormItem createMultiInput;
                    SingleTemplateItem singleTemplateItem = secondLevelData.content.get(k);
                    // Multi-line text items are built by the base form's createMultiInput, which
                    // also receives the draft flag.
                    if (singleTemplateItem.type == SingleTemplateItem.LAYOUT_TYPE_MULTI_LINE_TEXT) {
                        createMultiInput = createMultiInput(singleTemplateItem, this.fillDraft);
                    } else if (singleTemplateItem.type == SingleTemplateItem.LAYOUT_TYPE_SELECT_WEIGHT) {
                        BaseLinearLayout baseLinearLayout;
                        if (!this.scoreMode) {
                            // A weight selector item without weight data is skipped entirely: it
                            // is neither shown nor put in viewMap.
                            if (singleTemplateItem.weight == null) {
                                createMultiInput = null;
                            } else {
                                WeightSelectView weightSelectView = new WeightSelectView(this.context, singleTemplateItem.weight);
                                baseLinearLayout = weightSelectView;
                                weightSelectView.setTitle(singleTemplateItem.title);
                                weightSelectView.setValueChangeListener(this.valueChangeListener);
                                // The selector reports weight changes to its section view, which
                                // tracks how much weight has been assigned.
                                if (firstLevelTitleMultiLineView != null) {
                                    firstLevelTitleMultiLineView.addWeightView(weightSelectView);
                                    weightSelectView.setWeightChangeListener(firstLevelTitleMultiLineView);
                                }
                                // A draft value is restored only when fillDraft is set and the
                                // stored value is not empty.
                                if (this.fillDraft && !TextUtils.isEmpty(singleTemplateItem.value)) {
                                    weightSelectView.setValue(singleTemplateItem.value);
                                }
                                // Registered under the item's name. A duplicate name replaces the
                                // earlier view in the map, but both views stay on screen.
                                this.viewMap.put(singleTemplateItem.name, baseLinearLayout);
                                createMultiInput = baseLinearLayout;
                            }
                        } else {
                            PointSelectView pointSelectView = new PointSelectView(this.context);
                            baseLinearLayout = pointSelectView;
                            pointSelectView.setTitle(singleTemplateItem.title);
                            // The group weight given here is what calculateScore divides by 100.
                            pointSelectView.setWeight(pointWeight);
                            if (this.fillDraft && !TextUtils.isEmpty(singleTemplateItem.value)) {
                                pointSelectView.setValue(singleTemplateItem.value);
                            }
                            this.viewMap.put(singleTemplateItem.name, baseLinearLayout);
                            // The shared point listener ties every point view to the submit
                            // button's score text.
                            pointSelectView.setPointChangeListener(this.pointChangeListener);
                            this.pointSelectViews.add(pointSelectView);
                            createMultiInput = baseLinearLayout;
                        }
                    } else {
                        // Any item type other than multi-line text or weight selection is ignored.
                        createMultiInput = null;
                    }
                    // Only views that were actually built are added to the container.
                    if (createMultiInput != null) {
                        this.contentContainer.addView(createMultiInput.getViewGroup());
                    }
                }
            }
        }
    }

    public final String getInvalidHint() {
        return this.invalidHint;
    }
}
