package signin;

/**
 * Asks the home screen to load its data again (sent by a Flutter page).
 */
public final class RefreshEvent {
}
