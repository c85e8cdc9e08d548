/*
 * A blank-state panel: the constructor inflates LayoutRes.view_oblatix_blank into this
 * ConstraintLayout and keeps the no-data TextView so its text can be changed later.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resource5.LayoutRes;
import app.resource5.ResourceIds;

public class BriviRelBlankView extends ConstraintLayout {
    private TextView noDataView;
    public BriviRelBlankView(Context context) {
        this(context, null);
    }

    public BriviRelBlankView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(LayoutRes.view_oblatix_blank, this);
        ImageView blankView = findViewById(ResourceIds.iv_blank);
        noDataView = findViewById(ResourceIds.tv_nodata);
    }

    /**
     * resId is a string resource id passed to TextView.setText(int); an id that does not resolve
     * throws Resources.NotFoundException.
     */
    public void setNodataStr(int resId) {
        noDataView.setText(resId);
    }
}
