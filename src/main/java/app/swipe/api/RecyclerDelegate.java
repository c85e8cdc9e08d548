package app.swipe.api;

/**
 * Open and closed state of the swipe rows, offered by an adapter with swipe rows and by its swipe
 * helper alike.
 */
public interface RecyclerDelegate {
    void closeAllItems();

    boolean isOpen(int position);
}
