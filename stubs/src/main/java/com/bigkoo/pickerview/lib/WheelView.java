// Stand-in for PickerView 2's WheelView: the same wheel as com.contrarywind.view.WheelView.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.util.AttributeSet;

public class WheelView extends com.contrarywind.view.WheelView {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
