/*
 * Shows a light toggle made of an inflated icon and hint text, whose open and close images come
 * from XML attributes with fallback drawables. showOpenLightHint and showCloseLightHint switch
 * between the two states, and icon clicks go to a registered LightClickedListener. The overridden
 * setVisibility only reports the requested value to that listener, so real visibility changes must
 * go through setVisible.
 */
package com.oblatix.scan.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import scanres.R;

public class FlashingLightHintView extends FrameLayout {
    private ImageView lightImage;
    private TextView hintText;
    private int openIconRes, closeIconRes;
    private Context context;
    private LightClickedListener lightListener;

    public FlashingLightHintView(Context context) {
        this(context, null);
    }

    public FlashingLightHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // When an attribute is absent, ic_light_on or ic_light_off is used; the TypedArray is
        // recycled once both ids are read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CameraLightHintView);
        openIconRes = ta.getResourceId(R.styleable.CameraLightHintView_ic_light_open, R.drawable.ic_light_on);
        closeIconRes = ta.getResourceId(R.styleable.CameraLightHintView_ic_light_close, R.drawable.ic_light_off);
        ta.recycle();

        LayoutInflater.from(this.context).inflate(R.layout.camera_light_hint, this);
        lightImage = findViewById(R.id.iv_light);
        lightImage.setImageResource(closeIconRes);
        hintText = findViewById(R.id.tv_open_hint);
        // The listener is read at click time, so one set after construction still gets clicks;
        // with none set, clicks do nothing.
        lightImage.setOnClickListener(v -> {
            if (lightListener != null) {
                lightListener.onLightClicked();
            }
        });
    }

    /**
     * Pairs the close image with the open hint text, the same image the view starts with.
     */
    public final void showOpenLightHint() {
        lightImage.setImageResource(closeIconRes);
        hintText.setText(R.string.open_light_hint);
    }

    public final void showCloseLightHint() {
        lightImage.setImageResource(openIconRes);
        hintText.setText(R.string.close_light_hint);
    }

    public void setVisible(int visibility) {
        super.setVisibility(visibility);
    }

    @Override
    public void setVisibility(int visibility) {
        if (lightListener != null) {
            lightListener.onVisibilityChanged(visibility);
        }
    }

    public void setLightClickedListener(LightClickedListener lightListener) {
        this.lightListener = lightListener;
    }

    public interface LightClickedListener {
        /**
         * 可见性变化时
         * @param visibility 可见性
         */
        void onVisibilityChanged(int visibility);

        /**
         * 点击打开或关闭Light后
         */
        void onLightClicked();
    }
}
