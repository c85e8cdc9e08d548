package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the current time and the times the screens show.
 */
public final class DateFormats {

    public static final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public static final SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    public static final SimpleDateFormat DATE_TIME_FORMAT = minuteFormat;
    public static final SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.US);
    /** The day as shown outside the Chinese locale. */
    public static final SimpleDateFormat chineseDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    private DateFormats() {
    }

    /** The current local date and time as "yyyy-MM-dd HH:mm:ss". */
    public static String currentDateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The current time in whole seconds since the epoch, as a decimal string. */
    public static String currentTimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    /** A time in seconds since the epoch as "HH:mm". */
    public static String formatTime(long seconds) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /**
     * "yyyy-MM-dd HH:mm" as "yyyy年M月d日 星期X HH:mm"; text that does not parse is returned as
     * it is.
     */
    public static String formatChineseDateTime(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time);
            return new SimpleDateFormat("yyyy年M月d日 EEEE HH:mm", Locale.CHINA).format(date);
        } catch (ParseException | NullPointerException e) {
            return time;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" (or without seconds) as a calendar; text that does not parse gives
     * the current time.
     */
    public static Calendar parseCalendar(String time) {
        Calendar calendar = Calendar.getInstance();
        if (time == null) {
            return calendar;
        }
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm"}) {
            try {
                calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(time));
                return calendar;
            } catch (ParseException e) {
                // try the next form
            }
        }
        return calendar;
    }
}
