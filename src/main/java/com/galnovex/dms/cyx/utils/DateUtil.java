/*
 * Date helpers built on SimpleDateFormat and Calendar in the device's default time zone. They
 * convert between epoch milliseconds, pattern strings and Date, find the first and last day of a
 * month or week, and test whether a time falls today or in this week. formatDateTime builds a
 * chat-style label by choosing a pattern through private range checks (isSameDay, isYesterday,
 * isSameYear). Those checks rest on floorDay and ceilDay, which modify and return the Calendar
 * passed in. Most failures come back as a value (0, an empty string or null); dateToStamp1/2/3
 * instead throw ParseException.
 */
package com.galnovex.dms.cyx.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * @类名 DateUtil
 */
public class DateUtil {

	/**
	 * Of the three pattern constants, only DATE_FORMAT is referenced in this class, as
	 * date2String's default.
	 */
	public static final String DB_DATA_FORMAT = "yyyy-MM-dd HH:mm";

	public static final String DATE_FORMAT = "yyyy-MM-dd";

	public static final String DATA_FORMAT_ALL = "yyyy-MM-dd HH:mm:ss";
	
	/**
	 * 判断字符串是否是有效日期
	 * 
	 * @param strDate
	 *            日期字符串
	 * @param pettern
	 *            日期字符串模式
	 * @return true:是有效的日期字符串
	 */
	public static boolean isValidateDateString(String strDate, String pettern) {
		// A new SimpleDateFormat is lenient, so an out-of-range date such as month 13 is rolled
		// forward and still counts as valid. Only text that does not match the pattern returns
		// false.
		SimpleDateFormat format = new SimpleDateFormat(pettern);
		try {
			format.parse(strDate);
			return true;
		} catch (ParseException e) {
			return false;
		}
	}

	/**
	 * 将日期字符串转为长整形
	 * 
	 * @param strDate
	 *            日期字符串
	 * @param pettern
	 *            日期字符串模式
	 * @return 长整型的时间
	 */
	public static long dateStringToLong(String strDate, String pettern) {
		// 0 is the failure value, so a failed parse cannot be told apart from the epoch instant
		// itself.
		long result = 0;
		SimpleDateFormat format = new SimpleDateFormat(pettern);
		try {
			result = format.parse(strDate).getTime();
		} catch (ParseException e) {
			result = 0;

		}
		return result;
	}

	/**
	 * 将长整形时间转为日期字符串
	 * 
	 * @param time
	 *            长整形时间
	 * @param pettern
	 *            日期字符串模式
	 * @return 日期字符串
	 */
	public static String longToDateString(long time, String pettern) {
		// Mirrors dateStringToLong: a time of 0 is treated as "no date" and yields an empty
		// string.
		if (time == 0)
			return "";
		SimpleDateFormat format = new SimpleDateFormat(pettern);
		return format.format(new Date(time));
	}

	public static String getBeginDayOfMonth(long time, String pettern) {

		try {
			SimpleDateFormat format = new SimpleDateFormat(pettern);
			Calendar cd = Calendar.getInstance();
			cd.setTime(new Date(time));
			// Only year, month and day are set, so the time of day from the input is kept and
			// shows up if the pattern includes hours.
			cd.set(cd.get(Calendar.YEAR), cd.get(Calendar.MONTH), 1);// 设置为1号,当前日期既为本月第一天
			return format.format(cd.getTime());
		} catch (Exception e) {
			return "";
		}
	}

	public static String getEndDayOfMonth(long time, String pettern) {
		try {
			SimpleDateFormat format = new SimpleDateFormat(pettern);
			Calendar cd = Calendar.getInstance();
			cd.setTime(new Date(time));
			// Lenient month overflow makes December work: month 11 + 1 rolls into January of the
			// next year, and stepping back one day lands on 31 December.
			cd.set(cd.get(Calendar.YEAR), cd.get(Calendar.MONTH) + 1, 1);// 加一个月，变为下月的1号
			cd.add(Calendar.DATE, -1);// 减去一天，变为当月最后一天
			return format.format(cd.getTime());
		} catch (Exception e) {
			return "";
		}
	}

