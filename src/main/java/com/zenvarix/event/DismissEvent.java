/*
 * Field-less event; its class is the only information it carries.
 */
package com.zenvarix.event;

public final class DismissEvent {
}
