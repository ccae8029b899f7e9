/*
 * Retry action that asks the fragment's view model to reload personal data.
 */
package com.obvaza.app.ui.survey.personaldata

class UpdateProfileRetryHandler(
    private val fragment: PersonalDataHomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getPersonalData()
    }
}
