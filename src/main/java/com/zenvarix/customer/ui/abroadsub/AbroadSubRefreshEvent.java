package com.zenvarix.customer.ui.abroadsub;

/**
 * Posted after a sub-partner is created, so that the partner's page reloads its sub-partners.
 */
public class AbroadSubRefreshEvent {
}
