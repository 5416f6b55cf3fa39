/*
 * Turns a message timestamp into a short Russian label: the time for today, "вчера" for yesterday,
 * day and month within the current year, and the full date otherwise. Dates are compared in the
 * device's default time zone.
 */
package app.complaint

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateFormatter {

    private val timeFormat = SimpleDateFormat("HH:mm", Locale.forLanguageTag("ru"))
    private val dayMonthFormat = SimpleDateFormat("d MMM", Locale.forLanguageTag("ru"))
    private val fullDateFormat = SimpleDateFormat("d MMM yyyy", Locale.forLanguageTag("ru"))

    fun formatDate(timestamp: Long?): String {
        // Null and 0 both mean there is no date and give an empty string.
        if (timestamp == null || timestamp == 0L) return ""

        // Получаем дату
        val ts = if (timestamp < 10_000_000_000L)
            // Values under 10 000 000 000 are taken as seconds, so 1 700 000 000 becomes 1 700 000
            // 000 000 ms.
            timestamp * 1000          // секунды → миллисекунды
        else
            timestamp
        val date = Date(ts)

        // Текущая дата
        val now = Calendar.getInstance()
        val msgDate = Calendar.getInstance().apply { time = date }
        // Yesterday is now minus one day, so on 1 January it lands on 31 December of the previous
        // year.
        val yesterday = (now.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -1) }

        // Yesterday is tested before the same-year branch, so a 31 December date seen on 1 January
        // still reads "вчера".
        return when {
            // Сегодня → время
            now.get(Calendar.YEAR) == msgDate.get(Calendar.YEAR) &&
                    now.get(Calendar.DAY_OF_YEAR) == msgDate.get(Calendar.DAY_OF_YEAR) -> {
                timeFormat.format(date)
            }

            // Вчера
            yesterday.get(Calendar.YEAR) == msgDate.get(Calendar.YEAR) &&
                    yesterday.get(Calendar.DAY_OF_YEAR) == msgDate.get(Calendar.DAY_OF_YEAR) -> {
                "вчера"
            }

            // То же год → день месяц
            now.get(Calendar.YEAR) == msgDate.get(Calendar.YEAR) -> {
                dayMonthFormat.format(date) // "12 окт"
            }

            // Другой год → день месяц год
            else -> {
                fullDateFormat.format(date) // "12 окт 2025"
            }
        }
    }

}
