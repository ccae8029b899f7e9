/*
 * Holds the state for the device-configuration screen. Each operation calls one use case and
 * publishes its outcome as a ViewModelResult in its own LiveData for the fragment to observe.
 * Enrollment first checks the device using the manufacturer, a system property read by reflection
 * and a Play Services flag captured at construction. Unsupported devices get a rejection call and
 * an error message instead. Only updateCurrentProcess returns a Job; the other public operations
 * are suspend functions the caller must launch, as the click listener does for termsAndConditions.
 */
package com.obvaza.app.ui.mobileconfiguration

import com.obvaza.app.R
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.datadog.android.log.Logger as DatadogLogger
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.Event
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import obvaza.data.devicedata.GoogleServicesChecker
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.response.EnrolledResponse
import obvaza.domain.api.response.NuovoRegisterResponse
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.preferences.Preferences
import obvaza.domain.usecases.credit.RejectCreditUseCase
import obvaza.domain.usecases.credit.RejectedByNuovo
import obvaza.domain.usecases.home.DeleteCurrentProcessUserCase
import obvaza.domain.usecases.nuovo.NuovoEnrollmentUserCase
import obvaza.domain.usecases.nuovo.VerificationEnrolledUseCase
import obvaza.domain.usecases.smscode.UpdateCurrentProcessUserCase

@HiltViewModel
class MobileConfigurationViewModel @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    logger: Logger,
    errorParser: ErrorParser,
    application: Application,
    googleServicesChecker: GoogleServicesChecker,
    val loggerDog: DatadogLogger,
    private val updateCurrentProcessUserCase: UpdateCurrentProcessUserCase,
    private val deleteCurrentProcessUserCase: DeleteCurrentProcessUserCase,
    private val rejectedByNuovo: RejectedByNuovo,
    private val nuovoEnrollmentUserCase: NuovoEnrollmentUserCase,
    private val verificationEnrolledUseCase: VerificationEnrolledUseCase,
    private val rejectCreditUseCase: RejectCreditUseCase,
    val mixPanel: MixpanelAPI,
    val preferences: Preferences
) : ViewModel(coroutineDispatchers, logger, errorParser, application) {

    /**
     * Read once, when the view model is created, so the enrollment check never sees later changes
     * in Play Services availability.
     */
    private val isGoogleServicesAvailable = googleServicesChecker.isGooglePlayServicesAvailable()
    val nuovoEnrollmentResult = MutableLiveData<ViewModelResult<NuovoRegisterResponse>>()
    val errorLiveData = MutableLiveData<ViewModelResult<Unit>>()
    val currentProcessUpdated = MutableLiveData<ViewModelResult<Unit>>()
    val currentProcessDeleted = MutableLiveData<ViewModelResult<Unit>>()
    val termsAndConditionsEvent = MutableLiveData<Event<ViewModelResult<Uri>>>()
    val verificationResult = MutableLiveData<ViewModelResult<EnrolledResponse>>()
    val loanRejectedResult = MutableLiveData<ViewModelResult<Unit>>()


    /**
     * Records the given step under the fixed process type "credit". Success is set only after
     * execute returns, so a throwing use case skips it.
     */
    fun updateCurrentProcess(step: String): Job = launchResult(currentProcessUpdated) {
        updateCurrentProcessUserCase.execute(CurrentProcess(step, "credit"))
        currentProcessUpdated.value = ViewModelResult.Success(Unit)
    }

    suspend fun deleteCurrentProcess(phase: String) {
        deleteCurrentProcessUserCase.execute(phase)
        // Assigning LiveData.value must happen on the main thread, so these suspend functions have
        // to run on a main-thread context.
        currentProcessDeleted.value = ViewModelResult.Success(Unit)
    }


    /**
     * Reports the rejection through the use case first, then publishes the localized
     * unsupported-device message as an Error with a null second argument.
     */
    private suspend fun notCompatible(context: Context) {
        rejectedByNuovo.execute(Unit)
        val errorMessage = context.getString(R.string.txt_device_not_supported)
        errorLiveData.value = ViewModelResult.Error(errorMessage, null)
    }

    suspend fun registerNuovo(context: Context) {

        // Enrollment only continues on Huawei HarmonyOS/EMUI devices without Google services
        if (!isHuaweiDeviceWithoutGoogleServices(context)) {
            // This branch launches a separate Job and returns without waiting for it, whereas the
            // other branch finishes enrollment before registerNuovo returns.
            launchResult(errorLiveData) {
                notCompatible(context)
            }
        } else {
            val result = nuovoEnrollmentUserCase.execute(Unit)
            nuovoEnrollmentResult.value = ViewModelResult.Success(result)
        }


    }

    /**
     * A failed response posts an Error carrying the HTTP status message.
     */
    suspend fun rejectLoan() {
        val result = rejectCreditUseCase.execute(Unit)
        if (result.isSuccessful) {
            loanRejectedResult.value = ViewModelResult.Success(Unit)
        } else {
            loanRejectedResult.value = ViewModelResult.Error(result.message(), null)
        }
    }


    private fun isHuaweiDeviceWithoutGoogleServices(context: Context): Boolean {
        val isGoogleServicesAvailable = isGoogleServicesAvailable
        val isHuawei = Build.MANUFACTURER.equals("Huawei", ignoreCase = true)

        // Reads a hidden platform property by reflection. A missing class or method throws here,
        // and the result is cast straight to String.
        val systemPropertiesClass = Class.forName("android.os.SystemProperties")
        val getMethod = systemPropertiesClass.getMethod("get", String::class.java)
        val harmonyOsVersion = getMethod.invoke(systemPropertiesClass, "ro.build.version.emui") as String

        // The match is a case-insensitive substring test, so a value such as "EmotionUI_12.0" or
        // "HarmonyOS 2" passes.
        val isHarmonyOS = harmonyOsVersion.contains("Harmony", ignoreCase = true) ||
                harmonyOsVersion.contains("EmotionUI", ignoreCase = true)

        // All three conditions must hold; for example, a matching manufacturer and system with
        // Play Services available still returns false and is rejected.
        return isHuawei && isHarmonyOS && !isGoogleServicesAvailable
    }

    suspend fun termsAndConditions() {
        // The address is fixed and built locally on each call, so this method always posts
        // Success.
        val url = Uri.parse("https://www.lender.example/terminos_condiciones.html")
        termsAndConditionsEvent.value = Event(ViewModelResult.Success(url))
    }

    suspend fun verificationEnrolled(){
        val result = verificationEnrolledUseCase.execute(Unit)
        // Whatever the use case returns is posted as Success; unlike rejectLoan, this method never
        // produces an Error.
        verificationResult.value = ViewModelResult.Success(result)
    }
}
