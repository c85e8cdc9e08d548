package android.support.v7.widget;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stands in for the support library's RecyclerView, which BGARefreshLayout 1.1.7 was built against
 * and which no longer exists next to AndroidX. The app's lists are AndroidX RecyclerViews, so none
 * is ever this class: BGARefreshLayout's "is my content a RecyclerView" check answers no, and the
 * layout's pull-down refresh and its begin/end calls work as for any other content view.
 */
public abstract class RecyclerView extends ViewGroup {

    public RecyclerView(Context context) {
        super(context);
    }
}
