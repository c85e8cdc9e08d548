/*
 * Frame layout whose corners are rounded by erasing them after the children are drawn.
 * dispatchDraw draws the children into an offscreen layer. Each corner with a positive radius is
 * then covered by a square-minus-arc path painted with a DST_OUT paint, which clears those pixels.
 * Restoring the layer composites the result onto the canvas. The paths, rectangles and layer
 * bounds are built on the first draw and reused, so they keep the size the view had at that time.
 */
package com.zenvarix.wedgit;

import res.Styleable;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundAngleFrameLayout extends FrameLayout {

	/**
	 * DST_OUT removes the destination wherever this paint covers it, so only the shape matters,
	 * not the white color.
	 */
	private Paint clipPaint;
	private Paint layerPaint;

	private float topLeftRadius;
	private float topRightRadius;
	private float bottomLeftRadius;
	private float bottomRightRadius;

	private Path topLeftPath;
	private Path topRightPath;
	private Path bottomLeftPath;
	private Path bottomRightPath;

	private RectF topLeftRect;
	private RectF topRightRect;
	private RectF bottomLeftRect;
	private RectF bottomRightRect;

	private RectF layerBounds;


	public RoundAngleFrameLayout(Context context) {
		this(context, null);
	}

	public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		// Views created from code without attributes keep every radius at 0, so nothing is
		// clipped.
		if (attrs != null) {
			TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.RoundAngleFrameLayout);

			//获取圆角的半径
			float radius = typedArray.getDimension(Styleable.RoundAngleFrameLayout_lay_radius, 0f);

			// Each corner falls back to lay_radius, which itself defaults to 0. This lets one
			// attribute round all corners while any single corner can override it.
			topLeftRadius = typedArray.getDimension(Styleable.RoundAngleFrameLayout_topLeftRadius, radius);
			topRightRadius = typedArray.getDimension(Styleable.RoundAngleFrameLayout_topRightRadius, radius);
			bottomLeftRadius = typedArray.getDimension(Styleable.RoundAngleFrameLayout_bottomLeftRadius, radius);
			bottomRightRadius = typedArray.getDimension(Styleable.RoundAngleFrameLayout_bottomRightRadius, radius);

			typedArray.recycle();
		}

		clipPaint = new Paint();
		clipPaint.setColor(Color.WHITE);
		clipPaint.setAntiAlias(true);
		clipPaint.setStyle(Paint.Style.FILL);
		clipPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

		layerPaint = new Paint();
		// The layer is composited with default blending, so the erased corners show whatever lies
		// behind the view.
		layerPaint.setXfermode(null);
	}

	@Override
	protected final void dispatchDraw(Canvas canvas) {
		if (layerBounds == null) {
			layerBounds = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
		}
		// Drawing into a separate layer confines the erase to this view's own content instead of
		// clearing pixels already on the canvas.
		canvas.saveLayer(layerBounds, layerPaint, Canvas.ALL_SAVE_FLAG);
		super.dispatchDraw(canvas);

		if (topLeftRadius > 0) {
			if (topLeftPath == null) {
				topLeftPath = new Path();
				topLeftPath.moveTo(0, topLeftRadius);
				topLeftPath.lineTo(0, 0);
				topLeftPath.lineTo(topLeftRadius, 0);
				if (topLeftRect == null) {
					topLeftRect = new RectF(0, 0, topLeftRadius * 2, topLeftRadius * 2);
				}
				// With radius 10, the path runs (0,10) → (0,0) → (10,0), then arcs
				// counter-clockwise around (10,10) back toward (0,10). The closed shape is the
				// corner area outside the quarter circle.
				topLeftPath.arcTo(topLeftRect, -90, -90);
				topLeftPath.close();
			}
			canvas.drawPath(topLeftPath, clipPaint);
		}
		if (topRightRadius > 0) {
			if (topRightPath == null) {
				topRightPath = new Path();
				int width = getWidth();
				topRightPath.moveTo(width - topRightRadius, 0);
				topRightPath.lineTo(width, 0);
				topRightPath.lineTo(width, topRightRadius);
				if (topRightRect == null) {
					topRightRect = new RectF(width - topRightRadius * 2, 0, width, topRightRadius * 2);
				}
				// Starts at the right-hand point of the arc's rectangle (width, r), where the
				// straight lines ended, and sweeps back to the top point (width − r, 0).
				topRightPath.arcTo(topRightRect, 0, -90);
				topRightPath.close();
			}
			canvas.drawPath(topRightPath, clipPaint);
		}
		if (bottomLeftRadius > 0) {
			if (bottomLeftPath == null) {
				bottomLeftPath = new Path();
				int height = getHeight();
				bottomLeftPath.moveTo(0, height - bottomLeftRadius);
				bottomLeftPath.lineTo(0, height);
				bottomLeftPath.lineTo(bottomLeftRadius, height);
				if (bottomLeftRect == null) {
					bottomLeftRect = new RectF(0, height - bottomLeftRadius * 2, bottomLeftRadius * 2, height);
				}
				// Starts at the bottom point (r, height) and sweeps to the left point (0, height −
				// r), mirroring the top-left corner vertically.
				bottomLeftPath.arcTo(bottomLeftRect, 90, 90);
				bottomLeftPath.close();
			}
			canvas.drawPath(bottomLeftPath, clipPaint);
		}
		if (bottomRightRadius > 0) {
			if (bottomRightPath == null) {
				bottomRightPath = new Path();
				int height = getHeight();
				int width = getWidth();
				bottomRightPath.moveTo(width - bottomRightRadius, height);
				bottomRightPath.lineTo(width, height);
				bottomRightPath.lineTo(width, height - bottomRightRadius);
				if (bottomRightRect == null) {
					bottomRightRect = new RectF(width - bottomRightRadius * 2, height - bottomRightRadius * 2, width, height);
				}
				// Starts at the right point (width, height − r) and sweeps clockwise to the bottom
				// point (width − r, height).
				bottomRightPath.arcTo(bottomRightRect, 0, 90);
				bottomRightPath.close();
			}
			canvas.drawPath(bottomRightPath, clipPaint);
		}
		// Restore composites the layer, with its erased corners, back onto the parent canvas.
		canvas.restore();
	}
}
