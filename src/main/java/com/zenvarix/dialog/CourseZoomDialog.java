/*
 * A one-time tutorial overlay for course zoom: a centred image over a heavily dimmed screen with a
 * single "know" button. The image is swapped when the alternate edition is active. Any call to
 * `dismiss` records a `false` value under the `course_content_hint` preference key, which callers
 * can use to avoid showing the hint again.
 */
package com.zenvarix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.zalterel.dblib.sp.SpUtil;

import app.config.AppConfigUtils;
import app.res2.AppLayoutRes;
import app.res2.DrawableIds;
import baseres.ResourceIds;

public final class CourseZoomDialog extends Dialog implements View.OnClickListener {
    private Button knowButton;
    private ImageView zoomImage;

    public CourseZoomDialog(Context context, int theme) {
        super(context, theme);
        setContentView(AppLayoutRes.dialog_course_zoom);
        knowButton = findViewById(ResourceIds.btn_know);
        zoomImage = findViewById(ResourceIds.imageView2);
        knowButton.setOnClickListener(this);
        // Keeps the layout's default image unless the alternate edition is active.
        if(AppConfigUtils.isAlternateEdition()) {
            zoomImage.setImageResource(DrawableIds.course_zoom_a);
        }
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
        // Dims the background to 74 percent so the tutorial image stands out.
        layoutParams.dimAmount = 0.74f;
        window.setAttributes(layoutParams);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        // The flag is written after the window closes, and on every path that reaches this method,
        // not only the button.
        SpUtil.putBoolean("course_content_hint", false);
    }

    @Override
    public void onClick(View v) {
        if (v == knowButton) {
            dismiss();
        }
    }
}
