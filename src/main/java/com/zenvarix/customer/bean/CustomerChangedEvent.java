package com.zenvarix.customer.bean;

/**
 * Posted after a customer is edited, so that the pages showing it reload from the server.
 */
public class CustomerChangedEvent {
}
