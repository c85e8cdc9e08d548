package event;

/**
 * Posted after the signed-in account joined a company.
 */
public class JoinCompanyEvent {
}
