package signin;

/**
 * Posted when the day's sign-in succeeded on a Flutter page; the home screen shows its signed
 * icon.
 */
public final class SignSuccessEvent {
}
