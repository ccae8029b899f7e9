package obvaza.domain.deviceinfo

import android.content.Context
import android.provider.CalendarContract
import obvaza.domain.deviceinfo.models.CalendarEvent

/**
 * Reads the calendar events through CalendarContract. Needs READ_CALENDAR, which the app asks
 * for elsewhere; a null cursor gives an empty list.
 */
class CalendarData(private val context: Context) {

    /** Every event, with its start time (milliseconds since the epoch) as the date. */
    val events: ArrayList<CalendarEvent>
        get() {
            val events = ArrayList<CalendarEvent>()
            val projection = arrayOf(
                CalendarContract.Events.CALENDAR_ID,
                CalendarContract.Events.TITLE,
                CalendarContract.Events.DTSTART,
                CalendarContract.Events.DESCRIPTION,
            )
            context.contentResolver.query(
                CalendarContract.Events.CONTENT_URI, projection, null, null, null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    events.add(
                        CalendarEvent(
                            calendarId = cursor.getLong(0),
                            title = cursor.getString(1),
                            date = cursor.getString(2),
                            body = cursor.getString(3),
                        )
                    )
                }
            }
            return events
        }
}
