/*
 * Success action that shows a snackbar at the top of the fragment's view with the update_profile
 * text. Its Unit argument carries no data.
 */
package com.obvaza.app.ui.survey.personaldata

import android.view.Gravity
import com.obvaza.app.R
import com.obvaza.app.utils.CustomSnackbar

class UpdateProfileSuccessHandler(
    private val fragment: PersonalDataHomeFragment
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        CustomSnackbar.make(
            fragment.requireView(),
            fragment.getString(R.string.update_profile),
            0,
            true,
            Gravity.TOP
        ).show()
    }
}
