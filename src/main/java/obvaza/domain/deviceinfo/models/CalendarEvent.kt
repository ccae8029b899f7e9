/*
 * Mutable calendar event record whose defaults allow construction with no arguments.
 */
package obvaza.domain.deviceinfo.models

data class CalendarEvent(
        var calendarId: Long = 0,
        var title: String? = "",
        var date: String? = "",
        var body: String? = ""
)
