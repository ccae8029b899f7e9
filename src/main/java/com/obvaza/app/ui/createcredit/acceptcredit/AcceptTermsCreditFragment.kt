/*
 * Shows a screen where the user accepts credit terms, fills three lists from survey review data
 * and shows the person's data. It then runs a flow from accepting the terms to requesting a
 * verification code and opening the SMS PIN screen. Each step goes through the view model: a
 * button or dialog calls one of its methods, and an observer registered in onViewCreated handles
 * the matching LiveData result through handleViewModelResult, often by calling the next method.
 * Email checks form a loop of dialogs: a confirmed email leads to acceptTerms, while an
 * unconfirmed one offers to resend validation or change the address. phoneNumber,
 * phoneCountryCode, emailRequired and emailDialogShown are state shared across these observers and
 * dialogs. An HTTP 409 body is parsed into ApiError and, when the view model turns it into a
 * modal, shown with that modal's title and text.
 */
package com.obvaza.app.ui.createcredit.acceptcredit

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.google.gson.Gson
import com.obvaza.app.R
import com.obvaza.app.navigateSafely
import com.obvaza.app.databinding.AlertUpdateContinueBinding
import com.obvaza.app.databinding.AlertUpdateEmailBinding
import com.obvaza.app.databinding.AlertValidateEmailBinding
import com.obvaza.app.databinding.FragmentAcceptTermsCreditBinding
import com.obvaza.app.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import obvaza.domain.api.response.ApiError
import obvaza.domain.api.response.ConfirmEmail
import obvaza.domain.api.response.SurveyReview
import obvaza.domain.api.response.SurveyReviewItem
import retrofit2.HttpException
import retrofit2.Response

@AndroidEntryPoint
class AcceptTermsCreditFragment : Hilt_AcceptTermsCreditFragment<FragmentAcceptTermsCreditBinding>() {

    /**
     * Scoped to this fragment through viewModels(), so every observer and click below works with
     * the same instance while the fragment lives.
     */
    val creditViewModel: CreditCreateViewModel by viewModels()

    /**
     * Set from creditViewModel.currentStep when the terms result succeeds. While it is null, no
     * code is requested, goToVerifyCode does nothing and verification errors are not shown.
     */
    var phoneNumber: String? = null
    /**
     * Passed to AcceptTermsAdapter and, with phoneNumber, to the SMS PIN screen; it starts at 0,
     * the same value as defaultValue.
     */
    var phoneCountryCode: Int = 0
    /**
     * When true, a confirmed email first gets the continue dialog, and the validate dialog also
     * offers to change the address.
     */
    var emailRequired = false
    /**
     * Becomes true once the user picks either button of the continue dialog, so later confirmed
     * validations call acceptTerms directly instead of asking again.
     */
    var emailDialogShown = false

    /**
     * Called with true after a code is sent, and with false after the 409 verification alert is
     * closed with OK.
     */
    fun goToVerifyCode(showGetMessage: Boolean) {
        Log.e("Mobile", "goToVerifyCode: $showGetMessage")
        phoneNumber?.let { number ->
            val action =
                AcceptTermsCreditFragmentDirections.actionAcceptTermsCreditFragmentToSmsPinCodeFragment(
                    number,
                    phoneCountryCode
                )
            // requireView throws if the fragment has no view at this point.
            Navigation.findNavController(requireView()).navigateSafely(action)
        }
    }

    /**
     * Routes each review item by its code to one of three lists. Only form-6 gets a one-item list;
     * form-3 and every other code give the whole review to their adapter, so that adapter is
     * rebuilt once per matching item. Example: items form-6, form-3, form-1 and form-2 give
     * infoRecycler one item, set documentsRecycler once and set optionsRecycler twice, each time
     * with all four items. With two form-6 items, the second one replaces the first.
     */
    fun surveyReviewData(data: SurveyReview) {
        data.forEach { item ->
            when (item.code) {
                "form-6" -> {
                    val aux = ArrayList<SurveyReviewItem>().apply {
                        add(item)
                    }
                    binding.infoRecycler.adapter = AcceptTermsAdapter(aux, phoneCountryCode)
                }
                "form-3" -> {
                    binding.documentsRecycler.adapter = QuestionsAdapter(data)
                }
                else -> {
                    binding.optionsRecycler.adapter = IncomeAdapter(data)
                }
            }
        }
    }

