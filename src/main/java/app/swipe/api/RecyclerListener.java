package app.swipe.api;

/**
 * An adapter with swipe rows names the id of the SwipeLayout inside each of its rows.
 */
public interface RecyclerListener {
    int getSwipeLayoutId();
}
