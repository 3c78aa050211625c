/*
 * Collects stateless date and time helpers built on java.time: clock readings, conversion between
 * epoch milliseconds and formatted strings, calendar boundaries, differences, duration and
 * relative-time text, and pulling the time or date part out of datetime strings. Both timestamp
 * conversions fix the zone to BEIJING_ZONE, while the now-based helpers use the device default
 * zone through now(), so on a device set to another zone the two can disagree. The extract
 * functions first try a strict pattern parse and, on any exception, fall back to fixed-position
 * slicing. The top-level extension functions forward to these methods with the same default
 * patterns.
 */
package com.robot.aiya.utils

import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.Month
import java.time.Period
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

object TimeUtils {
    
    // 中国时区 ID (北京时间 UTC+8)
    val BEIJING_ZONE: ZoneId = ZoneId.of("Asia/Shanghai")
    
    // ===== 常用时间格式模式常量 =========
    
    // 通用日期时间格式
    const val FORMAT_DATETIME = "yyyy-MM-dd HH:mm:ss"
    /**
     * The same pattern as FORMAT_DATETIME under a second name.
     */
    const val FORMAT_DATE_YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss"
    private const val FORMAT_DATETIME_MS = "yyyy-MM-dd HH:mm:ss.SSS"
    // 日期格式 (YYYY-MM-DD)
    private const val FORMAT_DATE = "yyyy-MM-dd"
    const val FORMAT_DATE_YYYY_MM_DD = "yyyy-MM-dd"
    // 时间格式 (HH:mm:ss)
    const val FORMAT_TIME = "HH:mm:ss"
    // 时间格式 (HH:mm)
    const val FORMAT_TIME_HM = "HH:mm"
    // 中文格式
    private const val FORMAT_CHINESE_DATETIME = "yyyy年MM月dd日 HH时mm分ss秒"
    private const val FORMAT_CHINESE_DATE = "yyyy年MM月dd日"
    
