package event;

/**
 * Posted after a material share when the share button is not to stay on screen.
 */
public class ShareButtonEvent {
}
