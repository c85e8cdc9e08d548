/*
 * Paints a progress bar over a morphing button, as a filled rounded rectangle whose width follows
 * a value from 0 to 100. configure resizes and recolors the button at once through morph and
 * resets the progress. setProgress stores a value and asks for a redraw. onDraw paints the bar
 * after the button's own drawing and skips it while animationInProgress is set.
 */
package com.zenvarix.uicomp.widget.progressbtn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class LinearProgressButton extends MorphingButton {

    private RectF rect;
    private Paint paint;
    private int radius;
    private int color;
    private int progress;

    public LinearProgressButton(Context context) {
        super(context);
    }
    public LinearProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearProgressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public final void configure(int buttonColor, int color, int radius, int height, int width) {
        this.radius = radius;
        this.color = color;

        MorphParams params = MorphParams.create();
        params.withoutAnimation();
        params.cornerRadius(radius);
        params.height(height);
        params.width(width);
        params.color(buttonColor);
        params.colorPressed(buttonColor);
        morph(params);

        // Clearing the cached paint makes the next onDraw rebuild it with the new color.
        this.progress = 0;
        this.paint = null;
        this.rect = null;
    }

    @Override protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animationInProgress) return;
        // Zero, negative values and values above 100 draw no bar.
        if (progress > 0 && progress <= 100) {
            if (paint == null) {
                paint = new Paint();
                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
            }

            if (rect == null) {
                rect = new RectF();
            }
            // Left and top stay 0, so the bar grows from the left edge; for example, width 300 and
            // progress 40 give right = 3 × 40 = 120.
            rect.right = this.getWidth()/100f * progress;
            rect.bottom = this.getHeight();
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
