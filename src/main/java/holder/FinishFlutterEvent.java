package holder;

/**
 * Closes the open Flutter page.
 */
public final class FinishFlutterEvent {
}
