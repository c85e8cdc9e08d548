package com.zenvarix.app.workreport.model;

/**
 * Posted when a task has been created or edited; the task detail screen reloads on it.
 */
public class TaskRefreshModel {
}
