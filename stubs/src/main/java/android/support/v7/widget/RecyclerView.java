package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stands in for the support library's RecyclerView (com.android.support:recyclerview-v7), which
 * BGARefreshLayout 1.1.7 was built against and which the app's AndroidX build no longer carries:
 * the AndroidX RecyclerView under its old name, so that the refresh layout's type checks on its
 * content can run.
 */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
