package event;

/**
 * Posted when messages were marked read on the server.
 */
public class MarkReadEvent {
}
