package event;

/**
 * Posted when the login flow is over; the login screen finishes.
 */
public class FinishLoginEvent {
}
