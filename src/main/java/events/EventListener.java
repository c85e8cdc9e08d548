package events;

/** Something that is told of events as they happen. */
public interface EventListener {
}
