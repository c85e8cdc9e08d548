/*
 * Draws a blurred, downscaled copy of another view, set with setBlurredView, and then a
 * translucent overlay color. Each onDraw renders that view into a small bitmap through a scaled
 * canvas, blurs it with the RenderScript blur intrinsic into a second bitmap and draws the result
 * scaled back up at that view's offset. The bitmaps, canvas and RenderScript allocations are
 * cached and rebuilt only when the downsample factor or the target's size changes. The
 * RenderScript objects are created in the constructor and destroyed on detach.
 */
package com.zenvarix.uicomp.widget;

import app.util.DensityUtil;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;
import android.view.View;

import app.resource5.StyleableRes;

/**
 * 模糊布局视图
 */
@SuppressWarnings("deprecation")
public class BlurringView extends View {
    /**
     * Black at alpha 125 of 255, roughly half opaque.
     */
    private static final int DEFAULT_OVERLAY_COLOR = Color.argb(125, 0, 0, 0);
    /**
     * Default radius, used when the attribute is missing; ScriptIntrinsicBlur accepts radii above
     * 0 and up to 25.
     */
    private int blurRadius = 8;
    private Bitmap blurredBitmap;
    private Bitmap blurSourceBitmap;
    private Canvas blurCanvas;
    private RenderScript renderScript;
    private ScriptIntrinsicBlur blurScript;
    private Allocation inReference, outReference;
    private int downsampleFactor;
    private int overlayColor;
    private View blurredView;
    /**
     * Set when the downsample factor changes, so the next onDraw rebuilds the bitmaps and
     * allocations.
     */
    private boolean dirty;
    private int lastHeight = 0;
    private int lastWidth = 0;
    /**
     * -1 means no cropping; any other value is a height in dp for the bottom strip that blurBitmap
     * keeps.
     */
    private int cropHeight = -1;

    public BlurringView(Context context) {
        this(context, null);
    }

    public BlurringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderScript = RenderScript.create(context);
        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        setOverlayColor(DEFAULT_OVERLAY_COLOR);
        TypedArray array = context.obtainStyledAttributes(attrs, StyleableRes.PxBlurringView);
        setBlurRadius(array.getInt(StyleableRes.PxBlurringView_blurRadius, blurRadius));
        setDownsampleFactor(array.getInt(StyleableRes.PxBlurringView_downsampleFactor, 5));
        array.recycle();
    }

    public void setBlurredView(View blurredView) {
        this.blurredView = blurredView;
        cropHeight = -1;
    }

    public void setBlurRadius(int radius) {
        blurScript.setRadius(radius);
    }

    public void setDownsampleFactor(int factor) {
        // A factor of 0 would divide by zero when the bitmaps are sized in onDraw.
        if (factor <= 0) {
            throw new IllegalArgumentException("Downsample factor must be greater than 0.");
        }

        if (downsampleFactor != factor) {
            downsampleFactor = factor;
            dirty = true;
        }
    }

    public void setOverlayColor(int overlayColor) {
        this.overlayColor = overlayColor;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurredView != null) {
            boolean recreate = true;
            int width = blurredView.getWidth();
            int height = blurredView.getHeight();
            if (blurCanvas == null || dirty || lastWidth != width || lastHeight != height) {
                dirty = false;
                lastWidth = width;
                lastHeight = height;
                int scaledWidth = width / downsampleFactor;
                int scaledHeight = height / downsampleFactor;
                // Rounds down to a multiple of 4 and adds 4, so the size is always a multiple of
                // 4, never 0, and larger than width / factor: 1080 / 5 = 216 becomes 220, and 1073
                // / 5 = 214 becomes 216.
                scaledWidth = scaledWidth - scaledWidth % 4 + 4;
                scaledHeight = scaledHeight - scaledHeight % 4 + 4;
                if (blurredBitmap == null
                        || blurredBitmap.getWidth() != scaledWidth
                        || blurredBitmap.getHeight() != scaledHeight) {
                    blurSourceBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                    if (blurSourceBitmap == null) {
                        recreate = false;
                    } else {
                        blurredBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
                        if (blurredBitmap == null) {
                            recreate = false;
                        }
                    }
                }
                if (recreate) {
                    blurCanvas = new Canvas(blurSourceBitmap);
                    // Scaling by 1 / factor lets the target draw at full size into the small
                    // bitmap, so 1080 px fits into 220 px at factor 5.
                    blurCanvas.scale(1f / downsampleFactor, 1f / downsampleFactor);
                    if (inReference != null) {
                        inReference.destroy();
                    }
                    if (outReference != null) {
                        outReference.destroy();
                    }
                    inReference = Allocation.createFromBitmap(renderScript, blurSourceBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
                    outReference = Allocation.createTyped(renderScript, inReference.getType());
                }
            }
            if (recreate) {
                // A ColorDrawable background's color fills the bitmap first; otherwise the bitmap
                // is cleared to transparent before the target draws.
                if (blurredView.getBackground() != null && blurredView.getBackground() instanceof ColorDrawable) {
                    blurSourceBitmap.eraseColor(((ColorDrawable) blurredView.getBackground()).getColor());
                } else {
                    blurSourceBitmap.eraseColor(0);
                }
                blurredView.draw(blurCanvas);
                if (cropHeight != -1) {
                    // cropHeight is stored in dp and converted to pixels here; -1 is passed
                    // through unchanged to mean no crop.
                    blurBitmap((int) DensityUtil.dpToPx(cropHeight));
                } else {
                    blurBitmap(cropHeight);
                }
                canvas.save();
                // Shifts by the difference between the two views' positions so the blurred image
                // lines up with the target, then scales by the factor to undo the downsampling.
                canvas.translate(blurredView.getX() - getX(), blurredView.getY() - getY());
                canvas.scale(downsampleFactor, downsampleFactor);
                canvas.drawBitmap(blurredBitmap, 0, 0, null);
                canvas.restore();
            }
            // The overlay is painted even when recreate is false, as long as a target is set.
            canvas.drawColor(overlayColor);
        }
    }

    protected final void blurBitmap(int cropHeight) {
        try {
            // Copy in, blur, copy out: the source bitmap goes into inReference, the intrinsic
            // writes outReference, and that is copied into blurredBitmap.
            inReference.copyFrom(blurSourceBitmap);
            blurScript.setInput(inReference);
            blurScript.forEach(outReference);
            outReference.copyTo(blurredBitmap);
            if (cropHeight != -1) {
                Bitmap bitmap = blurredBitmap;
                if (bitmap != null) {
                    final int width = bitmap.getWidth();
                    // Keeps the bottom cropHeight rows at full width and recycles the uncropped
                    // bitmap when a new one was made.
                    Bitmap result = Bitmap.createBitmap(bitmap, 0, bitmap.getHeight() - cropHeight, width, cropHeight, null, false);
                    if (!bitmap.equals(result) && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    bitmap = result;
                }
                blurredBitmap = bitmap;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void onDetachedFromWindow() {
        // The RenderScript objects are destroyed whenever the view leaves its window.
        if (renderScript != null) {
            renderScript.destroy();
        }
        if (blurScript != null) {
            blurScript.destroy();
        }
        if (inReference != null) {
            inReference.destroy();
        }
        if (outReference != null) {
            outReference.destroy();
        }
        super.onDetachedFromWindow();
    }
}
