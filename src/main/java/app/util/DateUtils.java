/*
 * Converts between date strings, epoch milliseconds and display text for timestamps. A static
 * block builds shared formatters: numeric ones for yyyy-MM-dd and MM-dd, and English ones for
 * 12-hour text. formatFriendlyTime and formatFriendlyTimeCompact sort a timestamp into today,
 * yesterday, this year or older using todayStartMillis. They then build zero-padded 24-hour text
 * for simplified Chinese locales (isChineseLocale) or use the English formatters otherwise, while
 * formatRelativeDay compares calendar fields instead. Parse failures are caught and turned into
 * each method's own fallback value.
 */
package app.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils
{
    public static final SimpleDateFormat dateFormat;
    public static final SimpleDateFormat monthDayFormat;

    /**
     * 时间转换的格式
     */
    public static final  SimpleDateFormat timeFormat;
    public static final SimpleDateFormat dateTimeFormat;
    public static final SimpleDateFormat fullDateTimeFormat;

    /**
     * Parses yyyy-MM-dd to midnight of that day in dateFormat's zone; an unparsable string yields
     * the current time rather than an error.
     */
    public static long parseTimeMillis(String time)
    {
        try
        {
            return dateFormat.parse(time).getTime();
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            return System.currentTimeMillis();
        }
    }

    /**
     * Formatting now as yyyy-MM-dd and parsing it back drops the time of day, giving midnight of
     * today in dateFormat's zone; 0 if the round trip fails.
     */
    public static long todayStartMillis()
    {
        Date today = new Date(System.currentTimeMillis());
        String todayStr = dateFormat.format(today);
        try
        {
            return dateFormat.parse(todayStr).getTime();
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            return 0;
        }
    }

    public static Date parseDate(String dateString)
    {
        if (TextUtils.isEmpty(dateString))
        {
            return null;
        }
        else
        {
            // Each CJK ideograph becomes '-', so text written with 年, 月 and 日 turns into
            // year-month-day form; the trailing '-' left by 日 is ignored because parse stops once
            // the pattern is filled.
            dateString = dateString.replaceAll("[\u4e00-\u9fa5]", "-");
            try
            {
                return dateFormat.parse(dateString);
            }
            catch (ParseException e)
            {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * Formats a timestamp relative to now: time of day for today, "yesterday" plus time,
     * then date and time within this year, else the full date and time.
     */
    public static String formatFriendlyTime(long time)
    {
        // The English formatters are shared, so their zone is reset to the device's current
        // default on every call.
        timeFormat.setTimeZone(TimeZone.getDefault());
        dateTimeFormat.setTimeZone(TimeZone.getDefault());
        fullDateTimeFormat.setTimeZone(TimeZone.getDefault());
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        c.setTimeInMillis(time);
        long currentTime = System.currentTimeMillis();
        Calendar currentC = Calendar.getInstance(TimeZone.getDefault());
        currentC.setTimeInMillis(currentTime);

        int currentYear = currentC.get(Calendar.YEAR);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        // Adding one minute lets a time up to a minute ahead of now still pass the > 0 tests, and
        // it shifts both cuts, so the today branch holds times from one minute past midnight on.
        // Example: at 10:00, todayIntervalTime is 10 h; a 09:30 time gives 31 min, under 10 h, so
        // today; yesterday 20:00 gives 14 h 1 min, under 34 h, so yesterday.
        long intervalTime = currentTime - time + 60 * 1000;
        long todayIntervalTime = currentTime - todayStartMillis();
        if (intervalTime < todayIntervalTime && intervalTime > 0)
        {
            if (isChineseLocale())
            {
                // Manual padding gives 24-hour text: hour 9, minute 5 becomes "09:05", where
                // timeFormat would give "9:05 AM".
                return "" + (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
            }
            else
            {
                return timeFormat.format(c.getTime());
            }
        }
        else if (intervalTime < todayIntervalTime + 24 * 60 * 60 * 1000 && intervalTime > 0)
        {
            if (isChineseLocale())
            {
                return "昨天  " + (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
            }
            else
            {
                if ("ru".equals(Locale.getDefault().getLanguage()))
                {
                    return "Вчера " + timeFormat.format(c.getTime());
                }
                else
                {
                    return "Yesterday " + timeFormat.format(c.getTime());
                }
            }
        }
        else
        {
            if (year == currentYear)
            {
                if (isChineseLocale())
                {
                    return "" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day) + " " +
                            (hour < 10 ? "0" + hour : hour ) + ":" + (minute < 10 ? "0" + minute : minute);
                }
                else
                {
                    return dateTimeFormat.format(c.getTime());
                }
            }
            else
            {
                if (isChineseLocale())
                {
                    return "" + year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day) +
                            "  " + (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute );
                }
                else
                {
                    return fullDateTimeFormat.format(c.getTime());
                }
            }
        }
    }

    /**
     * Returns "MM-dd" when dateStr parses to a date in the current year, otherwise dateStr
     * unchanged; empty input gives "".
     */
    public static String formatDateIfNotThisYear(String dateStr)
    {
        if (TextUtils.isEmpty(dateStr))
        {
            return "";
        }
        try
        {
            Calendar calendar = Calendar.getInstance();
            boolean isThisYear;
            int currentYear = calendar.get(Calendar.YEAR);
            // If this parse fails, calendar still holds now, so isThisYear is true and the second
            // parse below throws; the outer catch then returns "".
            try
            {
                calendar.setTime(dateFormat.parse(dateStr));
            }
            catch (ParseException e)
            {
            }
            isThisYear = (currentYear == calendar.get(Calendar.YEAR));

            if (isThisYear)
            {
                Date date = dateFormat.parse(dateStr);
                return monthDayFormat.format(date);
            }
            return dateStr;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Like {@link #formatFriendlyTime(long)}, but the Chinese forms leave out the time
     * for yesterday and older dates.
     */
    public static String formatFriendlyTimeCompact(long time)
    {
        timeFormat.setTimeZone(TimeZone.getDefault());
        dateTimeFormat.setTimeZone(TimeZone.getDefault());
        fullDateTimeFormat.setTimeZone(TimeZone.getDefault());
        Calendar c = Calendar.getInstance(TimeZone.getDefault());
        c.setTimeInMillis(time);
        long currentTime = System.currentTimeMillis();
        Calendar currentC = Calendar.getInstance(TimeZone.getDefault());
        currentC.setTimeInMillis(currentTime);

        int currentYear = currentC.get(Calendar.YEAR);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        long intervalTime = currentTime - time + 60 * 1000;
        long todayIntervalTime = currentTime - todayStartMillis();
        if (intervalTime < todayIntervalTime && intervalTime > 0)
        {
            if (isChineseLocale())
            {
                return "" + (hour < 10 ? "0" + hour : hour) + ":" + (minute < 10 ? "0" + minute : minute);
            }
            else
            {
                return timeFormat.format(c.getTime());
            }
        }
        else if (intervalTime < todayIntervalTime + 24 * 60 * 60 * 1000 && intervalTime > 0)
        {
            if (isChineseLocale())
            {
                return "昨天";
            }
            else
            {
                if ("ru".equals(Locale.getDefault().getLanguage()))
                {
                    return "Вчера " + timeFormat.format(c.getTime());
                }
                else
                {
                    return "Yesterday " + timeFormat.format(c.getTime());
                }
            }
        }
        else
        {
            if (year == currentYear)
            {
                if (isChineseLocale())
                {
                    // Month 3, day 7 gives "03-07", with no time.
                    return "" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
                }
                else
                {
                    return dateTimeFormat.format(c.getTime());
                }
            }
            else
            {
                if (isChineseLocale())
                {
                    return "" + year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
                }
                else
                {
                    return fullDateTimeFormat.format(c.getTime());
                }
            }
        }
    }

    /**
     * The yyyy-MM-dd-HH-mm string is split so that the zero-padded hour and minute are reused as
     * text while the date parts are compared as ints. This formatter uses the default zone, and
     * "now" below is read in the same zone.
     */
    public static String formatRelativeDay(long timeMillis, boolean today)
    {
        Date date = new Date(timeMillis);
        SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
        String formatStr = simpleFormat.format(date);
        String[] arrDatas = formatStr.split("-");
        int year = Integer.parseInt(arrDatas[0]);
        int month = Integer.parseInt(arrDatas[1]);
        int day = Integer.parseInt(arrDatas[2]);
        int hour = Integer.parseInt(arrDatas[3]);
        int miniute = Integer.parseInt(arrDatas[4]);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTimeInMillis(System.currentTimeMillis());
        int cYear = calendar.get(Calendar.YEAR);
        int cMonth = calendar.get(Calendar.MONTH) + 1;
        int cDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (cYear == year && cMonth == month && cDay == day)
        {
            if (today)
            {
                return "今天 " + arrDatas[3] + ":" + arrDatas[4];
            }
            else
            {
                return arrDatas[3] + ":" + arrDatas[4];
            }
        }
        if (cYear == year )
        {
            if (cMonth == month)
            {
                // Tomorrow and yesterday are found only when year and month both match, by
                // comparing day numbers; any other date in this year takes the month/day form
                // below.
                if (cDay + 1 == day)
                {
                    return "明天 " + arrDatas[3] + ":" + arrDatas[4];
                }
                else if (cDay - 1 == day)
                {
                    return "昨天 " + arrDatas[3] + ":" + arrDatas[4];
                }
            }
            // Month and day are printed without padding while hour and minute keep theirs, e.g.
            // "3/7 09:05".
            return month + "/" + day + " " + arrDatas[3] + ":" + arrDatas[4];
        }
        else
        {
            return year + "/" + month + "/" + day  + " " + arrDatas[3] + ":" + arrDatas[4];
        }
    }

    /**
     * 转成Unix秒
     * @param time yyyy-MM-dd HH:mm
     */
    public static String toUnixSeconds(String time, String timeById)
    {
        // The offset is the second space-separated token of timeById, e.g. "X +5:30" gives zone
        // GMT+5:30; with fewer than two tokens it stays "+8". An offset TimeZone cannot read gives
        // plain GMT.
        String[] timeBys = timeById.split(" ");
        String timeB = "+8";
        if (timeBys.length < 2)
        {

        }
        else
        {
            timeB = timeBys[1];
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        format.setTimeZone(TimeZone.getTimeZone("GMT" + timeB));
        try
        {
            // This holds milliseconds; dividing by 1000 truncates to whole seconds, returned as
            // decimal text. On a parse failure the current time in seconds is returned instead.
            long seconds = format.parse(time).getTime();
            return seconds/1000 + "";
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            return System.currentTimeMillis()/1000 + "";
        }
    }

    /**
     * 是否是简体中文
     */
    public static boolean isChineseLocale()
    {
        // Language must be zh and country CN in any letter case, so zh-TW or zh-HK count as not
        // Chinese here.
        return "zh".equals(Locale.getDefault().getLanguage()) && "cn".equals(Locale.getDefault().getCountry().toLowerCase());
    }

    /**
     * Runs at class load, so every final formatter exists before any method runs. dateFormat and
     * monthDayFormat use the default zone of that moment with US digits; the English ones give
     * text like "9:05 AM", then month name and day with time, then the same with the year added.
     */
    static
    {
        TimeZone tz =  TimeZone.getTimeZone("GMT+8:00");
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        new SimpleDateFormat("yyyyMMdd", Locale.US);
        new SimpleDateFormat("yyyy-MM", Locale.US);
        monthDayFormat = new SimpleDateFormat("MM-dd", Locale.US);
        new SimpleDateFormat("yyyy年MM月", Locale.US);
        new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

        timeFormat = new SimpleDateFormat("h:mm aa", Locale.ENGLISH);
        dateTimeFormat = new SimpleDateFormat("MMMM d, h:mm aa", Locale.ENGLISH);
        fullDateTimeFormat = new SimpleDateFormat("MMMM d, yyyy h:mm aa", Locale.ENGLISH);
    }
}
