package com.brivirel.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.brarofen.abroad.model.MsgList;
import com.brarofen.abroad.start.StandInRule;
import com.brivirel.message.constant.MsgTopType;
import com.brivirel.message.model.NoticeMsg;
import com.zenvarix.network.ApiClient;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The message tab's notices through the app's AbroadService on the stand-in: the notice entry's
 * unread count, the list page the notice screen parses, reading one, and an unknown notice refused.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeRequestTest {

    @Rule
    public StandInRule standIn = new StandInRule();

    @Before
    public void setUp() {
        ApiClient.reset();
    }

    @Test
    public void readingANoticeLowersTheUnreadCountOfTheNoticeEntry() throws Exception {
        StandInCall answer = StandInCall.run(ApiClient.getAbroadService().requestNoticeList("", "", 0, 1, 2));
        NoticeMsg page = JSONObject.toJavaObject(answer.data, NoticeMsg.class);
        assertEquals(2, page.list.size());
        assertEquals(1, page.next_data);
        assertEquals(3, page.unread_num);

        assertTrue(StandInCall.run(ApiClient.getAbroadService().markNoticeRead(page.list.get(0).message_id)).ok);

        MsgList msgList = JSONObject.toJavaObject(StandInCall.run(ApiClient.getService().queryMsgList("10001")).data, MsgList.class);
        assertEquals(MsgTopType.MSG_TOP_TYPE_NOTICE.getType(), msgList.list.get(0).type);
        assertEquals(2, msgList.list.get(0).num);

        assertEquals("1", StandInCall.run(ApiClient.getAbroadService().markNoticeRead("no-such-notice")).code);
    }
}
