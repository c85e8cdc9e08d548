/*
 * A counter that inflates its layout, then shows an integer between a decrease and an increase
 * button. onClick reads the shown text as an integer, steps it by one within min and max, and
 * turns the increase button on or off. The one listener, set through setDecreaseListener, hears
 * both the value changes and the presses at the minimum.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NumberStepView extends RelativeLayout implements View.OnClickListener {

    private TextView valueView;
    private ImageView decreaseView;
    private ImageView increaseView;
    private int max = 9999;
    private int min = 1;

    public NumberStepView(Context context) {
        this(context, null);
    }

    public NumberStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the root attaches the inflated children, so the findViewById calls below
        // can find them.
        LayoutInflater.from(context).inflate(app.resource5.LayoutRes.number_step_add, this);
        valueView = findViewById(app.resource5.ResourceIds.tv_value);
        decreaseView = findViewById(app.resource5.ResourceIds.iv_decrease);
        increaseView = findViewById(app.resource5.ResourceIds.iv_increase);
        decreaseView.setOnClickListener(this);
        increaseView.setOnClickListener(this);
    }


    public String getValue() {
        return com.airbnb.lottie.parser.moshi.FieldText.of(valueView);
    }

    public interface NumberStepListener {
        void onMinReached();

        void onValueChanged();
    }

    private NumberStepListener listener;

    public void setDecreaseListener(NumberStepListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view == decreaseView) {
            // Any press on decrease re-enables increase, even when the value does not change.
            increaseView.setEnabled(true);
            // Throws NumberFormatException if the shown text is not an integer.
            int value = Integer.valueOf(valueView.getText().toString());
            // At exactly min the value stays as it is and only onMinReached fires.
            if (value == min) {
                if (listener != null)
                    listener.onMinReached();

            } else {
                // With min 1 and the value at 0, the press does nothing and no callback fires.
                if (value == 0) {
                    return;
                }
                valueView.setText(String.valueOf(value - 1));
                if (listener != null)
                    listener.onValueChanged();
            }
        } else if (view == increaseView) {
            int value = Integer.valueOf(valueView.getText().toString());
            // At or above max the press is ignored and no callback fires.
            if (value >= max) {
                return;
            }
            int newValue = value + 1;
            valueView.setText(String.valueOf(newValue));
            if (listener != null)
                listener.onValueChanged();
            // With max 10 and the value at 9, the press shows 10 and then disables increase.
            if (newValue == max)
                increaseView.setEnabled(false);
        }

    }

    /**
     * This does not touch the increase button's enabled state; that changes on the next click or
     * setValue.
     */
    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    /**
     * Unlike a click, this sets the text without notifying the listener; parseInt throws if value
     * is not an integer.
     */
    public void setValue(String value) {
        valueView.setText(value);
        if (Integer.parseInt(value) >= max) {
            increaseView.setEnabled(false);
        } else {
            increaseView.setEnabled(true);
        }
    }
}
