/*
 * SimpleDraweeView that passes every constructor straight through and differs only in how it
 * answers animateTransform.
 */
package com.zenvarix.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class TransitionSimpleDraweeView extends SimpleDraweeView {
    public TransitionSimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public TransitionSimpleDraweeView(Context context) {
        super(context);
    }

    public TransitionSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransitionSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TransitionSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Image transform transitions call this ImageView method with a matrix for the drawable. Here
     * the matrix is ignored and the view is only invalidated, so it redraws with the drawee
     * hierarchy's own scaling.
     */
    @Override
    public void animateTransform(Matrix matrix) {
        this.invalidate();
    }
}
