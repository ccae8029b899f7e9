/*
 * Handles button clicks for many screens through one listener, choosing the action by an integer
 * id instead of by one class per screen. The constructor stores the screen object and the id, and
 * onClick branches on the id, casts target to the screen type that branch expects, and then runs
 * that screen's action: an analytics event, a navigation call, a view-model call or a dialog
 * dismissal. Branches share no state; each click reads the target's current fields. If the id and
 * the target's real type do not match, the cast throws ClassCastException on the click, and any id
 * outside the companion's values goes to the FAQ details branch.
 */
package com.bravirex.sdk_components.featue_common.ui.common

import android.app.AlertDialog
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.bravirex.metamap_sdk.R
import com.bravirex.sdk_components.analytics.events.dispatchEvent
import com.bravirex.sdk_components.analytics.events.userAction.Clicked
import com.bravirex.sdk_components.analytics.events.userAction.Selected
import com.bravirex.sdk_components.analytics.events.userAction.UserActionEvent
import com.bravirex.sdk_components.common.models.clean.DocPage
import com.bravirex.sdk_components.common.models.clean.ProofOfResidency
import com.bravirex.sdk_components.common.repo.CountriesRepo
import com.bravirex.sdk_components.common.models.clean.verification.LocationIntelligenceStep
import com.bravirex.sdk_components.core.DependencyProvider
import com.bravirex.sdk_components.core.utils.AppFileManager
import com.bravirex.sdk_components.core.utils.hasFineLocationPermission
import com.bravirex.sdk_components.core.utils.isGpsProviderEnabled
import com.bravirex.sdk_components.core.utils.metamaptimer.MetaMapTimerMetadata
import com.bravirex.sdk_components.featue_common.navigation.MetamapDestination
import com.bravirex.sdk_components.featue_common.ui.camera.VideoCameraFragment
import com.bravirex.sdk_components.featue_common.ui.error.BaseErrorFragment
import com.bravirex.sdk_components.feature.document.doc_hint.DocumentHintFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentCameraFragment
import com.bravirex.sdk_components.feature.document.fragment.DocumentConsentFragment
import com.bravirex.sdk_components.feature.document.fragment.ProofOfResidenceHintFragment
import com.bravirex.sdk_components.feature.document.fragment.SelectCountryFragment
import com.bravirex.sdk_components.feature.document.fragment.SelectDocumentFragment
import com.bravirex.sdk_components.feature.document.fragment.SelectPorTypeFragment
import com.bravirex.sdk_components.feature.email.email_validation.EmailVerificationFragment
import com.bravirex.sdk_components.feature.iprestrictions.fragment.IpCountryRestrictedFragment
import com.bravirex.sdk_components.feature.liveness.VideoLivenessFragment
import com.bravirex.sdk_components.feature.liveness.VideoLivenessHintFragment
import com.bravirex.sdk_components.feature.phonevalidation.fragment.PhoneInputFragment
import com.bravirex.sdk_components.feature.selfie.SelfieHintFragment
import com.bravirex.sdk_components.feature.start_verification.StartVerificationFragment
import com.bravirex.sdk_components.feature.voice_liveness.VoiceLivenessHintFragment
import com.obvaza.app.ui.addcard.ErrorCardFragment
import com.obvaza.app.ui.blacklist.BlackListFragment
import com.obvaza.app.ui.createcredit.CreditCreateFragment
import com.obvaza.app.ui.credithistory.CreditHistoryFragment
import com.obvaza.app.ui.lockscreen.LockScreenFragment
import com.obvaza.app.ui.mativerificationstatus.VerificationStatusFragment
import com.obvaza.app.ui.mativerificationstatus.status.StatusErrorFragment
import com.obvaza.app.ui.mativerificationstatus.status.StatusSuccessFragment
import com.obvaza.app.ui.mobileconfiguration.NuovoEnrollErrorFragment
import com.obvaza.app.ui.netpromoterscore.NPSFragment
import com.obvaza.app.ui.paymentticket.PaymentTicketFragment
import com.obvaza.app.ui.support.TermsAndConditionFragment
import com.obvaza.app.ui.support.faq.QuestionFaqDetailsFragment
import com.obvaza.app.utils.CustomSnackbar
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import obvaza.domain.logout.GlobalNavigator

