/*
 * Handles taps on the personal-data screen: one id value navigates back, and every other id opens
 * a birthdate picker. The picker's range is built from the fragment's shared calendar, which is
 * overwritten along the way. The picker opens on the date already shown in the birthdate field, if
 * any. A confirmed date is handed to the fragment's onPositiveButtonClick.
 */
package com.obvaza.app.ui.survey.personaldata

import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentPersonalDataHomeBinding
import com.obvaza.app.hideKeyboard
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class PersonalDataHomeClickListener(private val fragment: PersonalDataHomeFragment,
                                    private val id: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        // The id is fixed at construction, so each listener instance always takes the same branch.
        when (id) {
            PositiveButtonListener.ZERO -> {
                fragment.findNavController().popBackStack()
            }
            else -> {
                val today = MaterialDatePicker.todayInUtcMilliseconds()
                val calendar = fragment.calendar
                // The year is read before timeInMillis is overwritten, so it is the fragment
                // calendar's prior year, and the calendar is left holding end.
                val year = calendar[Calendar.YEAR]
                calendar.timeInMillis = today
                // For example, a calendar year of 2006 makes the range run from today's month and
                // day in 1950 to the same month and day in 2006.
                calendar[Calendar.YEAR] = 1950
                val start = calendar.timeInMillis
                calendar.timeInMillis = today
                calendar[Calendar.YEAR] = year
                val end = calendar.timeInMillis

                // An empty field opens the picker at end. Otherwise the shown text is parsed, and
                // a parse returning null throws through the !! operator.
                val init = if ((fragment.binding as FragmentPersonalDataHomeBinding).tvBirthdate.text.toString().isEmpty()) {
                    end
                } else {
                    // UTC parsing keeps the parsed millis on the same basis as the UTC-millisecond
                    // values the picker uses.
                    fragment.dateFormatter.timeZone = TimeZone.getTimeZone("UTC")
                    Date(fragment.dateFormatter.parse((fragment.binding as FragmentPersonalDataHomeBinding).tvBirthdate.text.toString())!!.time).time
                }

                val constraints = CalendarConstraints.Builder()
                    .setOpenAt(init)
                    .setStart(start)
                    .setEnd(end)
                    .build()

                val datePicker =
                    MaterialDatePicker.Builder
                        .datePicker()
                        .setTheme(R.style.MaterialCalendarTheme)
                        .setSelection(init)
                        .setCalendarConstraints(constraints)
                        .build()

                datePicker.show(fragment.requireActivity().supportFragmentManager, "DATE_PICKER")

                val listener = fragment::onPositiveButtonClick

                // The listener is registered after show() and forwards the chosen selection to the
                // fragment's onPositiveButtonClick.
                datePicker.addOnPositiveButtonClickListener(PositiveButtonListener(PositiveButtonListener.ONE, listener))

                view.hideKeyboard()
            }
        }
    }
}
