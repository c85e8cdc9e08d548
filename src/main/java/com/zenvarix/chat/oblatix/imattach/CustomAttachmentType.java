/*
 * Defines distinct integer codes from 1 to 12 that identify each kind of custom chat message
 * attachment.
 */
package com.zenvarix.chat.oblatix.imattach;

public interface CustomAttachmentType {

    int Guess = 1;
    int SnapChat = 2;
    int Sticker = 3;
    int RTS = 4;
    int WEBURL = 5;
    int Course = 6;
    int redPack = 7; // 通知以及消息红包自定义类型
    int redPackNotification = 8; // 点击红包之后的通知消息
    int reply = 9; // 回复某一条消息
    int chatRoomRedPack = 10; // 群红包
    int courseShareRanking = 11; // 新的课程分享
    int courseShareFinished = 12; // 新的课程分享
}
