package event;

/**
 * Posted when a material share has been counted by the server.
 */
public class ShareCompletedEvent {
}
