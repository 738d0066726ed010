/*
 * Formats timestamps given in seconds for display, either as clock text by pattern, as a relative
 * phrase for today, or as a capitalised full date otherwise.
 */
package app.ui.util

import android.content.Context
import androidx.compose.runtime.Composable
import com.zenvatra.newsreader.stirileprotv.ro.R
import com.zenvatra.newsreader.stirileprotv.ro.utils.millisToMinutes
import com.zenvatra.newsreader.stirileprotv.ro.utils.minutesToHours
import com.zenvatra.newsreader.stirileprotv.ro.utils.secondsOfMinute
import com.zenvatra.newsreader.stirileprotv.ro.utils.secondsToMillis
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    object DateFormatter {
        /**
         * The timestamp is in seconds and is converted to milliseconds before formatting; the
         * default pattern gives hours and minutes.
         */
        fun formatWithPattern(
            timestamp: Long,
            locale: Locale,
            pattern: String = "HH:mm"
        ): String = SimpleDateFormat(pattern, locale)
            .format(Date(secondsToMillis(timestamp)))

        fun formatTimestamp(
            context: Context,
            timestamp: Long,
            locale: Locale,
            currentDate: Long = System.currentTimeMillis()
        ): String {
            val nowDate = Calendar.getInstance()
            val timestampDate = Calendar.getInstance().apply {
                timeInMillis = secondsToMillis(timestamp)
            }

            // Same day means equal calendar year and day of year; any other timestamp gets the
            // full date.
            return if (timestampDate[Calendar.YEAR] == nowDate[Calendar.YEAR] &&
                timestampDate[Calendar.DAY_OF_YEAR] == nowDate[Calendar.DAY_OF_YEAR]
            ) {
                // Elapsed time is measured against currentDate, which callers can pass in, while
                // the same-day check above reads the device clock.
                val minutesAgo =
                    millisToMinutes(currentDate - secondsToMillis(timestamp))
                val hoursAgo = minutesToHours(minutesAgo)

                // When hoursAgo is above zero, the hours plural string is chosen by the hour
                // count, with secondsOfMinute(minutesAgo) as its second argument; otherwise the
                // minutes string is used.
                if (hoursAgo > 0) {
                    context.resources.getQuantityString(
                        R.plurals.hoursAgo,
                        hoursAgo.toInt(),
                        hoursAgo,
                        secondsOfMinute(minutesAgo)
                    )
                } else {
                    context.resources.getString(
                        R.string.minutesAgo,
                        minutesAgo,
                    )
                }
            } else {
                // Splits the formatted date on spaces, title-cases the weekday and month tokens
                // and lowercases the day number and year.
                SimpleDateFormat("EEEE d MMMM yyyy", locale)
                    .format(Date(secondsToMillis(timestamp)))
                    .split(" ")
                    .mapIndexed { idx, s ->
                        if (idx == 0 || idx == 2) s.replaceFirstChar { it.titlecase(locale) }
                        else s.lowercase(locale)
                    }
                    .joinToString(" ")
            }
        }
    }

    @Composable
    fun getLocale(): Locale = Locale("RO")
}
