package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK's StatusBarNotificationConfig (com.netease.nimlib.sdk.StatusBarNotificationConfig): how message notifications look and sound.
 */
public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public int notificationColor;
    public String notificationSound;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
}
