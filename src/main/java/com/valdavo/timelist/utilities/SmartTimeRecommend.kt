/*
 * Builds the reminder time choices shown to the user from an assets JSON file. It reads the sleep
 * hours and candidate hours from the file, or uses fixed defaults when they are missing. It then
 * picks the first candidate hour today that lies outside sleep and more than an hour ahead, or
 * else an hour from now. The result is returned as labelled GuessItem chips.
 */
package com.valdavo.timelist.utilities

import app.util.CalendarUtils
import app.util.GuessItem
import app.util.formatHour
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.util.Calendar
import java.util.Date

class SmartTimeRecommend {
    companion object {
        /**
         * Reads tl_time.json from assets and returns the day choices, with today selected, and the
         * recommended time as a chip that carries it as its reminder.
         */
        fun loadTimeOptions(): ArrayList<GuessItem> {
            val stream = AppContext.app.assets.open("tl_time.json")
            val `is` = DataInputStream(stream)
            // The buffer is sized from available(), and readFully then reads it in one call.
            val byte = ByteArray(`is`.available())
            `is`.readFully(byte)
            val byteArrayOutputStream = ByteArrayOutputStream()
            byteArrayOutputStream.write(byte)
            `is`.close()
            val result = byteArrayOutputStream.toString()


            val json = JSONObject(result)
            // 用户作息时间
            var sleepStart = 23
            var sleepEnd = 8
            if (json.has("sleep_time")) {
                // Expects "start-end" hours, for example "23-8"; both parts must parse as
                // integers.
                val times = json.getString("sleep_time").split("-")

                sleepStart = Integer.parseInt(times[0])
                sleepEnd = Integer.parseInt(times[1])
            }

            // 计算出休眠时间长度
            val sleepHours = hoursUntil(sleepStart, sleepEnd)

            // 推荐时间
            val times = arrayListOf<Int>(9, 10, 15, 18, 21)

            // best_time replaces the defaults entirely; an empty array leaves no candidates, so
            // the one-hour fallback is used.
            if (json.has("best_time")) {
                times.clear()
                // 获取推荐的时间
                val bestTimes = json.getJSONArray("best_time")
                for (i in 0 until bestTimes.length()) {
                    val hour = bestTimes.getInt(i)
                    times.add(hour)
                }
            }

            val anHourLater = Calendar.getInstance()
            anHourLater.add(Calendar.HOUR_OF_DAY, 1)

            val sleepStartHour = Calendar.getInstance()
            // Only the hour is set, so these are today's date with the current minutes and
            // seconds.
            sleepStartHour.set(Calendar.HOUR_OF_DAY, sleepStart)

            val sleepEndHour = Calendar.getInstance()
            sleepEndHour.set(Calendar.HOUR_OF_DAY, sleepEnd)


            var bestTime = Calendar.getInstance()
            // This is the fallback when no candidate passes the filter below; the first passing
            // hour in list order wins.
            bestTime.timeInMillis = anHourLater.timeInMillis
            for (time in times) {
                val temp = Calendar.getInstance()
                temp.set(Calendar.HOUR_OF_DAY, time)

                // 过滤掉 正休眠和唤醒时间段内的以及当前时间过早的时间
                if (!temp.before(sleepEndHour) && !temp.after(sleepStartHour) && temp.after(anHourLater)) {
                    bestTime = temp
                    break
                }
            }

            /**
             * 生成推荐时间的描述
             */
            val bestItem = GuessItem(describeTime(bestTime, anHourLater)).apply { timeInMillis = bestTime.timeInMillis }

            // Order is three day choices with today checked, then the recommended chip, then an
            // other-time entry.
            val list = arrayListOf(
                    GuessItem("今天").apply { checked = true },
                    GuessItem("明天"),
                    GuessItem("后天"),
                    bestItem,
                    GuessItem("其它时间")
            )
            return list
        }

        /**
         * 计算 time 和 earlyHour之间的关系
         */
        private fun describeTime(time: Calendar, earlyHour: Calendar): String {
            // Equality holds in the fallback case, because bestTime then copies anHourLater's
            // millis; that case gets the one-hour-later label.
            return if (time == earlyHour) {
                "一个小时后"
            } else if (CalendarUtils.isToday(time.timeInMillis)) {
                "今天 ${CalendarUtils.getAmPm(time.timeInMillis)}${Date(time.timeInMillis).formatHour()}"
            } else {
                "明天 ${CalendarUtils.getAmPm(time.timeInMillis)}${Date(time.timeInMillis).formatHour()}"
            }
        }

        /**
         * 从from小时到下一个to小时，中间过去多少小时
         */
        private fun hoursUntil(from: Int, to: Int): Int {
            // Wraps past midnight: from 23 to 8 gives 24-23+8=9, from 8 to 23 gives 15, and equal
            // hours give 24.
            return when {
                to > from -> to - from
                else -> {
                    24 - from + to
                }
            }
        }
    }
}
