package com.zalterel.brivirel.networklib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalterel.brivirel.networklib.cache.NetDataCacheHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Screens keep the last answer of a list in the disk cache and fill their marked fields from it
 * before the network answers.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoFetchCacheTest {

    static class Screen {
        @AutoFetchCache(id = "notice_list")
        List<String> notices;

        @AutoFetchCache(id = "never_cached")
        List<String> other;
    }

    @Test
    public void markedFieldsAreFilledFromTheCachedAnswer() {
        NetDataCacheHolder.put("notice_list", "[\"first\",\"second\"]");
        Screen screen = new Screen();
        AutoFetchCacheMan.inject(screen);
        assertEquals(2, screen.notices.size());
        assertEquals("second", screen.notices.get(1));
        assertNull(screen.other);

        NetDataCacheHolder.remove("notice_list");
        assertNull(NetDataCacheHolder.getString("notice_list"));
    }
}
