/*
 * Static helpers that format, parse and compare dates and times with SimpleDateFormat, creating a
 * new formatter on each call. Ages and year spans come from comparing calendar year, month and day
 * fields; other spans come from dividing millisecond differences. Parsers that use ParsePosition
 * return null on bad input, while the string-returning arithmetic helpers catch failures and
 * return an empty string. Several helpers depend on fixed character positions in yyyy-MM-dd or
 * yyyy-MM-dd HH:mm:ss text.
 */
package com.ixvato.ixvato.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {

    /**
     * 根据出生日期字符串返回年龄
     */
    public static int getAgeByBirthday(String birthday) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date birthdate = null;
        try {
            // A parse failure is rethrown as IllegalArgumentException. The parsed date is then
            // measured against the current date by getYearsSince.
            birthdate = sdf.parse(birthday);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }

        int age = getYearsSince(birthdate);
        return age;
    }

    /**
     * 根据开始时间和结束时间返回时间段内的年数
     */
    public static int getYearsBetween(String startString, String endString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date start = null;
        Date end = null;
        try {
            // Either string failing to parse throws IllegalArgumentException wrapping the
            // ParseException.
            start = sdf.parse(startString);
            end = sdf.parse(endString);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
        return getFullYearsBetween(start, end);
    }

    /**
     * 按每年365天估算从该时间到现在的年数，时间为空时返回0
     */
    public static int getAgeInYears(Date date) {
        if (date == null) return 0;

        long time = new Date().getTime() - date.getTime();
        // Whole days are divided by 365 and truncated: 730 days gives 2, 729 gives 1, and a date
        // in the future gives zero or a negative value.
        return (int) (time / (24 * 60 * 60 * 1000) / 365);
    }

    /** 返回开始时间和结束时间的的间隔年数 */
    public static int getFullYearsBetween(Date start, Date end) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(end);
        int endYear = cal.get(Calendar.YEAR);
        int endMonth = cal.get(Calendar.MONTH) + 1;
        int endDay = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(start);
        int startYear = cal.get(Calendar.YEAR);
        int startMonth = cal.get(Calendar.MONTH) + 1;
        int startDay = cal.get(Calendar.DAY_OF_MONTH);

        int betweenYears = endYear - startYear;
        // One is subtracted when the end month and day fall before the start month and day. For
        // example, start month 6 day 15 and an end three years later on month 6 day 14 gives 3 - 1
        // = 2.
        if (endMonth < startMonth || (endMonth == startMonth && endDay < startDay)) {
            betweenYears--;
        }

        return betweenYears;
    }

    /** 返回字串型的当前时间 */
    public static String getCurrentDateTime() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String dateString = format.format(date);
        return dateString;
    }

    public static String formatChineseDateTime(long timeInMillionSeconds) {
        // The argument is multiplied by 1000, so it is taken as seconds since the epoch, unlike
        // formatTimestamp, which takes milliseconds.
        Date date = new Date(timeInMillionSeconds * 1000);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.CHINA);
        String dateString = format.format(date);
        return dateString;
    }

    public static String formatTimestamp(long timeInMillionSeconds, String templete ) {
        Date date = new Date(timeInMillionSeconds);
        // The pattern is supplied by the caller, and the value is taken as milliseconds since the
        // epoch.
        SimpleDateFormat format = new SimpleDateFormat(templete, Locale.CHINA );
        String dateString = format.format(date);
        return dateString;
    }
    
    public static int getYearsSince(Date birthdate) {
        Calendar cal = Calendar.getInstance();
        // before() only compares and does not move the calendar, so the end fields below come from
        // the current time.
        cal.before(birthdate);
        int endYear = cal.get(Calendar.YEAR);
        int endMonth = cal.get(Calendar.MONTH) + 1;
        int endDay = cal.get(Calendar.DAY_OF_MONTH);

        cal.setTime(birthdate);
        int startYear = cal.get(Calendar.YEAR);
        int startMonth = cal.get(Calendar.MONTH) + 1;
        int startDay = cal.get(Calendar.DAY_OF_MONTH);

        int betweenYears = endYear - startYear;
        if (endMonth < startMonth || (endMonth == startMonth && endDay < startDay)) {
            betweenYears--;
        }

        return betweenYears;
    }

    public static String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateString = format.format(date);
        return dateString;
    }

    public static Date getDateBefore(long month) {
        Calendar cal = Calendar.getInstance();
        // Calendar.add moves back whole months, clamping the day to the shorter month's length;
        // the long count is cast to int.
        cal.add(Calendar.MONTH, (int) -month);
        return cal.getTime();
    }

    public static Date parseDateTime(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The ParsePosition overload returns null instead of throwing when the text does not
        // parse.
        return format.parse(dateString, new ParsePosition(0));
    }

    public static Date parseDate(String dateString, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        return sdf.parse(dateString, new ParsePosition(0));
    }

    public static int getDaysSince(long timeInMillionSeconds) {
        long time = new Date().getTime() - (timeInMillionSeconds);
        // Elapsed milliseconds are divided by 86,400,500 and truncated. A zero argument or a time
        // in the future yields 0.
        int day = (int) (time / (24 * 60 * 60 * 1000 + 500));
        if (timeInMillionSeconds == 0) {
            day = 0;
        } else if (day < 0) {
            day = 0;
        }
        return day;
    }

    public static String getCurrentShortTime() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm:ss", Locale.getDefault());
        String dateString = format.format(date);
        return dateString;
    }

    // 两个时分字串(HH:mm)相减，返回小时差字串，不大于0时返回"0"
    public static String getTimeDifferenceHours(String beginTime, String endTime) {
        String[] begin = beginTime.split(":");
        String[] end = endTime.split(":");
        // Only the hours are compared here, so a begin hour below the end hour returns "0" at
        // once. Otherwise minutes are folded in as fractions: "10:30" minus "08:15" is 10.5 - 8.25
        // = 2.25, returned as "2.25".
        if (Integer.parseInt(begin[0]) < Integer.parseInt(end[0])) {
            return "0";
        }
        double hour = 0;
        double totalTime = Double.parseDouble(begin[0]) + Double.parseDouble(begin[1]) / 60;
        double totalT = Double.parseDouble(end[0]) + Double.parseDouble(end[1]) / 60;
        hour = totalTime - totalT;
        if (hour > 0) {
            return hour + "";
        } else {
            return "0";
        }
    }

    /** 将Date型的时间变成字串型 */
    public static String formatDateTime(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String dateString = format.format(time);
        return dateString;
    }

    /** 字串型时间变成Date型 */
    public static Date parseDateOnly(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return format.parse(dateString, new ParsePosition(0));
    }

    /** 返回当前时间的字串值 */
    public static String getCurrentDateString() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateString = format.format(date);
        return dateString;
    }

    /** 返回当前时间并按要求格式化输出 */
    public static String getCurrentTimeFormatted(String format) {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        String dateString = formatter.format(date);
        return dateString;
    }

    // 二个日期相减，返回天数差字串
    public static String getDaysBetween(String beginTimeString, String endTimeString) {
        Date beginTime = null;
        Date endTime = null;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        long days;
        try {
            beginTime = format.parse(beginTimeString);
            endTime = format.parse(endTimeString);
        } catch (Exception e) {
            return "";
        }

        // The result is begin minus end, truncated toward zero to whole days. A begin nine days
        // after the end gives "9", and the reverse gives "-9".
        days = (beginTime.getTime() - endTime.getTime()) / 86400000L;

        String result = days + "";

        return result;
    }

    public static String formatMonthDayTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
        String dateString = format.format(date);

        return dateString;
    }

    // 返回当前系统时间
    public static String getCurrentTime() {
        SimpleDateFormat df = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());// 设置日期格式
        String time = df.format(new Date()); // new Date()为获取当前系统时间
        return time;
    }

    // 给出一个日期时间，和分钟数，返回该日期加上分钟后的日期时间的字串
    public static String addMinutes(String timeString, String minutes) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        Date time;
        try {
            time = format.parse(timeString);

            // The time is shifted in whole seconds: minutes are multiplied by 60 and the sum
            // converted back to milliseconds. A parse error or a non-integer minute count lands in
            // the catch and returns "".
            long time1 = time.getTime() / 1000;
            long min = Integer.parseInt(minutes);
            long AfterTime = (time1 + min * 60) * 1000;

            time.setTime(AfterTime);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            return formatter.format(time);
        } catch (Exception e) {
            return "";
        }
    }

    /** Date转yyyy-MM-dd格式的字符串 */
    public static String formatDate(Date time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String dateString = format.format(time);
        return dateString;
    }

    // 判断是否闰年
    // 返回:true闰年,false平年
    public static boolean isLeapYear(String timeString) {
        Date time = parseDateOnly(timeString);
        GregorianCalendar calendar = (GregorianCalendar) Calendar.getInstance();

        calendar.setTime(time);
        int year = calendar.get(Calendar.YEAR);

        // Gregorian rule: a year divisible by 400 is a leap year; otherwise it is one only if
        // divisible by 4 but not by 100. So 2000 and 2024 are leap years, while 1900 and 2023 are
        // not.
        if (year % 400 == 0)
            return true;
        else if (year % 4 == 0) {
            if (year % 100 == 0)
                return false;
            else
                return true;
        } else
            return false;
    }

    public static String getDateCode(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Date.toString produces "EEE MMM dd HH:mm:ss zzz yyyy", so after splitting on spaces
        // index 2 is the day, index 1 the month abbreviation and index 5 the year. The code joins
        // the day, the upper-cased month and the year's last two digits, for example 05 + MAR +
        // the last two year digits.
        String dateCode = format.parse(dateString, new ParsePosition(0)).toString();
        String[] strings = dateCode.split(" ");
        dateCode = strings[2] + strings[1].toUpperCase() + strings[5].substring(2, 4);
        return dateCode;
    }

    // 给出一个日期时间，和天数，返回该日期加上天数后的日期时间的字串
    // 如：2002年6月21日 ，天数为120，则返回2002-10-19
    public static String addDays(String dateString, String days) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            Date time = parseDateOnly(dateString);
            // A null from parseDateOnly or a non-integer day count throws inside the try and
            // returns "". Otherwise the days are added as steps of 86,400 seconds.
            long seconds = time.getTime() / 1000;
            long d = Integer.parseInt(days);
            long AfterDate = (seconds + d * 24 * 60 * 60) * 1000;

            time.setTime(AfterDate);
            return format.format(time);
        } catch (Exception e) {
            return "";
        }
    }

    /** 返回Date型的当前时间 */
    public static Date getNow() {
        Date date = new Date();
        return date;
    }

    /** 返回yyyyMMdd HHmmss格式的当前时间 */
    public static String getCurrentCompactDateTime() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd HHmmss", Locale.getDefault());
        String dateString = format.format(date);
        return dateString;
    }

    public static String getLastDayOfMonth(String dateString) {
        // The first eight characters "yyyy-MM-" are kept, and the month is read from characters 5
        // to 7. For February, isLeapYear on the whole string chooses between 29 and 28.
        String monthLast = dateString.substring(0, 8);
        int lastMonth = Integer.parseInt(dateString.substring(5, 7));
        String lastDay;
        if ((lastMonth == 1) || (lastMonth == 3) || (lastMonth == 5) || (lastMonth == 7)
                || (lastMonth == 8) || (lastMonth == 10) || (lastMonth == 12)) {
            lastDay = "31";
            monthLast = monthLast + lastDay;
        } else if ((lastMonth == 4) || (lastMonth == 6) || (lastMonth == 9) || (lastMonth == 11)) {
            lastDay = "30";
            monthLast = monthLast + lastDay;
        } else if (isLeapYear(dateString)) {
            lastDay = "29";
            monthLast = monthLast + lastDay;
        } else {
            lastDay = "28";
            monthLast = monthLast + lastDay;
        }
        return monthLast;
    }

    // 返回当前系统时间的小时，24小时制
    public static String getCurrentHour() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String dateString = formatter.format(date);
        // Characters 11 to 13 of "yyyy-MM-dd HH:mm:ss" are the two hour digits; the minute helper
        // below takes characters 14 to 16.
        dateString = dateString.substring(11, 11 + 2);
        return dateString;
    }

    /** 得到系统时间的分钟 */
    public static String getCurrentMinute() {
        Date date = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String dateString = formatter.format(date);
        dateString = dateString.substring(14, 14 + 2);
        return dateString;
    }

    // 返回当前的周期（年份加两位周数）
    public static String getCurrentWeekKey() {

        Calendar calendar = Calendar.getInstance(Locale.CHINA);

        // Week numbers below 10 are padded, so week 7 becomes "07".
        String week = Integer.toString(calendar.get(Calendar.WEEK_OF_YEAR));
        if (week.length() == 1)
            week = "0" + week;
        int year = calendar.get(Calendar.YEAR);
        // December days already counted as week 1 belong to the next year's first week, so the
        // year is advanced: week 1 in December of year Y gives Y+1 followed by "01".
        if (calendar.get(Calendar.WEEK_OF_YEAR) == 1 && calendar.get(Calendar.MONTH) == Calendar.DECEMBER)
            year++;
        return Integer.toString(year) + week;
    }

}