    /**
     * 获取当前时间戳（毫秒）
     */
    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }
    
    /**
     * 获取当前时间戳（秒）
     */
    fun currentTimeSeconds(): Long {
        // Integer division truncates, e.g. 1999 ms gives 1 s.
        return System.currentTimeMillis() / 1000
    }
    
    /**
     * 获取当前日期时间字符串
     * @param format 日期格式，例如 "yyyy-MM-dd HH:mm:ss"
     */
    fun getCurrentDateTime(format: String = "yyyy-MM-dd HH:mm:ss"): String {
        // Uses the device default zone, unlike timestampToDateTime; an invalid pattern throws
        // IllegalArgumentException.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern(format))
    }

    /**
     * 获取当前日期字符串
     */
    fun getCurrentDate(): String {
        return LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
    }

    /**
     * 获取当前时间字符串
     */
    fun getCurrentTime(): String {
        return LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm:ss"))
    }
    
    /**
     * 将时间戳转换为日期时间字符串
     * 使用北京时间 (Asia/Shanghai 时区)
     * @param timestamp 时间戳（毫秒）
     * @param format 日期格式，例如 "yyyy-MM-dd HH:mm:ss"
     */
    fun timestampToDateTime(timestamp: Long, format: String = "yyyy-MM-dd HH:mm:ss"): String {
        // Timestamp 0 gives the epoch day at 08:00:00, because Shanghai was eight hours ahead of
        // UTC then.
        return Instant.ofEpochMilli(timestamp)
            .atZone(BEIJING_ZONE)
            .format(DateTimeFormatter.ofPattern(format))
    }

    
    /**
     * 将日期时间字符串转换为时间戳
     * 使用北京时间 (Asia/Shanghai 时区)
     */
    fun dateTimeToTimestamp(dateTime: String, format: String = "yyyy-MM-dd HH:mm:ss"): Long {
        // Nothing is caught here: a string that does not match, or a pattern lacking time fields
        // such as yyyy-MM-dd, makes LocalDateTime.parse throw DateTimeParseException.
        val localDateTime = LocalDateTime.parse(dateTime, DateTimeFormatter.ofPattern(format))
        // The parsed value is read as Beijing wall-clock time, the inverse of timestampToDateTime,
        // so formatting 0 and parsing it back returns 0.
        return localDateTime.atZone(BEIJING_ZONE)
            .toInstant()
            .toEpochMilli()
    }
    
    /**
     * 获取日期的开始时间（00:00:00）
     */
    fun getDayStart(date: LocalDate = LocalDate.now()): LocalDateTime {
        return date.atStartOfDay()
    }

    /**
     * 获取日期的结束时间（23:59:59.999）
     */
    fun getDayEnd(date: LocalDate = LocalDate.now()): LocalDateTime {
        // 999000000 ns is 999 ms, so instants later than that within the last millisecond of the
        // day fall after this end.
        return date.atTime(23, 59, 59, 999000000)
    }

    /**
     * 获取本周的开始日期（周一）
     */
    fun getWeekStart(): LocalDate {
        // with(DayOfWeek) adjusts within the ISO Monday-to-Sunday week, so on a Sunday this goes
        // back six days, and getWeekEnd moves forward to that week's Sunday.
        return LocalDate.now().with(DayOfWeek.MONDAY)
    }

    /**
     * 获取本周的结束日期（周日）
     */
    fun getWeekEnd(): LocalDate {
        return LocalDate.now().with(DayOfWeek.SUNDAY)
    }

    /**
     * 获取本月的开始日期
     */
    fun getMonthStart(): LocalDate {
        return LocalDate.now().withDayOfMonth(1)
    }

    /**
     * 获取本月的结束日期
     */
    fun getMonthEnd(): LocalDate {
        // lengthOfMonth accounts for leap years, e.g. a leap-year February ends on the 29th.
        return LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth())
    }
    
    /**
     * 计算两个日期之间的天数差
     */
    fun daysBetween(startDate: LocalDate, endDate: LocalDate): Long {
        // The end is exclusive and order matters: Monday to Tuesday is 1 and Tuesday to Monday is
        // -1.
        return ChronoUnit.DAYS.between(startDate, endDate)
    }
    
    /**
     * 计算两个时间之间的分钟差
     */
    fun minutesBetween(startDateTime: LocalDateTime, endDateTime: LocalDateTime): Long {
        // Only whole units count, truncated toward zero, e.g. 10:00 to 11:59 is 119 minutes but
        // just 1 hour in hoursBetween.
        return ChronoUnit.MINUTES.between(startDateTime, endDateTime)
    }
    
    /**
     * 计算两个时间之间的小时差
     */
    fun hoursBetween(startDateTime: LocalDateTime, endDateTime: LocalDateTime): Long {
        return ChronoUnit.HOURS.between(startDateTime, endDateTime)
    }
    
    /**
     * 在日期基础上增加或减少天数
     */
    fun addDays(date: LocalDate, days: Long): LocalDate {
        return date.plusDays(days)
    }
    
    /**
     * 在日期基础上增加或减少月份
     */
    fun addMonths(date: LocalDate, months: Long): LocalDate {
        // plusMonths clamps to the last valid day, e.g. the 31st of January plus one month lands
        // on the last day of February.
        return date.plusMonths(months)
    }
    
    /**
     * 在日期基础上增加或减少年份
     */
    fun addYears(date: LocalDate, years: Long): LocalDate {
        return date.plusYears(years)
    }
    
    /**
     * 判断是否为今天
     */
    fun isToday(date: LocalDate): Boolean {
        return date == LocalDate.now()
    }
    
    /**
     * 判断是否为昨天
     */
    fun isYesterday(date: LocalDate): Boolean {
        return date == LocalDate.now().minusDays(1)
    }

    /**
     * 判断是否为明天
     */
    fun isTomorrow(date: LocalDate): Boolean {
        return date == LocalDate.now().plusDays(1)
    }

    /**
     * 判断是否为周末
     */
    fun isWeekend(date: LocalDate = LocalDate.now()): Boolean {
        return date.dayOfWeek == DayOfWeek.SATURDAY || date.dayOfWeek == DayOfWeek.SUNDAY
    }
    
    /**
     * 获取指定日期到现在的年龄
     */
    fun getAge(birthday: LocalDate): Int {
        // Counts completed years only, so someone whose birthday is still ahead this year is one
        // year younger; a future birthday gives zero or a negative value.
        return Period.between(birthday, LocalDate.now()).years
    }
    
    /**
     * 格式化时间长度（秒数）为时:分:秒
     */
    fun formatDuration(seconds: Long): String {
        // For example, 3725 s gives 1 hour, 2 minutes and 5 seconds.
        val hours = seconds / 3600
        val minutes = (seconds % 3600) / 60
        val remainingSeconds = seconds % 60

        return when {
            // The hour field appears only when hours are above zero, so 3725 gives 01:02:05 while
            // 125 gives 02:05.
            hours > 0 -> String.format("%02d:%02d:%02d", hours, minutes, remainingSeconds)
            else -> String.format("%02d:%02d", minutes, remainingSeconds)
        }
    }
    
    /**
     * 获取相对时间描述（例如：几分钟前，几小时前，几天前）
     */
    fun getRelativeTime(timestamp: Long): String {
        val now = System.currentTimeMillis()
        // A timestamp in the future makes diff negative, which lands in the first branch.
        val diff = now - timestamp

        return when {
            diff < 60 * 1000 -> "刚刚"
            diff < 60 * 60 * 1000 -> "${diff / (60 * 1000)}分钟前"
            diff < 24 * 60 * 60 * 1000 -> "${diff / (60 * 60 * 1000)}小时前"
            // The L suffix keeps the 30-day and 365-day products in Long; as Int the 30-day value,
            // 2,592,000,000 ms, would overflow. Months are 30-day blocks and years 365-day blocks,
            // so 400 days gives 1年前.
            diff < 30 * 24 * 60 * 60 * 1000L -> "${diff / (24 * 60 * 60 * 1000)}天前"
            diff < 365 * 24 * 60 * 60 * 1000L -> "${diff / (30 * 24 * 60 * 60 * 1000L)}个月前"
            else -> "${diff / (365 * 24 * 60 * 60 * 1000L)}年前"
        }
    }
    
    /**
     * 判断当前时间是否在指定的时间范围内（含边界）
     * @param startTime 开始时间，默认格式为 "HH:mm"
     * @param endTime 结束时间，默认格式为 "HH:mm"
     */
    fun isInTimeRange(startTime: String, endTime: String, format: String = "HH:mm"): Boolean {
        val formatter = DateTimeFormatter.ofPattern(format)
        val now = LocalTime.now()  // 使用系统默认时区
        val start = LocalTime.parse(startTime, formatter)
        val end = LocalTime.parse(endTime, formatter)

        // A range crossing midnight, such as 22:00 to 06:00, has start after end and so never
        // matches; input that does not fit the pattern throws.
        return !now.isBefore(start) && !now.isAfter(end)
    }
    
    /**
     * 获取指定日期所在的季度（1-4）
     */
    fun getQuarter(date: LocalDate = LocalDate.now()): Int {
        // Maps months 1–3 to 1 and so on, e.g. month 8 gives (8 - 1) / 3 + 1 = 3.
        return (date.monthValue - 1) / 3 + 1
    }
    
    /**
     * 获取指定季度的开始日期
     */
    fun getQuarterStart(quarter: Int, year: Int = LocalDate.now().year): LocalDate {
        // A quarter outside 1 to 4 throws, and getQuarterEnd inherits this.
        val month = when (quarter) {
            1 -> Month.JANUARY
            2 -> Month.APRIL
            3 -> Month.JULY
            4 -> Month.OCTOBER
            else -> throw IllegalArgumentException("季度必须在1-4之间")
        }

        return LocalDate.of(year, month, 1)
    }
    
    /**
     * 获取指定季度的结束日期
     */
    fun getQuarterEnd(quarter: Int, year: Int = LocalDate.now().year): LocalDate {
        // The day before the next quarter starts, e.g. quarter 1 ends on March 31.
        return getQuarterStart(quarter, year).plusMonths(3).minusDays(1)
    }
    
    /**
     * 从日期时间字符串中提取时间部分（HH:mm格式）
     * 支持多种格式的日期时间字符串
     */
    @JvmOverloads
    fun extractTimeFromDateTime(dateTimeStr: String, inputFormat: String = FORMAT_DATETIME, outputFormat: String = FORMAT_TIME_HM): String {
        // On any exception, including a bad pattern, this falls back to extractTimeManually, which
        // ignores outputFormat and returns either an HH:mm slice or the input unchanged.
        return try {
            // 尝试使用指定格式解析
            val formatter = DateTimeFormatter.ofPattern(inputFormat)
            val localDateTime = LocalDateTime.parse(dateTimeStr, formatter)
            localDateTime.format(DateTimeFormatter.ofPattern(outputFormat))
        } catch (e: Exception) {
            // 如果解析失败，尝试手动提取 HH:mm 部分
            extractTimeManually(dateTimeStr)
        }
    }
    
    /**
     * 手动提取时间部分，适用于各种格式的日期时间字符串
     */
    fun extractTimeManually(dateTimeStr: String): String {
        return try {
            // 查找时间模式 HH:mm
            when {
                // "yyyy-MM-dd HH:mm:ss" 或 "yyyy-MM-dd HH:mm"
                dateTimeStr.length >= 16 && dateTimeStr[10] == ' ' -> {
                    dateTimeStr.substring(11, 16) // 提取 HH:mm
                }
                // "yyyy-MM-ddTHH:mm:ss" ISO格式
                dateTimeStr.length >= 16 && dateTimeStr[10] == 'T' -> {
                    dateTimeStr.substring(11, 16) // 提取 HH:mm
                }
                // 查找空格或T分隔符
                dateTimeStr.contains(" ") -> {
                    // Reached only by strings shorter than 16 characters, or with something else
                    // at index 10, e.g. 5-1 08:30 gives 08:30; a second piece shorter than five
                    // characters returns the input unchanged.
                    val parts = dateTimeStr.split(" ")
                    if (parts.size > 1 && parts[1].length >= 5) {
                        parts[1].substring(0, 5) // 提取 HH:mm
                    } else dateTimeStr
                }
                dateTimeStr.contains("T") -> {
                    val parts = dateTimeStr.split("T")
                    if (parts.size > 1 && parts[1].length >= 5) {
                        parts[1].substring(0, 5) // 提取 HH:mm
                    } else dateTimeStr
                }
                // 如果已经是时间格式
                dateTimeStr.length >= 5 && dateTimeStr.contains(":") -> {
                    dateTimeStr.substring(0, 5) // 提取 HH:mm
                }
                else -> dateTimeStr
            }
        } catch (e: Exception) {
            dateTimeStr
        }
    }
    
    /**
     * 从日期时间字符串中提取日期部分（yyyy-MM-dd格式）
     */
    @JvmOverloads
    fun extractDateFromDateTime(dateTimeStr: String, inputFormat: String = FORMAT_DATETIME, outputFormat: String = FORMAT_DATE): String {
        // As in extractTimeFromDateTime, any failure falls back to extractDateManually, which
        // ignores outputFormat.
        return try {
            // 尝试使用指定格式解析
            val formatter = DateTimeFormatter.ofPattern(inputFormat)
            val localDateTime = LocalDateTime.parse(dateTimeStr, formatter)
            localDateTime.format(DateTimeFormatter.ofPattern(outputFormat))
        } catch (e: Exception) {
            // 如果解析失败，尝试手动提取日期部分
            extractDateManually(dateTimeStr)
        }
    }
    
    /**
     * 手动提取日期部分
     */
    fun extractDateManually(dateTimeStr: String): String {
        return try {
            when {
                // Any string of ten or more characters returns its first ten, whatever they hold,
                // so the space and T branches below only see shorter strings, e.g. 5-1 08:30 gives
                // 5-1.
                dateTimeStr.length >= 10 -> {
                    dateTimeStr.substring(0, 10) // 提取 yyyy-MM-dd
                }
                dateTimeStr.contains(" ") -> {
                    val parts = dateTimeStr.split(" ")
                    parts[0]
                }
                dateTimeStr.contains("T") -> {
                    val parts = dateTimeStr.split("T")
                    parts[0]
                }
                else -> dateTimeStr
            }
        } catch (e: Exception) {
            dateTimeStr
        }
    }
}

fun Long.toDateTimeString(format: String = "yyyy-MM-dd HH:mm:ss") =
    TimeUtils.timestampToDateTime(this, format)


fun String.toTimestamp(format: String = "yyyy-MM-dd HH:mm:ss") =
    TimeUtils.dateTimeToTimestamp(this, format)


/**
 * Uses the default input pattern and HH:mm output, so other layouts go through manual slicing.
 */
fun String.extractTime() = TimeUtils.extractTimeFromDateTime(this)


fun String.extractDate() = TimeUtils.extractDateFromDateTime(this)


/**
 * The same patterns as FORMAT_CHINESE_DATE and FORMAT_CHINESE_DATETIME, written out here as
 * literals.
 */
fun LocalDate.toChineseString() = this.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))

fun LocalDateTime.toChineseString() = this.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH时mm分ss秒"))
