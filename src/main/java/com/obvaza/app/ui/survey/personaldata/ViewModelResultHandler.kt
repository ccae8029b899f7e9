/*
 * Routes the outcome of a profile update on the personal-data screen. It passes the result to the
 * fragment's handleViewModelResult together with a success handler, an error callback and the
 * loader's dialog toggle. The error callback maps each domain validation exception to its input
 * layout, setting an error message and usually moving focus to the offending field. Any other
 * exception falls back to a general error message with a retry handler, so the user can resend the
 * update.
 */
package com.obvaza.app.ui.survey.personaldata

import com.obvaza.app.R
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.showErrorMessage
import obvaza.domain.exceptions.BirthdateEmptyException
import obvaza.domain.exceptions.CurpEmptyException
import obvaza.domain.exceptions.EmailEmptyException
import obvaza.domain.exceptions.FaceBookException
import obvaza.domain.exceptions.InvalidCurpFormatException
import obvaza.domain.exceptions.LastNameEmptyException
import obvaza.domain.exceptions.MothersLastNameEmptyException
import obvaza.domain.exceptions.NameEmptyException

class ViewModelResultHandler(private val fragment: PersonalDataHomeFragment) :
    (ViewModelResult<Unit>) -> Unit {
    override fun invoke(result: ViewModelResult<Unit>) {
        fragment.handleViewModelResult(
            result,
            UpdateProfileSuccessHandler(fragment),
            { error: String, exception: Exception? ->
                when (exception) {
                    is NameEmptyException -> {
                        // Each empty-field exception sets required_field on the matching layout
                        // and focuses its edit text, so the cursor lands where input is missing.
                        // The branches below follow the same pattern.
                        fragment.binding.run {
                            tilName.error = fragment.getString(R.string.required_field)
                            etName.requestFocus()
                        }
                    }

                    is LastNameEmptyException -> {
                        fragment.binding.run {
                            tilLastName.error = fragment.getString(R.string.required_field)
                            etLastName.requestFocus()
                        }
                    }

                    is MothersLastNameEmptyException -> {
                        fragment.binding.run {
                            tilSecondSurname.error = fragment.getString(R.string.required_field)
                            etMotherLastName.requestFocus()
                        }
                    }

                    is EmailEmptyException -> {
                        fragment.binding.run {
                            tilEmail.error = fragment.getString(R.string.required_field)
                            etEmail.requestFocus()
                        }
                    }

                    is BirthdateEmptyException -> {
                        // The birthdate branch only sets the error text and moves no focus.
                        fragment.binding.run {
                            tilBirthdate.error = fragment.getString(R.string.required_field)
                        }
                    }

                    is FaceBookException -> {
                        // FaceBookException is shown on layoutFour with etFace focused, the same
                        // layout FourthFieldTextWatcher updates.
                        fragment.binding.run {
                            layoutFour.error = fragment.getString(R.string.required_field)
                            etFace.requestFocus()
                        }
                    }

                    is CurpEmptyException -> {
                        fragment.binding.run {
                            layoutTwo.error = fragment.getString(R.string.required_field)
                            etCurp.requestFocus()
                        }
                    }

                    is InvalidCurpFormatException -> {
                        fragment.binding.run {
                            layoutTwo.error = fragment.getString(R.string.field_structure_is_incorrect)
                            // Removing the end icon drops any check mark, so the layout shows no
                            // valid state next to the format error.
                            layoutTwo.endIconDrawable = null
                        }
                    }

                    else -> {
                        // Unmatched exceptions, and a null one, show the error string with a retry
                        // action built from this fragment.
                        fragment.showErrorMessage(
                            fragment.requireView(),
                            error,
                            exception,
                            UpdateProfileRetryHandler(fragment)
                        )
                    }
                }
            },
            fragment.loader::handleLoaderDialog
        )
    }
}
