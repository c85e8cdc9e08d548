package com.brarofen.abroad.event;

/**
 * Posted after an approval result was submitted; the pending list reloads when it shows again.
 */
public class ApproveSubmitEvent {
}
