package event;

/**
 * Posted when an install-incentive scan has been submitted; the scan screens close.
 */
public class ScanFinishEvent {
}
