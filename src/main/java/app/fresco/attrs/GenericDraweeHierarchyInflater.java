/*
 * Builds a drawee hierarchy builder from a view's XML attributes. inflate walks only the
 * GenericDraweeHierarchy attributes that carry a value and hands each to the builder, either
 * directly or through the helpers: loadDrawable resolves drawable references, toScaleType maps
 * enum integers to a ScaleType, and ensureRoundingParams lazily creates the one RoundingParams
 * that all rounding attributes share. Corner radius, per-corner flags and the progress bar
 * rotation interval are collected in locals and applied only after every attribute is read, so
 * their order in XML does not matter. The caller gets the builder back, not a finished hierarchy.
 */
package app.fresco.attrs;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.infer.annotation.ReturnsOwnership;

import javax.annotation.Nullable;

import drawable.AutoRotateDrawable;
import drawable.ScalingUtils;
import drawee.StyleableAttrs;
import systrace.Trace;

public final class GenericDraweeHierarchyInflater {
    /**
     * Returns null when the attribute holds no resource reference, because getResourceId yields 0
     * then; that null goes straight into the matching builder setter.
     */
    @Nullable
    private static Drawable loadDrawable(Context context, TypedArray ta, int rid) {
        int id = ta.getResourceId(rid, 0);
        if (id == 0) {
            return null;
        } else {
            return context.getResources().getDrawable(id);
        }
    }

    /**
     * Creates a RoundingParams on the builder only on first use and returns the builder's instance
     * on every later call, so circle, overlay color, border and padding settings and the corner
     * radii all land on one object whichever attribute comes first.
     */
    @ReturnsOwnership
    private static RoundingParams ensureRoundingParams(GenericDraweeHierarchyBuilder builder) {
        if (builder.getRoundingParams() == null) {
            builder.setRoundingParams(new RoundingParams());
        }

        return builder.getRoundingParams();
    }

    /**
     * Maps the XML enum integer: 0 is FIT_XY, 1 to 8 are the listed types, and -1 returns null;
     * any other value, including the -2 fallback used when no int can be read, throws a
     * RuntimeException that aborts inflate.
     */
    @Nullable
    private static ScalingUtils.ScaleType toScaleType(TypedArray ta, int i) {
        int st = ta.getInt(i, -2);
        switch(st) {
            case 1:
                return ScalingUtils.ScaleType.FIT_START;
            case 2:
                return ScalingUtils.ScaleType.FIT_CENTER;
            case 3:
                return ScalingUtils.ScaleType.FIT_END;
            case 4:
                return ScalingUtils.ScaleType.CENTER;
            case 5:
                return ScalingUtils.ScaleType.CENTER_INSIDE;
            case 6:
                return ScalingUtils.ScaleType.CENTER_CROP;
            case 7:
                return ScalingUtils.ScaleType.FOCUS_CROP;
            case 8:
                return ScalingUtils.ScaleType.FIT_BOTTOM_START;
            default:
                throw new RuntimeException("XML attribute not specified!");
            case 0:
                return ScalingUtils.ScaleType.FIT_XY;
            case -1:
                return null;
        }
    }

