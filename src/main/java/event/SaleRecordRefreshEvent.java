package event;

/**
 * Posted when sales-incentive records change (a voucher was uploaded); the record and statistics pages reload.
 */
public class SaleRecordRefreshEvent {
}
