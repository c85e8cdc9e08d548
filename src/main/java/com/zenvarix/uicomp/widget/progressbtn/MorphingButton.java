package com.zenvarix.uicomp.widget.progressbtn;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;

import drawable.RoundRectDrawable;

/**
 * A button that changes its size, corner radius and colours to the given MorphParams, at once or
 * animated by MorphAnimator; reset() gives it back the look it had before the first morph.
 */
public class MorphingButton extends AppCompatButton {
    protected boolean animationInProgress;
    private RoundRectDrawable drawableNormal;
    private RoundRectDrawable drawablePressed;
    private MorphParams current = MorphParams.create();
    private Drawable originalBackground;
    private int originalWidth = -1;
    private int originalHeight = -1;

    public MorphingButton(Context context) {
        super(context);
        initView();
    }

    public MorphingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public MorphingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        originalBackground = getBackground();
        drawableNormal = new RoundRectDrawable();
        drawablePressed = new RoundRectDrawable();
        if (originalBackground instanceof ColorDrawable) {
            current.color = ((ColorDrawable) originalBackground).getColor();
            current.colorPressed = current.color;
        }
    }

    public RoundRectDrawable getDrawableNormal() {
        return drawableNormal;
    }

    public void morph(MorphParams params) {
        if (animationInProgress) {
            return;
        }
        ensureSize();
        drawablePressed.setColor(params.colorPressed);
        drawablePressed.setCornerRadius(params.cornerRadius);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_pressed}, drawablePressed);
        background.addState(new int[]{}, drawableNormal);
        setBackground(background);
        if (params.duration == 0) {
            drawableNormal.setColor(params.color);
            drawableNormal.setCornerRadius(params.cornerRadius);
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            if (layoutParams != null && params.width != 0 && params.height != 0) {
                layoutParams.width = params.width;
                layoutParams.height = params.height;
                setLayoutParams(layoutParams);
            }
            finalizeMorph(params);
            return;
        }
        animationInProgress = true;
        MorphAnimator.Builder builder = MorphAnimator.Builder.create(this)
                .setColors(current.color, params.color)
                .setCornerRadius(current.cornerRadius, params.cornerRadius)
                .setHeight(current.height, params.height)
                .setWidth(current.width, params.width)
                .setDuration(params.duration)
                .setCallback(new MorphHolder(this, params));
        new MorphAnimator(builder).play();
    }

    /** Called when a morph is over: the params become the button's current look. */
    void finalizeMorph(MorphParams params) {
        animationInProgress = false;
        current = params;
    }

    public void reset() {
        animationInProgress = false;
        setBackground(originalBackground);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null && originalWidth != -1) {
            layoutParams.width = originalWidth;
            layoutParams.height = originalHeight;
            setLayoutParams(layoutParams);
        }
    }

    private void ensureSize() {
        if (originalWidth == -1 && getLayoutParams() != null) {
            originalWidth = getLayoutParams().width;
            originalHeight = getLayoutParams().height;
        }
        if (current.width == 0) {
            current.width = getWidth();
            current.height = getHeight();
        }
    }

    /** What a morph changes the button to; duration 0 (withoutAnimation) applies it at once. */
    public static final class MorphParams {
        int cornerRadius;
        int width;
        int height;
        int color;
        int colorPressed;
        int duration = 300;

        public static MorphParams create() {
            return new MorphParams();
        }

        public MorphParams withoutAnimation() {
            duration = 0;
            return this;
        }

        public MorphParams cornerRadius(int cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public MorphParams width(int width) {
            this.width = width;
            return this;
        }

        public MorphParams height(int height) {
            this.height = height;
            return this;
        }

        public MorphParams color(int color) {
            this.color = color;
            return this;
        }

        public MorphParams colorPressed(int colorPressed) {
            this.colorPressed = colorPressed;
            return this;
        }
    }
}
