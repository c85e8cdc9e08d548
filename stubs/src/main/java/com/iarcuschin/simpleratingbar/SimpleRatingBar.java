// Stand-in for SimpleRatingBar: a row of five stars showing a rating; a tap or drag sets it unless it is an indicator.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {
    private static final int NUMBER_OF_STARS = 5;

    private float rating;
    private boolean isIndicator;
    private int fillColor = Color.parseColor("#FFB300");
    private int starBackgroundColor = Color.parseColor("#E0E0E0");
    private int borderColor = Color.parseColor("#FFA000");
    private OnRatingBarChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public interface OnRatingBarChangeListener {
        void onRatingChanged(float rating, boolean fromUser);
    }

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float newRating, boolean fromUser) {
        rating = Math.max(0f, Math.min(NUMBER_OF_STARS, newRating));
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(rating, fromUser);
        }
    }

    public void setIndicator(boolean indicator) {
        isIndicator = indicator;
    }

    public void setStarBackgroundColor(int color) {
        starBackgroundColor = color;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = (int) (24 * getResources().getDisplayMetrics().density);
        int width = resolveSize(star * NUMBER_OF_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float starSize() {
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) NUMBER_OF_STARS;
        return Math.min(byWidth, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float left = getPaddingLeft() + i * size;
            buildStar(left, getPaddingTop(), size);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(starBackgroundColor);
            canvas.drawPath(starPath, paint);
            float filled = Math.max(0f, Math.min(1f, rating - i));
            if (filled > 0f) {
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * filled, getPaddingTop() + size);
                paint.setColor(fillColor);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
            if (borderColor != 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(borderColor);
                canvas.drawPath(starPath, paint);
            }
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size * 0.48f;
        float inner = outer * 0.45f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    /** A tap or drag picks the star under the finger (whole stars). */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isIndicator || !isEnabled()) {
            return false;
        }
        float size = starSize();
        if (size <= 0) {
            return false;
        }
        float stars = (float) Math.ceil((event.getX() - getPaddingLeft()) / size);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                rating = Math.max(0f, Math.min(NUMBER_OF_STARS, stars));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                setRating(stars, true);
                performClick();
                return true;
            default:
                return true;
        }
    }
}
