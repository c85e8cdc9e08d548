package event;

/**
 * Tells the approval count and lists to load again after an approval or a contract changed.
 */
public class ApprovalRefreshEvent {
}
