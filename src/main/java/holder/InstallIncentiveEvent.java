package holder;

/**
 * Posted when the server switched the install incentive on or off for the signed-in account.
 */
public final class InstallIncentiveEvent {
}
