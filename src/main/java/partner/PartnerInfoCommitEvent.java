package partner;

/**
 * Posted on the main process's event bus when a web page reports that the partner's information
 * was submitted.
 */
public class PartnerInfoCommitEvent {
}
