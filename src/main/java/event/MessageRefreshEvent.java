package event;

/**
 * Tells the message list to load again.
 */
public class MessageRefreshEvent {
}
