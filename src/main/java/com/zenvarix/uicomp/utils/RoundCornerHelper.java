/*
 * Clips a host view's drawing to rounded corners and can draw a border around it. The host calls
 * init with its attributes, setSize when its size changes, beginDraw before drawing its content
 * and draw afterwards. beginDraw opens an offscreen layer and shrinks the canvas to fit inside the
 * stroke; draw erases the layer's corners with a Porter-Duff mode, restores the layer and strokes
 * the border. Radius setters take dp, except setUniformRadius, which takes pixels. They refresh
 * the radius arrays, invalidate the view and return early until init has set context.
 */
package com.zenvarix.uicomp.utils;

import app.util.DensityUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.resource5.StyleableRes;

public final class RoundCornerHelper {

    private Context context;
    private View view;
    // 内容区域圆角（减去描边宽度）
    private float[] outerRadii;
    // 描边圆角
    private float[] strokeRadii;
    private Paint paint;
    private RectF contentRect;
    private RectF strokeRect;
    private Path clipPath;
    private Path outlinePath;
    // 宽高，用于重新测量时将其缓存
    private int width;
    /**
     * setStrokeWidth reuses these cached values to rebuild the rectangles without a new size.
     */
    private int height;
    // 四个角的半径
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    // 描边宽度
    private float strokeWidth;
    // 描边颜色
    private int strokeColor;

    private PorterDuffXfermode xfermode;

    /**
     * Path.addRoundRect reads x/y pairs in the order top-left, top-right, bottom-right,
     * bottom-left. Content radii are reduced by the stroke width because the content is shrunk to
     * fit inside the stroke. For example, topLeftRadius 12 with strokeWidth 2 gives 10 for the
     * content and 12 for the stroke.
     */
    private void updateRadiusArrays() {
        outerRadii[0] = outerRadii[1] = topLeftRadius - strokeWidth;
        outerRadii[2] = outerRadii[3] = topRightRadius - strokeWidth;
        outerRadii[4] = outerRadii[5] = bottomRightRadius - strokeWidth;
        outerRadii[6] = outerRadii[7] = bottomLeftRadius - strokeWidth;

        strokeRadii[0] = strokeRadii[1] = topLeftRadius;
        strokeRadii[2] = strokeRadii[3] = topRightRadius;
        strokeRadii[4] = strokeRadii[5] = bottomRightRadius;
        strokeRadii[6] = strokeRadii[7] = bottomLeftRadius;
    }

    /**
     * beginDraw must have run on the same canvas first. The restore below pops the layer saved
     * there, which composites the clipped content and drops the scale.
     */
    public final void draw(Canvas canvas) {
        paint.reset();
        clipPath.reset();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);

        // On API 23 and above, outlinePath becomes the rectangle minus the rounded shape, that is,
        // the four corner pieces, and DST_OUT erases them from the layer. Below 23, the rounded
        // shape itself is drawn with DST_IN, which keeps only the layer pixels inside it.
        clipPath.addRoundRect(contentRect, outerRadii, Path.Direction.CCW);

        // 只要超过 23 就用 outline 来挖圆角
        if (Build.VERSION.SDK_INT >= 23) {
            outlinePath.reset();
            outlinePath.addRect(contentRect, Path.Direction.CCW);
            outlinePath.op(clipPath, Path.Op.DIFFERENCE);
            canvas.drawPath(outlinePath, paint);
        } else {
            canvas.drawPath(clipPath, paint);
        }
        paint.setXfermode(null);

        canvas.restore();

