package app.event;

/**
 * The number of approvals waiting for the user, posted when the waiting list is loaded.
 */
public class ApprovalCountEvent {
    public final int count;

    public ApprovalCountEvent(int count) {
        this.count = count;
    }
}