	public static String getBeginDayOfWeek(long time, String pettern) {
		try {
			SimpleDateFormat format = new SimpleDateFormat(pettern);
			Calendar cd = Calendar.getInstance();
			cd.setTime(new Date(time));
			// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Subtracting 1 and mapping 0 to 7
			// renumbers the days Monday=1 through Sunday=7, so the week runs Monday to Sunday. For
			// a Wednesday dayOfWeek is 3 and the add below moves back 2 days.
			int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK) - 1;
			if (dayOfWeek == 0) {
				dayOfWeek = 7;
			}
			cd.add(Calendar.DATE, 1 - dayOfWeek);// 所在周开始日期
			return format.format(cd.getTime());
		} catch (Exception e) {
			return "";
		}
	}

	public static String getEndDayOfWeek(long time, String pettern) {
		try {
			SimpleDateFormat format = new SimpleDateFormat(pettern);
			Calendar cd = Calendar.getInstance();
			cd.setTime(new Date(time));
			int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK) - 1;
			if (dayOfWeek == 0) {
				dayOfWeek = 7;
			}
			// With the Monday-first numbering, Sunday gives 7 - 7 = 0 and is its own week end,
			// while a Monday moves forward 6 days.
			cd.add(Calendar.DATE, 7 - dayOfWeek);// 所在周结束日期
			return format.format(cd.getTime());
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 当周的周日
	 * 
	 * @param time
	 * @param pettern
	 * @return
	 */
	public static String getBeginSundayOfWeek(long time, String pettern) {
		try {
			SimpleDateFormat format = new SimpleDateFormat(pettern);
			Calendar cd = Calendar.getInstance();
			cd.setTime(new Date(time));
			// Uses the raw DAY_OF_WEEK with Sunday as 1, so the week runs Sunday to Saturday; a
			// Tuesday (3) moves back 2 days.
			int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
			cd.add(Calendar.DATE, 1 - dayOfWeek);// 所在周开始日期
			return format.format(cd.getTime());
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * 当周的周六
	 * 
	 * @param time
	 * @param pettern
	 * @return
	 */
	public static String getEndSaturdayOfWeek(long time, String pettern) {
		try {
			SimpleDateFormat format = new SimpleDateFormat(pettern);
			Calendar cd = Calendar.getInstance();
			cd.setTime(new Date(time));
			int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
			// Saturday (7) stays put and a Sunday (1) moves forward 6 days.
			cd.add(Calendar.DATE, 7 - dayOfWeek);// 所在周结束日期
			return format.format(cd.getTime());
		} catch (Exception e) {
			return "";
		}
	}

	public static boolean isToday(long time) {
		// Compares calendar-day strings rather than millisecond ranges. Because longToDateString
		// returns "" for 0, a time of 0 never counts as today.
		if (longToDateString(time, "yyyy-MM-dd").equals(longToDateString(System.currentTimeMillis(), "yyyy-MM-dd"))) {
			return true;
		} else {
			return false;
		}
	}

	public static boolean isInThisWeek(long time) {
		// Finds Monday 00:00 of the current week by turning the week-start date string back into
		// milliseconds at midnight. The window is then a fixed 7 × 24 hours from that instant.
		long beginWeekTime = dateStringToLong(getBeginDayOfWeek(System.currentTimeMillis(), "yyyy-MM-dd"), "yyyy-MM-dd");
		if (time >= beginWeekTime && time < beginWeekTime + 7 * 24 * 60 * 60 * 1000L)
			return true;
		else
			return false;
	}

	/**
	 * 将长整形时间转为日期字符串
	 *
	 * @param time
	 *            长整形时间
	 * @param pattern
	 *            日期字符串模式
	 * @return 日期字符串
	 */
	public static String formatDate(long time, String pattern){
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		return format.format(new Date(time));
	}

	/**
	 *
	 *将日期字符串转为date
	 *
	 * @param date
	 *            日期字符串
	 * @param pattern
	 *            日期字符串模式
	 * @return
	 */
	public static Date parseDate(String date, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);

		Date d = null;
		try {
			// On failure the stack trace is printed and null is returned, so callers must check
			// the result.
			d = format.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d;
	}

	/**
	 * 两个日期比较，比较老日期与新日期相比较是否在最近一周
	 * @param oldWeek
	 * @param newWeek
	 * @return
	 */
	public static boolean isLatestWeek(Date oldWeek ,Date newWeek){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(newWeek);
		// True when oldWeek is strictly after the moment seven days before newWeek. There is no
		// upper bound, so an oldWeek later than newWeek also returns true.
		calendar.add(Calendar.DATE, -7);
		Date afterDate = calendar.getTime();
		if(afterDate.getTime() < oldWeek.getTime()){
			return true;
		} else{
			return false;
		}
	}


	/**
	 * 将日期字符串转化成周
	 * @return
	 */
	public static String dateToWeek(String date) {
		SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
		String week [] = {"星期日","星期一","星期二","星期三","星期四","星期五","星期六"};
		Calendar cal = Calendar.getInstance();
		try {
			// If parsing fails, an empty string is returned.
			cal.setTime(dft.parse(date));
		} catch (ParseException e) {
			e.printStackTrace();
			return "";
		}
		// DAY_OF_WEEK is 1 to 7 with Sunday first, so subtracting 1 indexes the week array, which
		// also starts at Sunday.
		int i =  cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (i < 0){
			i = 0;
		}
		return week[i];
	}

	/**
	 * 判断是否是本周
	 * @param time
	 * @return
	 */
	public static boolean isThisWeek(long time){
		Calendar calendar = Calendar.getInstance();
		// Week numbers are compared, and the time must lie within eight days of now so the same
		// number in another year does not match. Numbering follows the default locale's first
		// day of the week.
		int currentWeek = calendar.get(Calendar.WEEK_OF_YEAR);
		long now = calendar.getTimeInMillis();
		calendar.setTime(new Date(time));
		int paramWeek = calendar.get(Calendar.WEEK_OF_YEAR);
		if(paramWeek == currentWeek && Math.abs(time - now) < 8 * 24 * 60 * 60 * 1000L){
			return true;
		}
		return false;
	}

	/**
	 * 格式化时间
	 * @param date
	 * @return
	 */
	public static String formatDateTime(Date date) {
		long time = date.getTime();
		String pattern;

		// Order matters: every time that counts as today or yesterday would also pass isSameYear,
		// so the narrower checks must run first.
		if (isSameDay(time)){ // 判断是否在同一天
			Calendar calendar = GregorianCalendar.getInstance();
			// 判断与当前时间相差是否在一分钟内
			if (inOneMinute(time, calendar.getTimeInMillis())) {
				pattern="HH:mm";
			} else if (inOneHour(time,calendar.getTimeInMillis())){ // 判断是否在同一小时
				pattern="HH:mm";
			} else{ // 同一天内按时段区分
				calendar.setTime(date); // 重新设置为参数date
				int hour = calendar.get(Calendar.HOUR_OF_DAY);
				// Hours 18 to 23 take the first label, 0 to 6 the second, 12 to 17 the third and 7
				// to 11 the last. A time of 14:30 takes the third label and still prints 14:30,
				// because HH keeps 24-hour time.
				if (hour > 17) {
					pattern="晚上 HH:mm";
				}
				else if (hour >= 0 && hour <= 6) {
					pattern="凌晨 HH:mm";
				}
				else if (hour > 11 && hour <= 17) {
					pattern="下午 HH:mm";
				}
				else {
					pattern="上午 HH:mm";
				}
			}
		} else if (isYesterday(time)) {
			pattern="昨天 HH:mm";
		} else if (isSameYear(time)) {
			pattern="M月d日 HH:mm";
		} else {
			pattern="yyyy-M-d HH:mm";
		}
		// Fixing the locale to CHINA keeps the digits and literal text stable regardless of the
		// device locale.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
		return sdf.format(date);
	}

	/**
	 * 小于一分钟
	 * @param t1 据当前时间的毫秒数
	 * @param t2 据当前时间的毫秒数
	 * @return
	 */
	private static boolean inOneMinute(long t1, long t2) {
		long dif = Math.abs(t1 - t2);
		return dif < 60 * 1000L;
	}

	/**
	 * 在一小时内
	 * @param t1
	 * @param t2
	 * @return
	 */
	private static boolean inOneHour(long t1, long t2) {
		long dif = Math.abs(t1 - t2);
		return dif < 60 * 60 * 1000L;
	}

	/**
	 * 判断是否为同一天
	 * @param time 长整型时间
	 * @return
	 */
	private static boolean isSameDay(long time) {
		long beginTime = floorDay(Calendar.getInstance()).getTimeInMillis();
		long endTime = ceilDay(Calendar.getInstance()).getTimeInMillis();
		// The comparisons are strict, so exactly 00:00:00.000 today fails here and in isYesterday
		// too, and falls through to isSameYear's month-and-day pattern.
		return time > beginTime && time < endTime;
	}

	/**
	 * 判断是否是昨天
	 * @param time 长整型时间
	 * @return
	 */
	private static boolean isYesterday(long time) {
		Calendar calendar = floorDay(Calendar.getInstance());
		// Shifting DAY_OF_MONTH by -1 crosses month and year boundaries, so on 1 January the range
		// is 31 December of the previous year.
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		long beginTime = calendar.getTimeInMillis();
		calendar = ceilDay(Calendar.getInstance());
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		long endTime = calendar.getTimeInMillis();

		return time > beginTime && time < endTime;
	}

	/**
	 * 判断是否同一年
	 * @param time 长整型时间
	 * @return
	 */
	private static boolean isSameYear(long time) {
		// Clearing the time and setting 1 January gives local midnight at the start of the current
		// year. Any time at or after it, future times included, counts as the same year.
		Calendar calendar = floorDay(Calendar.getInstance());
		calendar.set(Calendar.MONTH, Calendar.JANUARY);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		long beginTime = calendar.getTimeInMillis();
		return time >= beginTime;
	}

	/**
	 * 日期所在天开始最早时间 ,当日凌晨时间
	 */
	private static Calendar floorDay(Calendar c) {
		// Modifies and returns the same Calendar, which is why each caller passes a fresh
		// Calendar.getInstance().
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c;
	}

	/**
	 * 日期所在天最晚结束时间 ,当日深夜时间
	 */
	private static Calendar ceilDay(Calendar c) {
		// Sets the last millisecond of the day, 23:59:59.999. Callers compare against it with <,
		// so that millisecond itself falls outside the range.
		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.SECOND, 59);
		c.set(Calendar.MILLISECOND, 999);
		return c;
	}

	/**
	 * 格式化取当前日期
	 *
	 * @return
	 */
	public static String getToday() {
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
		return sd.format(new Date());
	}

	/**
	 * 格式化取当前年份
	 *
	 * @return
	 */
	public static String getYear() {
		SimpleDateFormat sd = new SimpleDateFormat("yyyy");
		return sd.format(new Date());
	}



    /**
	 * date2string
	 */
	public static String date2String(Date date, String pattern) {
        // A null pattern falls back to DATE_FORMAT, giving a date with no time part.
        if(pattern==null)
            pattern = DATE_FORMAT;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.format(date);
    }



	/**
	 * 将时间转换为时间戳 格式:"yyyy-MM-dd"
	 *
	 * @param time
	 * @return
	 * @throws ParseException 异常
	 */
	public static String dateToStamp1(String time) throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Unlike dateStringToLong, a parse failure propagates as ParseException, and the
		// milliseconds come back as a decimal string.
		return String.valueOf(simpleDateFormat.parse(time).getTime());
	}
	/**
	 * 将时间转换为时间戳 格式:"yyyy-MM-dd HH:mm:ss"
	 *
	 * @param time
	 * @return
	 * @throws ParseException 异常
	 */
	public static String dateToStamp3(String time) throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return String.valueOf(simpleDateFormat.parse(time).getTime());
	}
	/**
	 * 将时间转换为时间戳 格式:"yyyy-MM-dd HH:mm"
	 *
	 * @param time
	 * @return
	 * @throws ParseException 异常
	 */
	public static String dateToStamp2(String time) throws ParseException {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return String.valueOf(simpleDateFormat.parse(time).getTime());
	}

	//比较2个时间大小
	public static int compareDate(String firstDate, String secondDate){
		// Returns 1 if firstDate is the later day, -1 if it is the earlier one, and 0 when they
		// are equal. Only the yyyy-MM-dd prefix is compared.
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		try {
			Date dt1 = dateFormat.parse(firstDate);
			Date dt2 = dateFormat.parse(secondDate);
			if (dt1.getTime() > dt2.getTime()) {
				System.out.println("dt1 在dt2前");
				return 1;
			} else if (dt1.getTime() < dt2.getTime()) {
				System.out.println("dt1在dt2后");
				return -1;
			} else {
				return 0;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Reached only when either string fails to parse, so a result of 0 does not prove the
		// dates are equal.
		return 0;
	}
}
