package events;

/**
 * Posted when the material at this list position was forwarded.
 */
public class ForwardEvent {
    public final int position;

    public ForwardEvent(int position) {
        this.position = position;
    }
}
