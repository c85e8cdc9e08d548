/*
 * Camera light hint made of an icon and a line of hint text, inflated from a fixed layout, with
 * open and close icons taken from attributes or default drawables. Taps on the icon go to an
 * optional LightClickedListener, and the show methods switch the icon and text between the two
 * states.
 */
package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.resource5.DrawableRes;
import app.resource5.LayoutRes;
import app.resource5.ResourceIds;
import app.resource5.StringIds;
import app.resource5.StyleableRes;

public class CameraLightHintView extends FrameLayout {
    private Context context;
    private int openLightIcon;
    private int closeLightIcon;
    private ImageView lightIcon;
    private TextView hintText;
    private LightClickedListener lightClickedListener;

    public CameraLightHintView(@NonNull Context context) {
        this(context, null);
    }

    public CameraLightHintView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.CameraLightHintView);
        // Missing attributes fall back to the default light-on and light-off drawables.
        openLightIcon = typedArray.getResourceId(StyleableRes.CameraLightHintView_ic_light_open, DrawableRes.ic_light_on);
        closeLightIcon = typedArray.getResourceId(StyleableRes.CameraLightHintView_ic_light_close, DrawableRes.ic_light_off);
        typedArray.recycle();
        LayoutInflater.from(this.context).inflate(LayoutRes.camera_light_hint, this);
        lightIcon = findViewById(ResourceIds.iv_light);
        // Starts with the close icon; the hint text keeps whatever the layout sets until a show
        // method runs.
        lightIcon.setImageResource(closeLightIcon);
        hintText = findViewById(ResourceIds.tv_open_hint);
        // A click with no listener set does nothing.
        lightIcon.setOnClickListener(v -> {
            if (CameraLightHintView.this.lightClickedListener != null) {
                CameraLightHintView.this.lightClickedListener.onLightClicked();
            }
        });
    }

    public void showOpenHint() {
        // The open hint pairs closeLightIcon with the open_light_hint text, while showCloseHint
        // pairs openLightIcon with close_light_hint.
        lightIcon.setImageResource(closeLightIcon);
        hintText.setText(StringIds.open_light_hint);
    }

    public void showCloseHint() {
        lightIcon.setImageResource(openLightIcon);
        hintText.setText(StringIds.close_light_hint);
    }

    public void setLightClickedListener(LightClickedListener lightClickedListener) {
        this.lightClickedListener = lightClickedListener;
    }

    public void showOpenHintVisible() {
        // Same as showOpenHint, but it also makes the whole view visible.
        setVisibility(VISIBLE);
        lightIcon.setImageResource(closeLightIcon);
        hintText.setText(StringIds.open_light_hint);
    }

    public interface LightClickedListener {
        void onLightClicked();
    }
}
