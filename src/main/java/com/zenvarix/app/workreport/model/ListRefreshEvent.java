package com.zenvarix.app.workreport.model;

/**
 * Posted when a visit has been deleted, so that lists showing it load again.
 */
public class ListRefreshEvent {
}
