/*
 * Fieldless event class; receivers tell it apart only by its type.
 */
package com.zenvarix.app.workreport.event;

public final class ReportCopyEvent {
}
