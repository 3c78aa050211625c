package com.robot.aiya.utils

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun Long.toDateTimeString(format: String = "yyyy-MM-dd HH:mm:ss") =
    TimeUtils.timestampToDateTime(this, format)


fun String.toTimestamp(format: String = "yyyy-MM-dd HH:mm:ss") =
    TimeUtils.dateTimeToTimestamp(this, format)


fun String.extractTime() = TimeUtils.extractTimeFromDateTime(this)


fun String.extractDate() = TimeUtils.extractDateFromDateTime(this)


/**
 * MM and dd are zero-padded, so month 3 prints as 03月.
 */
fun LocalDate.toChineseString() = this.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))

/**
 * HH is the 24-hour clock, so three in the afternoon prints as 15时.
 */
fun LocalDateTime.toChineseString() = this.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日 HH时mm分ss秒"))