    /**
     * Sends the current checkbox state; the answer comes back through acceptTermsResult.
     */
    fun acceptTerms() {
        creditViewModel.acceptTerms(binding.termsCheckBox.isChecked)
    }

    fun showUpdateEmailDialog() {
        // On submit, updateEmail starts a chain of observers below. Each success triggers the next
        // step: sentEmailValidation, then the "email enviado" message.
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme).create()
        val alertBinding: AlertUpdateEmailBinding = AlertUpdateEmailBinding.inflate(LayoutInflater.from(context))

        // The address is sent as typed, with no check here. The dialog closes before the result
        // arrives, and updateEmailResult handles that result.
        alertBinding.button.setOnClickListener{
            creditViewModel.updateEmail(alertBinding.email.text.toString())
            alertDialog.dismiss()
        }

        alertDialog.setView(alertBinding.root)
        alertDialog.setCanceledOnTouchOutside(true)
        alertDialog.show()
    }

    /**
     * Called with each successful emailValidationStatus result. Confirmed and not required leads
     * to acceptTerms. Confirmed, required and already answered also leads to acceptTerms.
     * Confirmed and required on the first time shows the continue dialog. Not confirmed shows the
     * validate dialog.
     */
    fun validationEmail(email: ConfirmEmail) {
        // Compares the raw status with the CONFIRMED entry's status; any other value, including an
        // unknown one, takes the unconfirmed branch.
        if (email.verifiedEmail == ConfirmEmail.Status.CONFIRMED.status) {
            if (emailRequired) {
                if (!emailDialogShown) {
                    val alertDialog: AlertDialog =
                        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme).create()
                    val alertBinding: AlertUpdateContinueBinding =
                        AlertUpdateContinueBinding.inflate(LayoutInflater.from(context))
                    alertDialog.setView(alertBinding.root)
                    alertBinding.button.setOnClickListener {
                        // Set before acceptTerms so that a later confirmed validation does not
                        // show this dialog again.
                        emailDialogShown = true
                        acceptTerms()
                        alertDialog.dismiss()
                    }
                    // Choosing to change the address also marks the dialog as answered, so a later
                    // confirmed validation goes straight to acceptTerms.
                    alertBinding.dialogInfoUpdate.setOnClickListener {
                        emailDialogShown = true
                        showUpdateEmailDialog()
                        alertDialog.dismiss()
                    }
                    alertDialog.setCanceledOnTouchOutside(true)
                    alertDialog.show()
                } else {
                    acceptTerms()
                }
            } else {
                acceptTerms()
            }
        } else {
            // For an unconfirmed email, the button asks for the validation email to be sent again,
            // and its result arrives in sentEmailValidationResult.
            val alertDialog: AlertDialog =
                AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme).create()
            val alertBinding: AlertValidateEmailBinding =
                AlertValidateEmailBinding.inflate(LayoutInflater.from(context))
            alertDialog.setView(alertBinding.root)
            alertBinding.button.setOnClickListener {
                creditViewModel.sentEmailValidation()
                alertDialog.dismiss()
            }
            // The change-address option appears only when emailRequired is true.
            alertBinding.dialogInfoUpdate.visibility = if (emailRequired) View.VISIBLE else View.GONE
            alertBinding.dialogInfoUpdate.setOnClickListener {
                showUpdateEmailDialog()
                alertDialog.dismiss()
            }
            alertDialog.setCanceledOnTouchOutside(true)
            alertDialog.show()
        }
    }

    /**
     * Reads a failed response's error body as ApiError JSON. It returns null when there is no body
     * or when reading or parsing throws, and callers then fall back to the generic message.
     */
    fun convertErrorBody(response: Response<*>) :ApiError?{
        return try {
            response.errorBody()?.string()?.let { Gson().fromJson(it, ApiError::class.java) }
        } catch (exception: Exception) {
            null
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Puts the loaded person into the layout binding.
        creditViewModel.personalData.observe(viewLifecycleOwner) { result ->
            handleViewModelResult(
                result = result,
                onSuccess = {
                        data -> binding.person = data
                },
                onError = ::showErrorMessage,
                toggleLoading = loader::handleLoaderDialog
            )
        }

        // The stored value becomes phoneCountryCode, which the SMS PIN screen gets as the credit;
        // zero asks the user to pick the country again.
        creditViewModel.userStatus.observe(viewLifecycleOwner, AcceptTermsObserver2(this))

        // A 409 error whose body parses, and which parseAlert turns into a modal, shows that
        // modal, and pressing OK runs AcceptTermsNavigateLambda. Any other error, a 409 without a
        // readable body, or a failed parseAlert shows the generic message.
        creditViewModel.acceptTermsResult.observe(viewLifecycleOwner) { result ->
            handleViewModelResult(result, {
                // Accepted terms request a code for the phone number; its result opens the SMS
                // code screen.
                phoneNumber = creditViewModel.currentStep
                // If currentStep is null, no request is made and the screen stays where it is.
                phoneNumber?.let { creditViewModel.getVerificationCode(it) }
            }, { message, exception ->
                if (exception is HttpException && exception.code() == 409) {
                    exception.response()?.let { response -> convertErrorBody(response) }?.let { errorResponse ->
                        creditViewModel.parseAlert(errorResponse).fold({ errorModal ->
                            showErrorMessage(errorModal.title, errorModal.description, AcceptTermsNavigateLambda(this))
                        }, { error ->
                            showErrorMessage(message, exception)
                        })
                    } ?: showErrorMessage(message, exception)
                } else {
                    showErrorMessage(message, exception)
                }
            }, { isLoading ->
                loader.handleLoaderDialog(isLoading)
            })
        }

        creditViewModel.surveyReview.observe(viewLifecycleOwner) { result ->
            handleViewModelResult(
                result = result,
                onSuccess = {
                        data -> surveyReviewData(data)
                },
                onError = { message, exception ->
                    showErrorMessage(message, exception)
                },
                toggleLoading = {
                        isLoading -> loader.handleLoaderDialog(isLoading)
                })
        }

        // Success opens the PIN screen. Errors are shown only while phoneNumber is set; with a
        // null number they are dropped without a message.
        creditViewModel.verificationCodeResult.observe(viewLifecycleOwner) { result ->
            handleViewModelResult(result, {
                goToVerifyCode(true)
            }, { message, exception ->
                phoneNumber?.let {
                    if (exception is HttpException && exception.code() == 409) {
                        phoneCountryCode?.let { it1 ->
                            exception.response()?.let { response -> convertErrorBody(response) }?.let { errorResponse ->
                                creditViewModel.parseAlert(
                                    errorResponse
                                ).fold({ errorModal ->
                                    showErrorMessage(errorModal.title, errorModal.description) {
                                        // After the 409 modal, pressing OK still takes the user to
                                        // the PIN screen, with false.
                                        goToVerifyCode(false)
                                    }
                                }, { error ->
                                    showErrorMessage(message, exception)
                                })
                            } ?: showErrorMessage(message, exception)
                        }
                    } else {
                        showErrorMessage(message, exception)
                    }
                }
            }, { isLoading ->
                loader.handleLoaderDialog(isLoading)
            })
        }

        // Each status result goes to validationEmail, which chooses between accepting the terms
        // and one of the email dialogs.
        creditViewModel.emailValidationStatus.observe(viewLifecycleOwner) { result ->
            handleViewModelResult(result,
                onSuccess = { email ->
                    validationEmail(email)
                },
                onError = { message, exception ->
                    showErrorMessage(message, exception)
                },
                toggleLoading = { isLoading ->
                    loader.handleLoaderDialog(isLoading)
                })
        }

        creditViewModel.sentEmailValidationResult.observe(viewLifecycleOwner) { result ->
            handleViewModelResult(result,
                onSuccess = { _ ->
                    AcceptTermsObserver7Callback(this).call(Unit)
                },
                onError = { message, exception ->
                    showErrorMessage(message, exception)
                },
                toggleLoading = { isLoading ->
                    loader.handleLoaderDialog(isLoading)
                })
        }

        // A saved new address at once triggers a validation email, so the user changes the address
        // and gets the email in one step.
        creditViewModel.updateEmailResult.observe(viewLifecycleOwner) { result ->
            handleViewModelResult(result,
                onSuccess = { _ ->
                    creditViewModel.sentEmailValidation()
                },
                onError = { message, exception ->
                    showErrorMessage(message, exception)
                },
                toggleLoading = { isLoading ->
                    loader.handleLoaderDialog(isLoading)
                })
        }

        creditViewModel.validateEmailEditResult.observe(viewLifecycleOwner) { result ->
            handleViewModelResult(result,
                onSuccess = { needsEmail ->
                    AcceptTermsCreditEmailRequiredCallback9(this).invoke(needsEmail)
                },
                onError = { message, exception ->
                    showErrorMessage(message, exception)
                },
                toggleLoading = { isLoading ->
                    loader.handleLoaderDialog(isLoading)
                })
        }

        // On success the returned value is opened with ACTION_VIEW in whatever app handles it;
        // only onSuccess is passed here.
        creditViewModel.privacyPolicyEvent.observe(
            viewLifecycleOwner,
            EventObserver { result ->
                handleViewModelResult(
                    result,
                    onSuccess = {
                        ContextCompat.startActivity(requireContext(), Intent(Intent.ACTION_VIEW, it), null)
                    }
                )
            })

        creditViewModel.editFormEvent.observe(
            viewLifecycleOwner,
            EventObserver { result ->
                handleViewModelResult(
                    result,
                    onSuccess = AcceptTermsNavigateLambda(this)
                )
            }
        )

        // Runs each time the view is created, so returning to this screen marks the process and
        // logs the tracking event again.
        creditViewModel.updateCurrentProcess("credit-circle")
        creditViewModel.mixpanel.track(getString(R.string.cc))
        // Lets the layout bind to the view model directly.
        binding.viewModel = creditViewModel

        // The logo works as a back button.
        binding.logoImage.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // This button calls acceptTerms directly and does not check the email first; the email
        // dialogs are reached only through emailValidationStatus.
        binding.acceptButton.setOnClickListener {
            acceptTerms()
        }

        binding.firstIcon.setOnClickListener {
            // The four icons open the privacy notice.
            creditViewModel.privacyPolicy()
        }

        binding.secondIcon.setOnClickListener {
            creditViewModel.privacyPolicy()
        }

        binding.thirdIcon.setOnClickListener {
            creditViewModel.privacyPolicy()
        }

        binding.fourthIcon.setOnClickListener {
            creditViewModel.privacyPolicy()
        }
    }

    /**
     * Shows an alert with its title and description; closing it runs onClose.
     */
    fun showErrorMessage(title: String, description: String, onClose: (Unit) -> Unit) {
        // Only the OK button runs onClose; closing the dialog any other way skips it.
        AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(android.R.string.ok) { _, _ -> onClose(Unit) }
            .show()
    }

    /**
     * Same value as the starting value of phoneCountryCode.
     */
    companion object {
        const val defaultValue = 0
    }

}
