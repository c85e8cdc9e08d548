package events;

/**
 * Posted when the chat room reports that the course's live status changed (the live ended).
 */
public class LiveStatusChangedEvent {
}
