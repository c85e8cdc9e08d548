package drawable;

import android.graphics.drawable.GradientDrawable;

/**
 * A rounded rectangle whose fill, corners and stroke can each be set (and so animated by
 * property name) on their own.
 */
public class RoundRectDrawable extends GradientDrawable {
    private int strokeWidth;
    private int strokeColor;

    public RoundRectDrawable() {
        setShape(RECTANGLE);
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        setStroke(strokeWidth, strokeColor);
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        setStroke(strokeWidth, strokeColor);
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getStrokeColor() {
        return strokeColor;
    }
}
