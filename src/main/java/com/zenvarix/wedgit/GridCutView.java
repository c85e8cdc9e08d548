package com.zenvarix.wedgit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop frame drawn over a picture: outside the frame is dimmed, the frame has a border and a
 * three-by-three grid. The frame is placed by its size and its top and left margins on the screen;
 * a custom top bar above this view moves it up by the bar's height. The ready listener is told once
 * the view has its size.
 */
public class GridCutView extends View {

    public interface OnReadyListener {
        void onReady();
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private final RectF clipRect = new RectF();
    private int clipWidth;
    private int clipHeight;
    private int clipTopMargin;
    private int clipLeftMargin;
    private int customTopBarHeight;
    private OnReadyListener onReadyListener;
    private boolean ready;

    public GridCutView(Context context) {
        super(context);
        maskPaint.setColor(Color.argb(153, 0, 0, 0));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        gridPaint.setColor(Color.argb(170, 255, 255, 255));
        gridPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setClipWidth(int clipWidth) {
        this.clipWidth = clipWidth;
    }

    public int getClipWidth() {
        return clipWidth;
    }

    public void setClipHeight(int clipHeight) {
        this.clipHeight = clipHeight;
    }

    public int getClipHeight() {
        return clipHeight;
    }

    public void setClipTopMargin(int clipTopMargin) {
        this.clipTopMargin = clipTopMargin;
    }

    public int getClipTopMargin() {
        return clipTopMargin;
    }

    public void setClipLeftMargin(int clipLeftMargin) {
        this.clipLeftMargin = clipLeftMargin;
    }

    public int getClipLeftMargin() {
        return clipLeftMargin;
    }

    public void setCustomTopBarHeight(int customTopBarHeight) {
        this.customTopBarHeight = customTopBarHeight;
    }

    public void setOnReadyListener(OnReadyListener onReadyListener) {
        this.onReadyListener = onReadyListener;
    }

    /** Redraws the frame after its size or place changed. */
    public void refresh() {
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!ready && w > 0 && h > 0) {
            ready = true;
            if (onReadyListener != null) {
                onReadyListener.onReady();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = clipTopMargin - customTopBarHeight;
        clipRect.set(clipLeftMargin, top, clipLeftMargin + clipWidth, top + clipHeight);
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addRect(clipRect, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
        for (int i = 1; i < 3; i++) {
            float x = clipRect.left + clipWidth * i / 3f;
            float y = clipRect.top + clipHeight * i / 3f;
            canvas.drawLine(x, clipRect.top, x, clipRect.bottom, gridPaint);
            canvas.drawLine(clipRect.left, y, clipRect.right, y, gridPaint);
        }
        canvas.drawRect(clipRect, borderPaint);
    }
}
