/*
 * Immutable value holding four integer inset widths, with value equality and conversion from
 * android.graphics.Rect and to and from Insets. Every all-zero value collapses to the shared EMPTY
 * instance.
 */
package app.graphics;

import android.graphics.Insets;
import android.graphics.Rect;

public final class EdgeInsets {
    public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);
    public final int bottom;
    public final int left;
    public final int right;
    public final int top;

    private EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static EdgeInsets of(int left, int top, int right, int bottom) {
        // Any all-zero request returns EMPTY instead of a new object; equals compares fields, so
        // callers need not rely on identity.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new EdgeInsets(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && EdgeInsets.class == o.getClass()) {
            EdgeInsets that = (EdgeInsets) o;
            if (this.bottom == that.bottom && this.left == that.left && this.right == that.right && this.top == that.top) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over left, top, right and bottom; (1, 2, 3, 4) hashes to
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.left * 31) + this.top) * 31) + this.right) * 31) + this.bottom;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Insets{left=");
        sb.append(this.left);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", right=");
        sb.append(this.right);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append('}');
        return sb.toString();
    }

    public static EdgeInsets fromRect(Rect rect) {
        // The rect's four fields are taken directly as widths, so Rect(0, 0, 10, 20) becomes
        // insets with right 10 and bottom 20.
        return of(rect.left, rect.top, rect.right, rect.bottom);
    }

    public static EdgeInsets fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toInsets() {
        // Android's Insets.of is available only from API level 29.
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }
}
