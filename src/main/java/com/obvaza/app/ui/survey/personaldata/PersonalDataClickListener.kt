/*
 * Handles one of three click actions, chosen by the id the listener was built with. Id 0 opens a
 * birth-date picker, and its confirmed selection goes through PositiveButtonListener to the
 * fragment's onPositiveButtonClick. Id 1 moves to the personal data destination. Any other id
 * flushes analytics, clears preferences, asks GlobalNavigator for the login screen and finishes
 * the activity. The picker branch overwrites the fragment's shared calendar, so after a click that
 * calendar holds today's month and day in the year it had before.
 */
package com.obvaza.app.ui.survey.personaldata

import android.view.View
import androidx.navigation.fragment.findNavController
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.obvaza.app.R
import com.obvaza.app.databinding.FragmentPersonalDataBinding
import com.obvaza.app.hideKeyboard
import obvaza.domain.logout.GlobalNavigator
import java.util.Calendar

class PersonalDataClickListener(private val fragment: PersonalDataFragment,
                                private val id: Int) : View.OnClickListener {

    companion object {
        private const val ONE = 1
    }

    override fun onClick(view: View) {
        when (id) {
            PositiveButtonListener.ZERO -> {
                val today = MaterialDatePicker.todayInUtcMilliseconds()
                val calendar = fragment.calendar
                // The year is read before the calendar is overwritten, because the end bound keeps
                // this year with today's month and day.
                val year = calendar[Calendar.YEAR]
                calendar.timeInMillis = today
                // The earliest selectable day is today's month and day in 1950.
                calendar[Calendar.YEAR] = 1950
                val start = calendar.timeInMillis
                calendar.timeInMillis = today
                calendar[Calendar.YEAR] = year
                val end = calendar.timeInMillis

                // With no birthdate shown yet, the picker opens at the end bound. Otherwise it
                // opens at the parsed birthdate, and the !! throws if parsing yields null.
                val init = if ((fragment.binding as FragmentPersonalDataBinding).tvBirthdate.text.toString().isEmpty()) {
                    end
                } else {
                    fragment.dateFormatter.parse((fragment.binding as FragmentPersonalDataBinding).tvBirthdate.text.toString())!!.time
                }

                // setOpenAt picks the month shown first, while setStart and setEnd limit how far
                // the calendar can be browsed.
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

                // The ZERO id makes PositiveButtonListener pass the selected millis to the
                // fragment unchanged.
                datePicker.addOnPositiveButtonClickListener(PositiveButtonListener(PositiveButtonListener.ZERO, listener))

                view.hideKeyboard()
            }
            ONE -> {
                // Go back if the destination is already on the back stack, otherwise navigate to it
                val inBackStack = try {
                    // getBackStackEntry throws when the destination is absent, and the catch turns
                    // that into false.
                    fragment.findNavController().getBackStackEntry(R.id.personalDataFragment)
                    true
                } catch (e: Exception) {
                    false
                }
                if (inBackStack) {
                    fragment.navigateUp()
                } else {
                    fragment.findNavController().navigate(R.id.personalDataFragment, null, null)
                }
            }
            else -> {
                // Pending analytics events are flushed before the stored preferences are cleared.
                fragment.viewModel.mixPanel.flush()
                fragment.viewModel.preferences.clear()
                // If no handler is registered, the safe call skips navigation, but the activity
                // still finishes.
                GlobalNavigator.handler?.navigateToLogin()
                fragment.activity?.finish()
            }
        }
    }
}
