package com.brivirel.message.model;

import com.zenvarix.model.MsgInfo;
import com.zenvarix.model.NoticeClassifyItem;

import java.util.List;

/**
 * One page of notices or system messages as the server sends it.
 */
public class NoticeMsg {
    public int count;
    public int unread_num;
    public int next_data;
    public List<NoticeClassifyItem> cate_list;
    public List<MsgInfo> list;
}
