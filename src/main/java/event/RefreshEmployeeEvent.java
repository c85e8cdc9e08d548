package event;

/**
 * Posted after a staff member was created, changed, deleted or invited; the staff lists reload.
 */
public class RefreshEmployeeEvent {
}
