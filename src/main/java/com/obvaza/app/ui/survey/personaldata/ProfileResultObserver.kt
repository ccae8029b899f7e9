/*
 * Handles the result of submitting the personal-data form, passing the loader's handleLoaderDialog
 * as the loading toggle. On success it tracks the form_1 event and navigates to the
 * employment-data screen. On error it maps each domain validation exception to an error on the
 * matching input layout. Branches are tested in order, so exception types are checked before the
 * no-internet message, and any other failure shows a generic error with a retry.
 */
package com.obvaza.app.ui.survey.personaldata

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.obvaza.app.R
import com.obvaza.app.navigateSafely
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.showErrorMessage
import obvaza.domain.exceptions.BirthdateEmptyException
import obvaza.domain.exceptions.CurpEmptyException
import obvaza.domain.exceptions.InvalidCivilStatus
import obvaza.domain.exceptions.InvalidCurpFormatException
import obvaza.domain.exceptions.InvalidDependenciesNumber
import obvaza.domain.exceptions.InvalidReligion
import obvaza.domain.exceptions.InvalidSocialMedia
import obvaza.domain.exceptions.LastNameEmptyException
import obvaza.domain.exceptions.MothersLastNameEmptyException
import obvaza.domain.exceptions.NameEmptyException

/**
 * Handles profile results and maps validation issues to the UI.
 */
class ProfileResultObserver(
    private val fragment: PersonalDataFragment,
) : (ViewModelResult<Unit>) -> Unit {
    override fun invoke(result: ViewModelResult<Unit>) {
        val loader = fragment.loader
        fragment.handleViewModelResult(
            result = result,
            onSuccess = {
                fragment.viewModel.trackEvent(fragment.getString(R.string.form_1))
                val navController: NavController = fragment.findNavController()
                val action: NavDirections = ActionOnlyNavDirections(R.id.action_personalDataFragment_to_employmentDataFragment)
                navController.navigateSafely(action)
            },
            onError = { msg, exception ->
                when {
                    // Each branch puts the shared error_on_view text on one TextInputLayout and,
                    // for typed fields, moves focus to its EditText. Only the first matching
                    // branch runs, and errors set by earlier calls are not cleared here.
                    exception is NameEmptyException -> {
                        fragment.binding.tilName.error = fragment.getString(R.string.error_on_view)
                        fragment.binding.etName.requestFocus()
                    }
                    exception is LastNameEmptyException -> {
                        fragment.binding.tilLastName.error = fragment.getString(R.string.error_on_view)
                        fragment.binding.etLastName.requestFocus()
                    }
                    exception is MothersLastNameEmptyException -> {
                        fragment.binding.tilMotherLastName.error = fragment.getString(R.string.error_on_view)
                        fragment.binding.etMotherLastName.requestFocus()
                    }
                    // Birthdate, civil status, religion and social media get the error text but no
                    // focus change.
                    exception is BirthdateEmptyException -> {
                        fragment.binding.tilBirthdate.error = fragment.getString(R.string.error_on_view)
                    }
                    exception is CurpEmptyException -> {
                        fragment.binding.tilCurp.error = fragment.getString(R.string.error_on_view)
                        fragment.binding.etCurp.requestFocus()
                    }
                    exception is InvalidDependenciesNumber -> {
                        fragment.binding.tilDep.error = fragment.getString(R.string.error_on_view)
                        fragment.binding.etDep.requestFocus()
                    }
                    exception is InvalidCivilStatus -> {
                        fragment.binding.tilCivil.error = fragment.getString(R.string.error_on_view)
                    }
                    exception is InvalidReligion -> {
                        fragment.binding.tilReligion.error = fragment.getString(R.string.error_on_view)
                    }
                    exception is InvalidSocialMedia -> {
                        fragment.binding.tilRedSocial.error = fragment.getString(R.string.error_on_view)
                    }
                    // Unlike the empty-CURP case, an invalid format shows the exception's own
                    // message rather than the generic string, on the same tilCurp layout.
                    exception is InvalidCurpFormatException -> {
                        fragment.binding.tilCurp.error = exception.message
                        fragment.binding.etCurp.requestFocus()
                    }
                    // Reached only when no exception type matched. The message must equal the
                    // localized not_internet text exactly for the no-internet screen to open
                    // through the global action.
                    msg == fragment.getString(R.string.not_internet) -> {
                        fragment.findNavController().navigate(
                            R.id.action_global_noInternetFragment,
                        )
                    }
                    else -> {
                        // requireView throws if the fragment has no view. The retry calls
                        // getPersonalData, which reloads the data rather than resubmitting the
                        // form.
                        val view = fragment.requireView()
                        fragment.showErrorMessage(
                            view,
                            message = msg,
                            exception = exception,
                            function = { fragment.viewModel.getPersonalData() }
                        )
                    }
                }
            },
            toggleLoading = loader::handleLoaderDialog,
        )
    }
}
