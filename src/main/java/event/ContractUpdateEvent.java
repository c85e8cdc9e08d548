package event;

/**
 * Posted once a contract has been created; the customer pickers that led to it close.
 */
public class ContractUpdateEvent {
}
