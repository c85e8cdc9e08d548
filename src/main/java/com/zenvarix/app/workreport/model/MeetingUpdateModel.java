package com.zenvarix.app.workreport.model;

/**
 * Posted when a visit or meeting has been created or changed.
 */
public class MeetingUpdateModel {
}
