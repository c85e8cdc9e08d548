package events;

/**
 * Posted by the share button of the course ranking head; the course detail screen opens its share
 * menu on it.
 */
public class ShareRequestEvent {
}
