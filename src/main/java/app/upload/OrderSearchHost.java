package app.upload;

/**
 * A screen that searches orders by area, state and text (BaseOrderSearchActivity and its screens).
 */
public interface OrderSearchHost {
}