/**
 * Binds one screen object to one action id. target is typed as View.OnCreateContextMenuListener,
 * an interface that both Fragment and Dialog implement, so one field can hold either the fragments
 * or the AlertDialog used by the branches below. The class holds no mutable state, so clicking the
 * same view again repeats its branch.
 */
class FragmentClickListener(
    @JvmField val target: View.OnCreateContextMenuListener,
    @JvmField val actionId: Int
) : View.OnClickListener {

    /**
     * The clicked view is read only by the document camera branch; every other branch acts on
     * target.
     */
    override fun onClick(view: View) {

        when (actionId) {
            // A reused verification goes straight to the next step. Otherwise location is fetched
            // first only if all four checks pass: there is no connectionDestination, the flow has
            // a LocationIntelligenceStep, GPS is enabled, and fine location permission is granted.
            // If any check fails, the first step starts at once.
            START_VERIFICATION_INDEX -> {
                val fragment = target as StartVerificationFragment
                dispatchEvent(UserActionEvent(Clicked(), fragment.screenName, "startButton"))
                if (fragment.reusageStartVerification) {
                    fragment.navigation.goToNextStep()
                } else {
                    // Check if we should request location first
                    if (fragment.navigation.connectionDestination == null &&
                        fragment.verificationFlow.verificationSteps.any { it is LocationIntelligenceStep } &&
                        ContextCompat.getSystemService(fragment.requireContext(), LocationManager::class.java)?.let {
                            // When getSystemService returns no LocationManager, let yields null,
                            // and the `== true` comparison turns that into false, so the flow
                            // skips the location fetch.
                            it.isGpsProviderEnabled()
                        } == true &&
                        fragment.requireContext().hasFineLocationPermission()
                    ) {
                        // The loading state is shown before the fetch starts, and this branch
                        // never hides it again.
                        fragment.showLoadingState(true)
                        // The accuracy falls back to 200f when the step, its flow data or its
                        // accuracy is null. The view model takes the location updates itself and
                        // its timer ends the wait after the step's timeout.
                        fragment.locationViewModel.run {
                            // Inside run, `this` is the location view model itself, so the view
                            // model is passed as the first argument of its own call.
                            startLocationFetch(
                                this,
                                fragment.locationIntelligenceStep?.locationIntelligenceFlowData?.accuracy ?: 200f
                            )
                            startTimer(MetaMapTimerMetadata(fragment.locationTimeoutSeconds))
                        }
                    } else {
                        // Otherwise proceed directly
                        fragment.navigation.startFirstStep()
                    }
                }
            }

            // Moves through a nav-graph action from credit creation to credit details; the action
            // must belong to the current destination, or navigate throws.
            CREDIT_CREATE_INDEX -> {
                val fragment = target as CreditCreateFragment
                fragment.findNavController().navigate(
                    com.bravirex.metamap_sdk.R.id.action_creditCreateFragment_to_creditDetailsFragment
                )
            }

            NPS_INDEX -> {
                val fragment = target as NPSFragment
                // A selectedResponse equal to NPS_NO_SELECTION (-1) means no rating was picked, so
                // the user sees a snackbar and the survey is not sent.
                if (fragment.selectedResponse == NPS_NO_SELECTION) {
                    CustomSnackbar.makeWithDuration(
                        fragment.requireView(),
                        "Seleccione una calificación",
                        -1
                    ).show()
                    return
                }
                // Sends the chosen rating with an empty string as the second argument.
                fragment.viewModelDelegate.sendSurvey(fragment.selectedResponse, "")
            }

            ERROR_INDEX -> {
                val fragment = target as ErrorCardFragment
                fragment.findNavController().navigate(
                    com.bravirex.metamap_sdk.R.id.action_errorCardFragment_to_creditFragment
                )
            }

            // Both this branch and the credit history branch call the fragment's own navigateUp,
            // not the NavController directly.
            PAYMENT_INDEX -> {
                val fragment = target as PaymentTicketFragment
                fragment.navigateUp()
            }

            CREDIT_HISTORY_INDEX -> {
                val fragment = target as CreditHistoryFragment
                fragment.navigateUp()
            }

            LOCK_SCREEN_INDEX -> {
                val fragment = target as LockScreenFragment
                fragment.findNavController().navigate(
                    com.bravirex.metamap_sdk.R.id.action_lockScreenFragment_to_creditFragment
                )
            }

            // This is the only branch whose target is a dialog. The bare cast has no variable, but
            // it smart-casts target so that dismiss resolves on the next line.
            PROFILE_INDEX -> {
                target as AlertDialog
                target.dismiss()
            }

            NUOVO_ENROLL_INDEX -> {
                val fragment = target as NuovoEnrollErrorFragment
                // The tracking call runs before navigation and uses the text of the nuovoError
                // string resource as the event name.
                fragment.viewModel.mixPanel.track(fragment.getString(com.bravirex.metamap_sdk.R.string.nuovoError))
                fragment.findNavController().navigate(
                    com.bravirex.metamap_sdk.R.id.action_enrollErrorFragment_to_enrollKYCFragment
                )
            }

            VERIFICATION_STATUS_INDEX -> {
                val fragment = target as VerificationStatusFragment
                fragment.findNavController().navigate(
                    com.bravirex.metamap_sdk.R.id.action_verificationStatusFragment_to_creditFragment
                )
            }

            STATUS_SUCCESS_INDEX -> {
                val fragment = target as StatusSuccessFragment
                fragment.findNavController().navigate(
                    com.bravirex.metamap_sdk.R.id.action_statusSuccessFragment_to_creditFragment
                )
            }

            STATUS_ERROR_INDEX -> {
                val fragment = target as StatusErrorFragment
                fragment.findNavController().navigate(
                    com.bravirex.metamap_sdk.R.id.action_statusErrorFragment_to_mativStatusFragment
                )
            }

            // Runs the logout path from the blacklist screen.
            BLACK_LIST_INDEX -> {
                val fragment = target as BlackListFragment
                val personalDataViewModel = fragment.personalDataViewModel
                // The analytics identity and the stored preferences are cleared before leaving. If
                // GlobalNavigator.handler is null, the data is still cleared but no navigation happens.
                personalDataViewModel.mixPanel.reset()
                personalDataViewModel.preferences.clear()
                GlobalNavigator.handler?.navigateToLogin()
            }

            // The id is named START_KYC, yet the target is the selfie hint screen; the click logs
            // the capture event and opens the selfie camera with an empty Bundle.
            START_KYC_INDEX -> {
                val fragment = target as SelfieHintFragment
                dispatchEvent(UserActionEvent(Clicked(), fragment.screenName, "capturePhotoButton"))
                fragment.navigation.navigateTo(MetamapDestination(R.id.toSelfieCamera, Bundle()))
            }

            TERM_CONDITIONS_INDEX -> {
                val fragment = target as TermsAndConditionFragment
                fragment.findNavController().navigateUp()
            }

            DOCUMENT_CAMERA_INDEX -> {
                val fragment = target as DocumentCameraFragment
                // The button is disabled before the photo is taken, so further taps during capture
                // do nothing; this listener never turns it back on.
                view.isEnabled = false
                dispatchEvent(UserActionEvent(Clicked(), fragment.screenName, "capturePhotoButton"))
                fragment.takePhoto()
            }
            SELECT_DOCUMENT_INDEX -> {
                val fragment = target as SelectDocumentFragment
                // Both a country and a document must be selected. If either is null, the click
                // returns quietly without logging the selection.
                val country = fragment.selectedCountry ?: return
                val selectedDocument = fragment.selectedDocument ?: return
                dispatchEvent(UserActionEvent(Selected(selectedDocument.id), fragment.screenName, "documentSelector"))
                // Sets the country on the selected document object and clears its region before
                // the document is passed to the next screen.
                selectedDocument.country = country
                selectedDocument.region = null
                val repo = DependencyProvider.toolsModule!!.countriesRepo
                // A document supported in the selected country goes to the country screen. Any
                // other document goes to the hint for page 1.
                if (CountriesRepo.isDocumentSupportedInCountry(country.code, selectedDocument)) {
                    fragment.navigation.navigateTo(
                        SelectCountryFragment.createDestination(
                            selectedDocument,
                            fragment.step.group,
                            false,
                            fragment.step.isMeritBlockOmitable
                        )
                    )
                } else {
                    fragment.navigation.navigateTo(
                        DocumentHintFragment.destination(
                            DocPage(selectedDocument, 1),
                            fragment.step.group,
                            false,
                            fragment.step.isMeritBlockOmitable
                        )
                    )
                }
            }

            SELECT_COUNTRY_INDEX -> {
                val fragment = target as SelectCountryFragment
                // Returns when the fragment is not attached to an activity.
                if (fragment.activity == null) return
                // Matches the selected code against the repository; a null code or an unknown code
                // gives null, and the click does nothing.
                val country = fragment.countriesRepo.findCountryByCode(fragment.selectedCountry?.code)
                if (country != null) {
                    fragment.navigation.navigateTo(
                        MetamapDestination(
                            R.id.toStateProvincePick,
                            Bundle().apply {
                                // The state/province screen reads the country under this key.
                                putParcelable("country_key", country)
                            })
                    )
                }
            }

            DOCUMENT_CONSENT_INDEX -> {
                val fragment = target as DocumentConsentFragment
                // Calendar.time returns a Date, which is an instant with no zone, so only the
                // formatter's zone below sets the printed time.
                val tDate = Calendar.getInstance(TimeZone.getTimeZone("GMT")).time
                // Locale.US keeps the digits and separators the same whatever the device locale
                // is. The 'Z' is a quoted literal, not a zone field.
                val tFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                // With the formatter set to GMT, the literal 'Z' suffix matches the printed time,
                // which gives a UTC ISO-8601 timestamp with milliseconds.
                tFormat.timeZone = TimeZone.getTimeZone("GMT")
                val isoTDate: String = tFormat.format(tDate)
                fragment
                    .viewModel.uploadConsent(isoTDate)
            }

            // The video and voice hint branches follow the same pattern: log a click event, then
            // open their capture screen with an empty Bundle.
            VIDEO_LIVENESS_HINT_INDEX -> {
                val fragment = target as VideoLivenessHintFragment
                dispatchEvent(UserActionEvent(Clicked(), fragment.screenName, "captureVideoLivenessButton"))
                fragment.navigation.navigateTo(MetamapDestination(R.id.toLiveness, Bundle()))
            }

            VOICE_LIVENESS_HINT_INDEX -> {
                val fragment = target as VoiceLivenessHintFragment
                dispatchEvent(UserActionEvent(Clicked(), fragment.screenName, "captureVoiceLivenessButton"))
                fragment.navigation.navigateTo(MetamapDestination(R.id.toVoiceLiveness, Bundle()))
            }

            // Restarts liveness capture by putting the UI, the recording flag and the state back
            // to their starting values, then reopening the camera.
            VIDEO_LIVENESS_INDEX -> {
                val fragment = target as VideoLivenessFragment

                // Hides the record button and shows the hint view.
                fragment.binding.recordButton.visibility = View.GONE
                fragment.binding.rvvLivenessHint.visibility = View.VISIBLE
                // Put the record button back into its idle state
                val recordButton = fragment.binding.recordButton
                // Clears the active flag and the progress arc, and invalidate forces a redraw so
                // the cleared arc shows at once.
                recordButton.stopActive = false
                recordButton.sweepAngle = 0
                recordButton.invalidate()
                fragment.binding.tvMakeTwoCirclesWithNoseTxt.setText(R.string.metamap_position_your_face_video)

                // Inverts the flag instead of setting a fixed value, so each click flips it.
                fragment.recordingToggle = !fragment.recordingToggle
                // Sets the state flow back to Initial before the camera is reopened.
                fragment.mutableState.value = VideoCameraFragment.State.Initial

                // Reopening goes through the permission check, so the camera opens again only when
                // permission is granted.
                fragment.checkPermissionAndOpenCamera()
            }

            // Opens the phone country-code picker.
            PHONE_INPUT_INDEX -> {
                val fragment = target as PhoneInputFragment
                fragment.navigation
                    .navigateTo(
                        MetamapDestination(R.id.toSelectPhoneCode, Bundle())
                    )
            }

            // Logs the done click, completes the verification, and only then clears the app data
            // directory through the fragment's context.
            END_VERIFICATION_INDEX -> {
                val fragment = target as VerificationSuccessFragment
                dispatchEvent(UserActionEvent(Clicked(), fragment.screenName, "doneButton"))
                fragment.navigation.completeVerification()
                AppFileManager.cleanDataDir(fragment.requireContext())
            }
            // Builds the proof-of-residency document from the chosen type.
            SELECT_POR_TYPE_INDEX -> {
                val fragment = target as SelectPorTypeFragment
                dispatchEvent(UserActionEvent(Clicked(), fragment.screenName, "nextButton"))
                val docPage = fragment.docPage
                // The page's document must be a ProofOfResidency; any other type throws
                // ClassCastException here.
                val porDoc = docPage.document as ProofOfResidency
                // copy keeps every other DocPage field and swaps only the document. The new
                // document takes the selected porType and keeps the old country and region.
                val docPageWithProof = docPage.copy(
                    document = ProofOfResidency(fragment.porType, porDoc.country, porDoc.region)
                )
                fragment.navigation.navigateTo(
                    ProofOfResidenceHintFragment.createDestination(
                        docPageWithProof,
                        fragment.documentGroup,
                        fragment.canOmit
                    )
                )
            }
            // Id 0: when attempts are used up, the whole verification is cancelled.
            ERROR_ATTEMPTS -> {
                val fragment = target as AttemptsExhaustedFragment
                fragment.navigation.cancelVerification()
            }

            // Resets the email screen's state; this branch navigates nowhere.
            EMAIL_INPUT_INDEX -> {
                val fragment = target as EmailVerificationFragment
                fragment.resetState()
            }

            // Logs the click under the name the error screen supplies. A closeable error cancels
            // the whole verification; any other error goes back one screen.
            COMMON_ERROR_INDEX -> {
                val fragment = target as BaseErrorFragment
                dispatchEvent(UserActionEvent(Clicked(), fragment.screenName, fragment.primaryButtonAnalyticsName))
                if (fragment.isCloseable) {
                    fragment.navigation.cancelVerification()
                } else {
                    fragment.navigation.navigateUp()
                }
            }

            // A critical restriction cancels the verification. Otherwise the step starts again,
            // with false passed to startStep.
            IP_COUNTRY_RESTRICTED_INDEX -> {
                val fragment = target as IpCountryRestrictedFragment
                if (fragment.isCritical) {
                    fragment.navigation.cancelVerification()
                } else {
                    fragment.navigation.startStep(false)
                }
            }

            // Any other id belongs to the FAQ details screen
            else -> {
                // No id check guards this branch, so an unknown id with any other target type
                // throws ClassCastException.
                val fragment = target as QuestionFaqDetailsFragment
                fragment.findNavController().navigateUp()
            }
        }

    }

    /**
     * Action ids: 0 to 15 belong to verification screens and 16 to 28 to app screens. The values
     * must stay distinct, because when runs only the first matching branch. The companion is
     * private, so callers outside the class pass the raw numbers.
     */
    private companion object {
        const val ERROR_ATTEMPTS = 0
        const val END_VERIFICATION_INDEX = 1
        const val COMMON_ERROR_INDEX = 2
        const val DOCUMENT_CAMERA_INDEX = 3
        const val DOCUMENT_CONSENT_INDEX = 4
        const val SELECT_COUNTRY_INDEX = 5
        const val SELECT_DOCUMENT_INDEX = 6
        const val SELECT_POR_TYPE_INDEX = 7
        const val EMAIL_INPUT_INDEX = 8
        const val IP_COUNTRY_RESTRICTED_INDEX = 9
        const val VIDEO_LIVENESS_INDEX = 10
        const val VIDEO_LIVENESS_HINT_INDEX = 11
        const val PHONE_INPUT_INDEX = 12
        const val START_KYC_INDEX = 13
        const val START_VERIFICATION_INDEX = 14
        const val VOICE_LIVENESS_HINT_INDEX = 15

        const val ERROR_INDEX = 16
        const val BLACK_LIST_INDEX = 17
        const val CREDIT_CREATE_INDEX = 18
        const val CREDIT_HISTORY_INDEX = 19
        const val LOCK_SCREEN_INDEX = 20
        const val VERIFICATION_STATUS_INDEX = 21
        const val STATUS_ERROR_INDEX = 22
        const val STATUS_SUCCESS_INDEX = 23
        const val NUOVO_ENROLL_INDEX = 24
        const val NPS_INDEX = 25
        const val PAYMENT_INDEX = 26
        const val PROFILE_INDEX = 27
        const val TERM_CONDITIONS_INDEX = 28
        /**
         * Not an action id: this marks "no rating selected" in the NPS branch, where it is
         * compared with selectedResponse.
         */
        private const val NPS_NO_SELECTION = -1
    }

}
