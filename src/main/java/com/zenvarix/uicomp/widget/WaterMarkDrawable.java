package com.zenvarix.uicomp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Background that repeats one text (the user's name) over its whole area, rotated by -30
 * degrees, so a screenshot of the page shows who viewed it.
 */
public class WaterMarkDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;

    public WaterMarkDrawable(Context context, String text) {
        this.text = text;
        paint.setColor(Color.GRAY);
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        float textWidth = paint.measureText(text);
        float stepX = textWidth + paint.getTextSize() * 4;
        float stepY = paint.getTextSize() * 6;
        canvas.save();
        canvas.rotate(-30, width / 2f, height / 2f);
        // The rotated grid is drawn over the diagonal so the corners stay covered.
        int diagonal = (int) Math.hypot(width, height);
        for (float y = -diagonal / 2f; y < height + diagonal / 2f; y += stepY) {
            for (float x = -diagonal / 2f; x < width + diagonal / 2f; x += stepX) {
                canvas.drawText(text, x, y, paint);
            }
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
