package events;

/**
 * Posted when a customer's stores change, so that the customer's home page reloads its detail.
 */
public class CustomerRefreshEvent {
}
