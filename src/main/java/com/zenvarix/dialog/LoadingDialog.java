/*
 * Shows a centred loading dialog with a message, a spinning view and four moving logo images. The
 * constructor makes it non-cancelable, and onCreate inflates the layout and finds the root and
 * message views. showMessage can only run after onCreate: it sets the text and then calls
 * startAnimations, which sizes the root, looks up the animated views, and loads and starts five
 * animations. onDetachedFromWindow stops those animations. The back key closes the dialog only
 * after setBackDismissible(true).
 */
package com.zenvarix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

    private Context context;
    private Animation rotateAnim;
    private Animation move1Anim;
    private Animation move2Anim;
    private Animation move3Anim;
    private Animation move4Anim;
    private View loadingView,rootLayout;
    private ImageView logoImage1;
    private ImageView logoImage2;
    private ImageView logoImage3;
    private ImageView logoImage4;
    private TextView messageText;
    /**
     * This is false unless setBackDismissible changes it. It is read only in onBackPressed.
     */
    private boolean backDismissable = false;


    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        // With cancelable off, super.onBackPressed does not cancel the dialog, so the check in
        // onBackPressed is the only way back closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.context = context;

    }

    private void startAnimations() {

        //do not change lay_root size
        rootLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams layoutParams = rootLayout.getLayoutParams();
        layoutParams.width = rootLayout.getMeasuredWidth();
        layoutParams.height = rootLayout.getMeasuredHeight();
        rootLayout.setLayoutParams(layoutParams);

        // The views and animations are looked up again on every showMessage call, so a second call
        // replaces and restarts all five animations.
        loadingView = this.findViewById(IdRes.loading);

        logoImage1 = this.findViewById(IdRes.logo_loading_1);
        logoImage2 = this.findViewById(IdRes.logo_loading_2);
        logoImage3 = this.findViewById(IdRes.logo_loading_3);
        logoImage4 = this.findViewById(IdRes.logo_loading_4);

        rotateAnim = AnimationUtils.loadAnimation(context, AnimRes.load_rote);
        move1Anim = AnimationUtils.loadAnimation(context, AnimRes.load_move1);
        move2Anim = AnimationUtils.loadAnimation(context, AnimRes.load_move2);
        move3Anim = AnimationUtils.loadAnimation(context, AnimRes.load_move3);
        move4Anim = AnimationUtils.loadAnimation(context, AnimRes.load_move4);

        LinearInterpolator lir = new LinearInterpolator();
        // A linear interpolator keeps the rotation at one speed with no easing at the ends of each
        // cycle.
        rotateAnim.setInterpolator(lir);

        loadingView.startAnimation(rotateAnim);
        logoImage1.startAnimation(move1Anim);
        logoImage2.startAnimation(move2Anim);
        logoImage3.startAnimation(move3Anim);
        logoImage4.startAnimation(move4Anim);

    }

    /**
     * messageText is null until onCreate runs, so this throws unless the dialog has already been
     * created, for example by show(). It returns this so calls can be chained.
     */
    public final LoadingDialog showMessage(int textId) {
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(textId);
        startAnimations();
        return this;
    }

    public final LoadingDialog showMessage(String text) {
        messageText.setVisibility(View.VISIBLE);
        messageText.setText(text);
        startAnimations();
        return this;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (backDismissable) {
            // Both showMessage methods leave setCancelable off, so for the default dialog back
            // presses do nothing until this flag is true.
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain lay_root, dialog_loading_msg, loading and logo_loading_1 to
        // logo_loading_4, because later code uses every one of them without a null check.
        setContentView(LayoutRes.dialog_loadingprogress);
        rootLayout = findViewById(IdRes.lay_root);
        messageText = findViewById(IdRes.dialog_loading_msg);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only startAnimations sets loadingView, so null means showMessage never ran. In that case
        // the four logo fields were never assigned either, since startAnimations assigns them in
        // the same call.
        if (loadingView == null) {
            return;
        }
        loadingView.clearAnimation();
        logoImage1.clearAnimation();
        logoImage2.clearAnimation();
        logoImage3.clearAnimation();
        logoImage4.clearAnimation();
    }

    public final void setBackDismissible(boolean isDissmissed) {
        this.backDismissable = isDissmissed;
    }
}
