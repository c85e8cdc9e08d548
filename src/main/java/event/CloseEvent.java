package event;

/**
 * Posted when a flow is over; the staff list and staff search screens finish.
 */
public class CloseEvent {
}
