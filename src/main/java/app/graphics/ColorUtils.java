/*
 * Integer ARGB colour arithmetic built on android.graphics.Color: linear blending of two colours,
 * alpha compositing of one colour over another, and replacement of a colour's alpha byte.
 */
package app.graphics;

import android.graphics.Color;

public final class ColorUtils {
    private static final ThreadLocal<double[]> TEMP_ARRAY = new ThreadLocal<>();

    public static int blendColors(int color1, int color2, float ratio) {
        float red1 = Color.red(color1);
        float green1 = Color.green(color1);
        float blue1 = Color.blue(color1);
        float alpha1 = Color.alpha(color1);
        float red2 = Color.red(color2);
        float green2 = Color.green(color2);
        float blue2 = Color.blue(color2);
        // Each channel is color2*ratio + color1*(1-ratio), truncated; ratio 0 gives color1 and 1
        // gives color2, and red 200 blended toward red 100 at ratio 0.25 gives 175.
        return Color.argb((int) ((Color.alpha(color2) * ratio) + (alpha1 * (1.0f - ratio))), (int) ((red2 * ratio) + (red1 * (1.0f - ratio))), (int) ((green2 * ratio) + (green1 * (1.0f - ratio))), (int) ((blue2 * ratio) + (blue1 * (1.0f - ratio))));
    }

    public static int compositeColors(int fgColor, int bgColor) {
        int fgAlpha = Color.alpha(fgColor);
        int bgAlpha = Color.alpha(bgColor);
        // Alpha of two stacked translucent layers; two alphas of 128 give 255 - 127*127/255 = 192.
        int a = 255 - (((255 - fgAlpha) * (255 - bgAlpha)) / 255);
        return Color.argb(a, blendChannel(Color.red(fgColor), fgAlpha, Color.red(bgColor), bgAlpha, a), blendChannel(Color.green(fgColor), fgAlpha, Color.green(bgColor), bgAlpha, a), blendChannel(Color.blue(fgColor), fgAlpha, Color.blue(bgColor), bgAlpha, a));
    }

    // Composites one channel of the foreground over the background
    private static int blendChannel(int fgChannel, int fgAlpha, int bgChannel, int bgAlpha, int a) {
        if (a == 0) {
            return 0;
        }
        // Alpha-weighted average divided by the combined alpha; red 255 at alpha 128 over opaque
        // red 0 gives 255*255*128/(255*255) = 128. a is 0 only when both alphas are 0, hence the
        // guard.
        return ((255 - fgAlpha) * (bgChannel * bgAlpha) + fgChannel * 255 * fgAlpha) / (a * 255);
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        // The mask 16777215 keeps the low 24 RGB bits, and the shifted alpha becomes the top byte.
        return color & 16777215 | (alpha << 24);
    }
}
