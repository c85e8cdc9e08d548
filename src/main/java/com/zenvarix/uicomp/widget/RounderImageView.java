/*
 * Draws the image view's drawable as a rounded rectangle instead of the default image drawing.
 * onDraw turns the drawable into a bitmap, wraps that bitmap in a clamped BitmapShader on one
 * shared anti-aliased Paint, and fills a rounded rect that is inset from the bitmap edges by the
 * border width. initView fixes the corner radius and the inset once, from constant values passed
 * through DensityUtil.dip2px.
 */
package com.zenvarix.uicomp.widget;

import app.util.DensityUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角ImageView
 */

public class RounderImageView extends AppCompatImageView {

    /**
     * Reused on every draw, and onDraw replaces its shader each time.
     */
    private Paint paint;

    private int borderRadius; // 图片圆角弧度

    private int borderWidth; // 描边宽度

    private Context context;

    public RounderImageView(Context context) {
        super(context);
        this.paint = new Paint();
        initView(context);
    }

    public RounderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint = new Paint();
        initView(context);
    }

    public RounderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint();
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        paint.setAntiAlias(true);
        // Radius and inset are set only here, and nothing else in the class changes them.
        borderRadius = DensityUtil.dip2px(this.context,8.0F);
        borderWidth = DensityUtil.dip2px(this.context,1.0F);
    }

    /**
     * super.onDraw is not called, so scale type and image matrix have no effect: the bitmap is
     * drawn at its own pixel size from the view's top-left corner.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();

        if (null == drawable) {
            return;
        }
        Bitmap b;
        if (drawable instanceof BitmapDrawable) {
            b = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // A drawable that reports no intrinsic size (0 or less) takes the view's size instead,
            // so a color drawable in a 200x100 view is rendered into a 200x100 bitmap.
            int w = drawable.getIntrinsicWidth() <= 0 ? getWidth() : drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight() <= 0 ? getHeight() : drawable.getIntrinsicHeight();
            b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(b);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas1);
        }
        int w = b.getWidth();
        int h = b.getHeight();

        // The shader works in bitmap coordinates, so each point of the rect takes the bitmap pixel
        // at the same position, and CLAMP repeats edge pixels beyond the bitmap.
        BitmapShader bitmapShader = new BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(bitmapShader);

        // If borderWidth were 3 and the bitmap 100x60, the rect would run from (3,3) to (97,57),
        // leaving a 3 px band undrawn around the image.
        RectF rect = new RectF(borderWidth, borderWidth, w - borderWidth, h - borderWidth);
        canvas.drawRoundRect(rect, borderRadius, borderRadius, paint);
    }

}
