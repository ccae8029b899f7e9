/*
 * Forwards each date picker selection, given as a Long, to the fragment's validationDate.
 */
package com.obvaza.app.ui.survey.personaldata

/**
 * Callback for date picker selection.
 */
private class DatePickerCallback(
    private val fragment: PersonalDataFragment,
) : (Long) -> Unit {
    override fun invoke(datePicker: Long) {
        fragment.validationDate(datePicker)
    }
}
