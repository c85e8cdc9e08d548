/*
 * A RelativeLayout that marks itself clickable, so it consumes clicks instead of passing them to
 * views underneath.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ResultHintView extends RelativeLayout {
    public ResultHintView(Context context) {
        // Code-created instances take the same path as inflated ones, with null attributes.
        this(context, null);
    }

    public ResultHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setCodeClickedListener(CodeClickedListener listener) {
    }

    public interface CodeClickedListener {
    }
}
