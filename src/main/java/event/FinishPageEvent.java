package event;

/**
 * Posted to close the sales-incentive capture screen.
 */
public class FinishPageEvent {
}
