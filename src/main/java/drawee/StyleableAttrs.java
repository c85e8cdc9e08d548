package drawee;

import com.brarofen.abroad.R;

/**
 * Resource ids under the names the callers read; each one is R's field of the same name.
 */
public final class StyleableAttrs {
    public static final int[] GenericDraweeHierarchy = R.styleable.GenericDraweeHierarchy;
    public static final int GenericDraweeHierarchy_actualImageScaleType = R.styleable.GenericDraweeHierarchy_actualImageScaleType;
    public static final int GenericDraweeHierarchy_backgroundImage = R.styleable.GenericDraweeHierarchy_backgroundImage;
    public static final int GenericDraweeHierarchy_fadeDuration = R.styleable.GenericDraweeHierarchy_fadeDuration;
    public static final int GenericDraweeHierarchy_failureImage = R.styleable.GenericDraweeHierarchy_failureImage;
    public static final int GenericDraweeHierarchy_failureImageScaleType = R.styleable.GenericDraweeHierarchy_failureImageScaleType;
    public static final int GenericDraweeHierarchy_overlayImage = R.styleable.GenericDraweeHierarchy_overlayImage;
    public static final int GenericDraweeHierarchy_placeholderImage = R.styleable.GenericDraweeHierarchy_placeholderImage;
    public static final int GenericDraweeHierarchy_placeholderImageScaleType = R.styleable.GenericDraweeHierarchy_placeholderImageScaleType;
    public static final int GenericDraweeHierarchy_pressedStateOverlayImage = R.styleable.GenericDraweeHierarchy_pressedStateOverlayImage;
    public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = R.styleable.GenericDraweeHierarchy_progressBarAutoRotateInterval;
    public static final int GenericDraweeHierarchy_progressBarImage = R.styleable.GenericDraweeHierarchy_progressBarImage;
    public static final int GenericDraweeHierarchy_progressBarImageScaleType = R.styleable.GenericDraweeHierarchy_progressBarImageScaleType;
    public static final int GenericDraweeHierarchy_retryImage = R.styleable.GenericDraweeHierarchy_retryImage;
    public static final int GenericDraweeHierarchy_retryImageScaleType = R.styleable.GenericDraweeHierarchy_retryImageScaleType;
    public static final int GenericDraweeHierarchy_roundAsCircle = R.styleable.GenericDraweeHierarchy_roundAsCircle;
    public static final int GenericDraweeHierarchy_roundBottomEnd = R.styleable.GenericDraweeHierarchy_roundBottomEnd;
    public static final int GenericDraweeHierarchy_roundBottomLeft = R.styleable.GenericDraweeHierarchy_roundBottomLeft;
    public static final int GenericDraweeHierarchy_roundBottomRight = R.styleable.GenericDraweeHierarchy_roundBottomRight;
    public static final int GenericDraweeHierarchy_roundBottomStart = R.styleable.GenericDraweeHierarchy_roundBottomStart;
    public static final int GenericDraweeHierarchy_roundTopEnd = R.styleable.GenericDraweeHierarchy_roundTopEnd;
    public static final int GenericDraweeHierarchy_roundTopLeft = R.styleable.GenericDraweeHierarchy_roundTopLeft;
    public static final int GenericDraweeHierarchy_roundTopRight = R.styleable.GenericDraweeHierarchy_roundTopRight;
    public static final int GenericDraweeHierarchy_roundTopStart = R.styleable.GenericDraweeHierarchy_roundTopStart;
    public static final int GenericDraweeHierarchy_roundWithOverlayColor = R.styleable.GenericDraweeHierarchy_roundWithOverlayColor;
    public static final int GenericDraweeHierarchy_roundedCornerRadius = R.styleable.GenericDraweeHierarchy_roundedCornerRadius;
    public static final int GenericDraweeHierarchy_roundingBorderColor = R.styleable.GenericDraweeHierarchy_roundingBorderColor;
    public static final int GenericDraweeHierarchy_roundingBorderPadding = R.styleable.GenericDraweeHierarchy_roundingBorderPadding;
    public static final int GenericDraweeHierarchy_roundingBorderWidth = R.styleable.GenericDraweeHierarchy_roundingBorderWidth;
    public static final int GenericDraweeHierarchy_viewAspectRatio = R.styleable.GenericDraweeHierarchy_viewAspectRatio;
}
