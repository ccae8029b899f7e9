/*
 * Passes a date picked in epoch milliseconds to the fragment's validationDate check.
 */
package com.obvaza.app.ui.survey.personaldata

class DialogDataPickerListener(
    private val fragment: PersonalDataHomeFragment
) : (Long) -> Unit {
    override fun invoke(datePicker: Long) {
        fragment.validationDate(datePicker)
    }
}
