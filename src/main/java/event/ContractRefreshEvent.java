package event;

/**
 * Tells the contract lists and details to load again after a contract was created or changed.
 */
public class ContractRefreshEvent {
}
