/*
 * Step indicator that cannot be dragged: a 0–100 SeekBar whose progress animates to the chosen
 * step, above a row of number labels that are white up to the current step and grey after it. The
 * constructor inflates the layout, builds one label per step text with flexible spaces between
 * them and starts at step 1; setStep then maps step numbers to progress and label colors.
 */
package com.zenvarix.uicomp.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import app.resource5.ColorResources;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;

public class AnswerProgressIndicator extends LinearLayout {

    public static final int DEFAULT_PROGRESS = 0;
    private LinearLayout textIndicatorLayout;
    private String[] stepTexts = {"1", "2", "3", "4", "5"};
    private SeekBar seekBar;
    private int step;
    private ImageView tipImage;

    public AnswerProgressIndicator(Context context) {
        this(context, null);
    }

    public AnswerProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, LayoutRes.progress_sign, this);
        textIndicatorLayout = getChildAt(0).findViewById(ResourceIds.layout_text_indicator);
        seekBar = getChildAt(0).findViewById(ResourceIds.seekbar_process);
        tipImage = getChildAt(0).findViewById(ResourceIds.iv_last_tips);
        seekBar.setMax(100);
        // Consuming every touch stops the user from dragging the thumb, so only setStep moves it.
        seekBar.setOnTouchListener((v, event) -> true);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams spaceParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        spaceParams.weight = 1;

        for (int i = 0; i < stepTexts.length; i++) {
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(params);
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.LEFT);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            // The index tag, "0" to "4" by default, is how setStep finds each label again.
            textView.setTag(i + "");
            textView.setText(stepTexts[i]);

            View space = new Space(getContext());
            // A zero width with weight 1 makes the spaces share the free width equally, spreading
            // the labels from edge to edge.
            space.setLayoutParams(spaceParams);

            textIndicatorLayout.addView(textView);
            if (i < stepTexts.length - 1) {
                textIndicatorLayout.addView(space);
            }
        }
        // step starts at 0, so this first call passes the equality check in setStep.
        setStep(1);
    }

    private int getIndicatorStepLength(){
        // Distance between steps: 100 / (5 - 1) = 25 for five steps; with four steps it is 33.3,
        // truncated to 33, so the last step lands at 99.
        return (int)(100.0/(getMaxStep()-1));
    }

    private int getMaxStep(){
        return stepTexts.length;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        if (step == getStep()) {
            return;
        }
        this.step = step;
        // Steps above the label count are clamped, so 7 becomes 5 with five labels.
        if(this.step>getMaxStep()){
            this.step = getMaxStep();

        }
        // Step 3 of five gives (3 - 1) * 25 = 50, animated from the current progress over 200 ms.
        int progress = (this.step-1)*getIndicatorStepLength();
        ValueAnimator valueAnimator = ValueAnimator.ofInt(seekBar.getProgress(), progress);
        valueAnimator.setDuration(200);
        valueAnimator.addUpdateListener(animation -> {
            int currentValue = (Integer) animation.getAnimatedValue();
            seekBar.setProgress(currentValue);
        });
        valueAnimator.start();

        for (int i = 0; i < getMaxStep(); i++) {
            TextView textView = textIndicatorLayout.findViewWithTag(i+"");
            if (textView == null) {
                continue;
            }
            // Labels whose index is below step are white: step 3 makes "1", "2" and "3" white and
            // the rest grey.
            if (i < step) {
                textView.setTextColor(Color.WHITE);
            } else {
                textView.setTextColor(getContext().getResources().getColor(ColorResources.C_999999));
            }
        }
    }

    public void setProgressDrawable(Drawable progressDrawable) {
        seekBar.setProgressDrawable(progressDrawable);
    }

    public void setThumb(Drawable thumb) {
        seekBar.setThumb(thumb);
    }

    public void setTextIndicatorStr(String[] stepTexts) {
        // Only the array is replaced; the labels built in the constructor stay as they are, while
        // later setStep calls use the new length for clamping and spacing.
        this.stepTexts = stepTexts;
    }

    public void setTextIndicatorVisibility(int visibility) {
        textIndicatorLayout.setVisibility(visibility);
    }


    public void setTipVisibility(int visibility) {
        tipImage.setVisibility(visibility);
    }
}