    /**
     * With a null attrs the loop and the corner mapping are skipped, every corner flag stays true
     * and radius stays 0, so no corner radii or rotation wrapper are applied.
     */
    public static GenericDraweeHierarchyBuilder inflate(Context context, @Nullable AttributeSet attrs) {
        Trace.isTracing();
        Resources res = context.getResources();
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(res);
        // Held back from the builder because they are combined after the loop; a radius of 0 means
        // no corner radii are set.
        int radius = 0;
        int progressBarAutoRotateInterval = 0;
        // Every corner starts rounded; a corner ends up square if either its left/right flag or
        // its matching start/end flag is false.
        boolean roundTopLeft = true;
        boolean roundTopRight = true;
        boolean roundBottomLeft = true;
        boolean roundBottomRight = true;
        boolean roundTopStart = true;
        boolean roundTopEnd = true;
        boolean roundBottomStart = true;
        boolean roundBottomEnd = true;
        if (attrs != null) {
            TypedArray gdhAttrs = context.obtainStyledAttributes(attrs, StyleableAttrs.GenericDraweeHierarchy);

            try {
                // getIndexCount and getIndex visit only the attributes that actually have a value,
                // so each branch below runs only for an attribute that is set.
                int numAttrs = gdhAttrs.getIndexCount();

                for (int i = 0; i < numAttrs; ++i) {
                    int attr = gdhAttrs.getIndex(i);
                    // Every scale type branch goes through toScaleType, so one unknown enum value
                    // makes the whole inflate call throw.
                    if (attr == StyleableAttrs.GenericDraweeHierarchy_actualImageScaleType) {
                        builder.setActualImageScaleType(toScaleType(gdhAttrs, attr));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_placeholderImage) {
                        builder.setPlaceholderImage(loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_pressedStateOverlayImage) {
                        builder.setPressedStateOverlay(loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_progressBarImage) {
                        builder.setProgressBarImage(loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_fadeDuration) {
                        builder.setFadeDuration(gdhAttrs.getInt(attr, 0));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_viewAspectRatio) {
                        builder.setDesiredAspectRatio(gdhAttrs.getFloat(attr, 0.0F));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_placeholderImageScaleType) {
                        builder.setPlaceholderImageScaleType(toScaleType(gdhAttrs, attr));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_retryImage) {
                        builder.setRetryImage(loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_retryImageScaleType) {
                        builder.setRetryImageScaleType(toScaleType(gdhAttrs, attr));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_failureImage) {
                        builder.setFailureImage(loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_failureImageScaleType) {
                        builder.setFailureImageScaleType(toScaleType(gdhAttrs, attr));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_progressBarImageScaleType) {
                        builder.setProgressBarImageScaleType(toScaleType(gdhAttrs, attr));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_progressBarAutoRotateInterval) {
                        // Only stored here because the progress bar image may come later in the
                        // attribute list; the wrapping is done after the loop.
                        progressBarAutoRotateInterval = gdhAttrs.getInteger(attr, progressBarAutoRotateInterval);
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_backgroundImage) {
                        builder.setBackground(loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_overlayImage) {
                        builder.setOverlay(loadDrawable(context, gdhAttrs, attr));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_roundAsCircle) {
                        // These rounding attributes write straight to the shared RoundingParams,
                        // so any one of them gives the builder a RoundingParams even when radius
                        // stays 0.
                        ensureRoundingParams(builder).setRoundAsCircle(gdhAttrs.getBoolean(attr, false));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_roundedCornerRadius) {
                        // Radius in pixels, kept until after the loop so it can be combined with
                        // the per-corner flags.
                        radius = gdhAttrs.getDimensionPixelSize(attr, radius);
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_roundTopLeft) {
                        roundTopLeft = gdhAttrs.getBoolean(attr, roundTopLeft);
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_roundTopRight) {
                        roundTopRight = gdhAttrs.getBoolean(attr, roundTopRight);
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_roundBottomLeft) {
                        roundBottomLeft = gdhAttrs.getBoolean(attr, roundBottomLeft);
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_roundBottomRight) {
                        roundBottomRight = gdhAttrs.getBoolean(attr, roundBottomRight);
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_roundTopStart) {
                        roundTopStart = gdhAttrs.getBoolean(attr, roundTopStart);
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_roundTopEnd) {
                        roundTopEnd = gdhAttrs.getBoolean(attr, roundTopEnd);
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_roundBottomStart) {
                        roundBottomStart = gdhAttrs.getBoolean(attr, roundBottomStart);
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_roundBottomEnd) {
                        roundBottomEnd = gdhAttrs.getBoolean(attr, roundBottomEnd);
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_roundWithOverlayColor) {
                        ensureRoundingParams(builder).setOverlayColor(gdhAttrs.getColor(attr, 0));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_roundingBorderWidth) {
                        ensureRoundingParams(builder).setBorderWidth(gdhAttrs.getDimensionPixelSize(attr, 0));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_roundingBorderColor) {
                        ensureRoundingParams(builder).setBorderColor(gdhAttrs.getColor(attr, 0));
                    } else if (attr == StyleableAttrs.GenericDraweeHierarchy_roundingBorderPadding) {
                        ensureRoundingParams(builder).setPadding(gdhAttrs.getDimensionPixelSize(attr, 0));
                    }
                }
            } finally {
                // Recycled in finally so the TypedArray is released even if a getter or
                // toScaleType throws; the corner mapping that follows reads only the
                // configuration, never gdhAttrs.
                gdhAttrs.recycle();
                // map start/end corners onto left/right; layout direction 1 is right-to-left
                if (context.getResources().getConfiguration().getLayoutDirection() == 1) {
                    // In right-to-left layout start is the right side, so with roundTopStart false
                    // roundTopRight becomes false, while roundTopLeft depends only on roundTopLeft
                    // and roundTopEnd.
                    roundTopLeft = roundTopLeft && roundTopEnd;
                    roundTopRight = roundTopRight && roundTopStart;
                    roundBottomRight = roundBottomRight && roundBottomStart;
                    roundBottomLeft = roundBottomLeft && roundBottomEnd;
                } else {
                    // In left-to-right layout start is the left side, so with roundTopStart false
                    // roundTopLeft becomes false and the right corners are unaffected.
                    roundTopLeft = roundTopLeft && roundTopStart;
                    roundTopRight = roundTopRight && roundTopEnd;
                    roundBottomRight = roundBottomRight && roundBottomEnd;
                    roundBottomLeft = roundBottomLeft && roundBottomStart;
                }
            }
        }

        // Example: with a progress bar image and an interval of 1000, the image is replaced by an
        // AutoRotateDrawable wrapping it with that interval; an interval of 0 or no image leaves
        // it unchanged.
        if (builder.getProgressBarImage() != null && progressBarAutoRotateInterval > 0) {
            builder.setProgressBarImage(new AutoRotateDrawable(builder.getProgressBarImage(), progressBarAutoRotateInterval));
        }

        if (radius > 0) {
            // Radii go in top-left, top-right, bottom-right, bottom-left order; radius 12 with
            // only roundBottomLeft false passes 12, 12, 12, 0, creating the RoundingParams if no
            // earlier attribute did.
            ensureRoundingParams(builder).setCornersRadii(roundTopLeft ? (float)radius : 0.0F, roundTopRight ? (float)radius : 0.0F, roundBottomRight ? (float)radius : 0.0F, roundBottomLeft ? (float)radius : 0.0F);
        }

        Trace.isTracing();
        return builder;
    }
}