        // The stroke is drawn after restore, so it lies outside the layer and is unscaled. It
        // follows strokeRect, which is inset by half the stroke width so the centered stroke stays
        // within the view bounds.
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);

            clipPath.reset();
            clipPath.addRoundRect(strokeRect, strokeRadii, Path.Direction.CCW);

            canvas.drawPath(clipPath, paint);
        }
    }

    /**
     * Must run before the other methods, which use the objects created here. The transfer mode
     * chosen below matches the branch that draw takes on the same API level.
     */
    public final void init(Context context, AttributeSet attrs, View view) {
        this.context = context;
        this.view = view;

        outerRadii = new float[8];
        strokeRadii = new float[8];

        paint = new Paint();
        contentRect = new RectF();
        strokeRect = new RectF();
        clipPath = new Path();
        outlinePath = new Path();
        xfermode = new PorterDuffXfermode(Build.VERSION.SDK_INT >= 23 ?
                // 23 以上使用 DST_OUT 反选
                PorterDuff.Mode.DST_OUT :
                // 小于23使用DST_IN
                PorterDuff.Mode.DST_IN);

        // 默认颜色
        strokeColor = Color.WHITE;

        // This lets the host's draw pass run even for views, such as ViewGroups, that skip drawing
        // by default.
        this.view.setWillNotDraw(false);
        TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.RoundCorner);
        if (ta == null) {
            return;
        }
        // Side radii default to rRadius. Each corner defaults to its top or bottom radius when
        // that is positive, and otherwise to its left or right radius. Example: rRadius 8 and
        // rTopRadius 12 give top corners of 12 and bottom corners of 8.
        float radius = ta.getDimension(StyleableRes.RoundCorner_rRadius, 0f);
        float lRadius = ta.getDimension(StyleableRes.RoundCorner_rLeftRadius, radius);
        float rRadius = ta.getDimension(StyleableRes.RoundCorner_rRightRadius, radius);
        float tRadius = ta.getDimension(StyleableRes.RoundCorner_rTopRadius, radius);
        float bRadius = ta.getDimension(StyleableRes.RoundCorner_rBottomRadius, radius);
        topLeftRadius = ta.getDimension(StyleableRes.RoundCorner_rTopLeftRadius, tRadius > 0 ? tRadius : lRadius);
        topRightRadius = ta.getDimension(StyleableRes.RoundCorner_rTopRightRadius, tRadius > 0 ? tRadius : rRadius);
        bottomLeftRadius = ta.getDimension(StyleableRes.RoundCorner_rBottomLeftRadius, bRadius > 0 ? bRadius : lRadius);
        bottomRightRadius = ta.getDimension(StyleableRes.RoundCorner_rBottomRightRadius, bRadius > 0 ? bRadius : rRadius);
        strokeWidth = ta.getDimension(StyleableRes.RoundCorner_rStrokeWidth, 0f);
        strokeColor = ta.getColor(StyleableRes.RoundCorner_rStrokeColor, strokeColor);
        ta.recycle();

        // A null TypedArray returns before this call, which leaves every radius at 0.
        updateRadiusArrays();
    }

    public final void setSize(int width, int height) {
        this.width = width;
        this.height = height;

        // Both rectangles are null before init, so calling this earlier only caches the size.
        if (contentRect != null) {
            contentRect.set(0, 0, width, height);
        }
        if (strokeRect != null) {
            strokeRect.set(strokeWidth / 2, strokeWidth / 2, width - strokeWidth / 2, height - strokeWidth / 2);
        }
    }

    public final void beginDraw(Canvas canvas) {
        canvas.saveLayer(contentRect, null, Canvas.ALL_SAVE_FLAG);

        // 按描边宽度等比缩放画布
        if (strokeWidth > 0) {
            // Shrinks the content toward the center so strokeWidth pixels stay free on each side;
            // width 100 and stroke 4 give scalex = 92/100 = 0.92. setSize must already have set a
            // nonzero size.
            float scalex = (width - strokeWidth * 2.f) / width;
            float scaley = (height - strokeWidth * 2.f) / height;
            canvas.scale(scalex, scaley, width / 2.f, height / 2.f);
        }
    }

    public final void setRadius(float radius) {
        if (context==null){
            return;
        }
        // The dp value is converted once here, because setUniformRadius takes pixels.
        setUniformRadius(DensityUtil.dp2px(radius));
    }

    public final void setBottomRadius(float radius) {
        if (context==null){
            return;
        }
        bottomRightRadius = bottomLeftRadius = DensityUtil.dp2px(radius);
        updateRadiusArrays();
        if (view != null) {
            view.invalidate();
        }
    }

    public final void setBottomLeftRadius(float radius) {
        if (context==null){
            return;
        }
        bottomLeftRadius = DensityUtil.dp2px(radius);
        updateRadiusArrays();
        if (view != null) {
            view.invalidate();
        }
    }

    public final void setBottomRightRadius(float radius) {
        if (context==null){
            return;
        }
        bottomRightRadius = DensityUtil.dp2px(radius);
        updateRadiusArrays();
        if (view != null) {
            view.invalidate();
        }
    }

    public final void setLeftRadius(float radius) {
        if (context==null){
            return;
        }
        bottomLeftRadius = topLeftRadius = DensityUtil.dp2px(radius);
        updateRadiusArrays();
        if (view != null) {
            view.invalidate();
        }
    }

    public final void setUniformRadius(float radius) {
        if (context==null){
            return;
        }
        topLeftRadius = radius;
        topRightRadius = radius;
        bottomLeftRadius = radius;
        bottomRightRadius = radius;
        updateRadiusArrays();
        if (view != null) {
            view.invalidate();
        }
    }

    public final void setRightRadius(float radius) {
        if (context==null){
            return;
        }
        bottomRightRadius = topRightRadius = DensityUtil.dp2px(radius);
        updateRadiusArrays();
        if (view != null) {
            view.invalidate();
        }
    }

    public final void setTopRadius(float radius) {
        if (context==null){
            return;
        }
        topRightRadius = topLeftRadius = DensityUtil.dp2px(radius);
        updateRadiusArrays();
        if (view != null) {
            view.invalidate();
        }
    }

    public final void setTopLeftRadius(float radius) {
        if (context==null){
            return;
        }
        topLeftRadius = DensityUtil.dp2px(radius);
        updateRadiusArrays();
        if (view != null) {
            view.invalidate();
        }
    }

    public final void setTopRightRadius(float radius) {
        if (context==null){
            return;
        }
        topRightRadius = DensityUtil.dp2px(radius);
        updateRadiusArrays();
        if (view != null) {
            view.invalidate();
        }
    }

    public final void setStrokeColor(int color) {
        strokeColor = color;
        if (view != null) {
            view.invalidate();
        }
    }

    public final void setStrokeWidth(float width) {
        if (context==null){
            return;
        }
        // A new stroke width changes both the content radii and the strokeRect inset, so both are
        // rebuilt from the cached size before the view redraws.
        strokeWidth = DensityUtil.dp2px(width);
        if (view != null) {
            updateRadiusArrays();
            setSize(this.width, this.height);
            view.invalidate();
        }
    }
}
