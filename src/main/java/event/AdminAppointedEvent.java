package event;

/**
 * Posted after another staff member was made the administrator.
 */
public class AdminAppointedEvent {
}
