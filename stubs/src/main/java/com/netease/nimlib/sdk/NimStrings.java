package com.netease.nimlib.sdk;

/**
 * Stand-in for the NetEase IM SDK's NimStrings (com.netease.nimlib.sdk.NimStrings): the texts of status-bar notifications.
 */
public class NimStrings {
    public String status_bar_image_message = "%1$s sent an image";
    public String status_bar_audio_message = "%1$s sent a voice message";
    public String status_bar_video_message = "%1$s sent a video";
    public String status_bar_file_message = "%1$s sent a file";
}
