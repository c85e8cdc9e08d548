package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.NumberFormatUtil;
import app.common.TextJoiner;

/** The date and number formatting helpers, with the inputs the screens hand them. */
@RunWith(RobolectricTestRunner.class)
public class FormatHelpersTest {

    private TimeZone saved;

    @Before
    public void utc() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void reminderTimesReadInChineseAndBadTextPassesThrough() {
        // task reminder times are stored as "yyyy-MM-dd HH:mm"; 2024-03-04 is a Monday
        assertEquals("2024年3月4日 星期一 09:05", DateFormats.formatChineseDateTime("2024-03-04 09:05"));
        assertEquals("tomorrow", DateFormats.formatChineseDateTime("tomorrow"));
    }

    @Test
    public void clockTimesAreSecondsAndMeetingTimesParse() {
        // 1700000000 s is 2023-11-14 22:13:20 UTC
        assertEquals("22:13", DateFormats.formatTime(1700000000L));
        Calendar start = DateFormats.parseCalendar("2023-11-14 22:13");
        assertEquals(2023, start.get(Calendar.YEAR));
        assertEquals(Calendar.NOVEMBER, start.get(Calendar.MONTH));
        assertEquals(13, start.get(Calendar.MINUTE));
        long now = System.currentTimeMillis() / 1000L;
        assertEquals(now, Long.parseLong(DateFormats.currentTimestamp()), 2L);
    }

    @Test
    public void countsAndTextsJoinInOrder() {
        assertEquals("3件", NumberFormatUtil.concat(3, "件"));
        assertEquals("12", NumberFormatUtil.format(12, ""));
        assertEquals("5/", TextJoiner.join(new StringBuilder(), "5", "/"));
        assertEquals("[shop]", TextJoiner.join("[", "shop", "]"));
    }
}
