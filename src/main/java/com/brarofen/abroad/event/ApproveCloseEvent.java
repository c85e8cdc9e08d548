package com.brarofen.abroad.event;

/**
 * Posted when the country step of an approval is done; the approval detail closes.
 */
public class ApproveCloseEvent {
}
