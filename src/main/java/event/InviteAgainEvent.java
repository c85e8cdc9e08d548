package event;

/**
 * Asks the inactive-staff list to send the invitation of the given staff id again.
 */
public class InviteAgainEvent {
    private final String id;

    public InviteAgainEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
