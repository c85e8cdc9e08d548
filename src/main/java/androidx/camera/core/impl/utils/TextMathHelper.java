/*
 * Static helpers for string building, a linear remap and trimmed input length; each works only on
 * its arguments and keeps no state.
 */
package androidx.camera.core.impl.utils;

import android.widget.EditText;

import org.apache.poi.ss.formula.eval.ValueEval;

public final class TextMathHelper {

    /**
     * Returns the whole builder content, including anything already in it, not just the class name
     * and suffix.
     */
    public static String appendClassName(ValueEval eval, StringBuilder builder, String suffix) {
        builder.append(eval.getClass().getName());
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Example: remap(5, 2, 10, 1) is (5 − 2) × 10 + 1 = 31.
     */
    public static float remap(float value, float min, float scale, float offset) {
        return (value - min) * scale + offset;
    }

    public static void append(StringBuilder builder, int beginIndex, String str, String str2) {
        builder.append(beginIndex);
        builder.append(str);
        builder.append(str2);
    }

    public static int lengthPlus(String str, int extra) {
        // String.valueOf turns null into "null", so lengthPlus(null, 2) is 6.
        return String.valueOf(str).length() + extra;
    }

    public static StringBuilder builderOf(String str, String str2) {
        StringBuilder builder = new StringBuilder();
        builder.append(str);
        builder.append(str2);
        return builder;
    }

    /**
     * Spaces at both ends are ignored, so "  ab " gives 2.
     */
    public static int trimmedLength(EditText input) {
        return input.getText().toString().trim().length();
    }
}
