package app.upload;

/**
 * The search screen that hosts a result list: the list reports its count and emptiness back to it.
 */
public interface OrderSearchHost {
}
