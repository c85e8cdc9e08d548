/*
 * Inflates a loading panel with a message, a rotating view and four logo images. show sets the
 * message, makes the panel visible, fixes the root panel to the size of its content, then loads
 * and starts fresh animations: a linear rotation on the loading view and one move animation per
 * logo. hide makes the panel GONE and clears all five animations. The constructor's Context is
 * kept so that show can load the animation resources.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import resources.AnimRes;
import app.resource5.ColorResources;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;

public class LoadingProgressView extends LinearLayout {
    private Context context;
    /**
     * Reassigned on every show, so each call starts new animation instances from their beginning.
     */
    private Animation moveAnimation1;
    private Animation moveAnimation2;
    private Animation moveAnimation3;
    private Animation moveAnimation4;
    private TextView msgView;
    private Animation rotateAnimation;
    private View loadingView;
    private View rootView;
    private ImageView logo1;
    private ImageView logo2;
    private ImageView logo3;
    private ImageView logo4;

    public LoadingProgressView(Context context) {
        this(context, null);
    }

    public LoadingProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // With this as the root, the inflated layout is attached to the view and inflate returns
        // this, so the lookups below search this view.
        View v = LayoutInflater.from(context).inflate(LayoutRes.dialog_loadingprogress, this);

        rootView = v.findViewById(ResourceIds.lay_root);
        msgView = v.findViewById(ResourceIds.dialog_loading_msg);
        msgView.setTextColor(context.getResources().getColor(ColorResources.C_333333));
        loadingView = v.findViewById(ResourceIds.loading);
        logo1 = v.findViewById(ResourceIds.logo_loading_1);
        logo2 = v.findViewById(ResourceIds.logo_loading_2);
        logo3 = v.findViewById(ResourceIds.logo_loading_3);
        logo4 = v.findViewById(ResourceIds.logo_loading_4);
    }

    public final void hide() {
        setVisibility(View.GONE);
        loadingView.clearAnimation();
        logo1.clearAnimation();
        logo2.clearAnimation();
        logo3.clearAnimation();
        logo4.clearAnimation();
    }

    /**
     * Sets the message before measuring, so the measured size includes the new text.
     */
    public final LoadingProgressView show(String message) {
        setMsg(message);
        setVisibility(View.VISIBLE);
        // Measuring with 0 specs is MeasureSpec.UNSPECIFIED, so the root reports its wrap-content
        // size. That size is then fixed in its layout params, and a later setMsg with longer text
        // does not resize the panel until show runs again.
        rootView.measure(0, 0);
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        lp.width = rootView.getMeasuredWidth();
        lp.height = rootView.getMeasuredHeight();
        rootView.setLayoutParams(lp);

        rotateAnimation = AnimationUtils.loadAnimation(context, AnimRes.load_rote);
        moveAnimation1 = AnimationUtils.loadAnimation(context, AnimRes.load_move1);
        moveAnimation2 = AnimationUtils.loadAnimation(context, AnimRes.load_move2);
        moveAnimation3 = AnimationUtils.loadAnimation(context, AnimRes.load_move3);
        moveAnimation4 = AnimationUtils.loadAnimation(context, AnimRes.load_move4);

        // A linear interpolator gives a constant spin speed, without easing at the start and end
        // of each cycle.
        LinearInterpolator interpolator = new LinearInterpolator();
        rotateAnimation.setInterpolator(interpolator);
        loadingView.startAnimation(rotateAnimation);
        logo1.startAnimation(moveAnimation1);
        logo2.startAnimation(moveAnimation2);
        logo3.startAnimation(moveAnimation3);
        logo4.startAnimation(moveAnimation4);
        return this;
    }

    /**
     * Also forces the message visible, even if the layout hides it.
     */
    public void setMsg(String message) {
        msgView.setVisibility(View.VISIBLE);
        msgView.setText(message);
    }

    /**
     * resId is resolved as a string resource by TextView.setText.
     */
    public void setMsg(int resId) {
        msgView.setVisibility(View.VISIBLE);
        msgView.setText(resId);
    }
}
