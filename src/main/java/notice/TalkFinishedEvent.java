package notice;

/**
 * Posted when a Flutter page reports a talk as finished.
 */
public final class TalkFinishedEvent {
}
