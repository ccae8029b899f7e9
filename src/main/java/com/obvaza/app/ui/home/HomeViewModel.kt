package com.obvaza.app.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.permissions.ObvazaPermissions
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.Event
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import obvaza.data.devicedata.DeviceDataHandler
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.request.device.DeviceRequest
import obvaza.domain.api.request.device.SimRequest
import obvaza.domain.api.response.CountNotification
import obvaza.domain.api.response.CreditResponse
import obvaza.domain.api.response.Person
import obvaza.domain.api.response.VerificationStatus
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.preferences.Preferences
import obvaza.domain.usecases.credit.CreditActiveUseCase
import obvaza.domain.usecases.device.DeviceUseCase
import obvaza.domain.usecases.device.SimUseCase
import obvaza.domain.usecases.home.CheckInProcessUserCase
import obvaza.domain.usecases.home.GetCurrentSurveyProcessUseCase
import obvaza.domain.usecases.netpromoterscore.SurveyIsAvailableUserCase
import obvaza.domain.usecases.notification.CountNotificationUseCase
import obvaza.domain.usecases.verifications.VerificationStatusUserCase
import retrofit2.Response

/**
 * Home screen state: the stored person, the process in progress, the active credit, the
 * verification status, the notification count and the device data the app sends once the
 * permissions it needs are granted.
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    application: Application,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    val preferences: Preferences,
    private val getCurrentSurveyProcessUseCase: GetCurrentSurveyProcessUseCase,
    private val creditActiveUseCase: CreditActiveUseCase,
    private val checkInProcessUserCase: CheckInProcessUserCase,
    private val verificationStatusUserCase: VerificationStatusUserCase,
    private val simUseCase: SimUseCase,
    private val deviceDataHandler: DeviceDataHandler,
    private val permissions: ObvazaPermissions,
    private val deviceUseCase: DeviceUseCase,
    private val surveyIsAvailableUserCase: SurveyIsAvailableUserCase,
    private val countNotificationUseCase: CountNotificationUseCase,
    val mixPanel: MixpanelAPI
) : ViewModel(coroutineDispatchers, logger, errorParser, application) {

    /**
     * Minimum days before the rating prompt; AppRater keeps its own default of 3 only for 0.
     */
    val daysUntilPrompt = 3

    val personLiveData = MutableLiveData<Event<Person>>()
    /**
     * The stored person's first name, read by the home layout's greeting when the screen starts
     * (before getPerson runs on resume).
     */
    @JvmField
    var firstName: String? = preferences.person?.firstName
    /**
     * Set when no person is stored yet, so the screen stops its loader.
     */
    val errorLiveData = MutableLiveData<Event<Unit>>()
    /**
     * The inProgress part of GET person/in-process; a null process means nothing is pending.
     */
    val currentProcessLiveData = MutableLiveData<ViewModelResult<CurrentProcess?>>()
    val creditActiveLiveData = MutableLiveData<ViewModelResult<CreditResponse>>()
    val verificationStatusLiveData = MutableLiveData<ViewModelResult<VerificationStatus>>()
    val countNotifyLiveData = MutableLiveData<Event<ViewModelResult<CountNotification>>>()
    val simStatusLiveData = MutableLiveData<ViewModelResult<Response<Unit>>>()
    val deviceDataLiveData = MutableLiveData<ViewModelResult<Response<Unit>>>()
    val surveyAvailableLiveData = MutableLiveData<Boolean>()
    val surveyResult = MutableLiveData<ViewModelResult<Boolean>>()
    val inProgressResult = MutableLiveData<ViewModelResult<Boolean>>()
    val missingPermissionsResult = MutableLiveData<Boolean>()
    /**
     * Set once the device data has been accepted, so the screen asks for the credit again.
     */
    val creditRefreshLiveData = MutableLiveData<Unit>()

    /**
     * Read again on every access, so permissions granted meanwhile drop out.
     */
    val missingPermissions: List<String>
        get() = permissions.missingPermissions()

    /**
     * Delivers the stored person (none is stored before the personal data is saved), then loads
     * the notification count and the process in progress.
     */
    fun getPerson() {
        val person: Person? = preferences.person
        if (person != null) {
            firstName = person.firstName
            personLiveData.value = Event(person)
        } else {
            errorLiveData.value = Event(Unit)
        }
        countNotify()
        currentProcess()
    }

    fun currentProcess(): Job = launchResult(currentProcessLiveData) {
        val process = getCurrentSurveyProcessUseCase(Unit)
        currentProcessLiveData.value = ViewModelResult.Success(process.inProgress)
    }

    fun getActiveCredit(): Job = launchResult(creditActiveLiveData) {
        creditActiveLiveData.value = ViewModelResult.Success(creditActiveUseCase(Unit))
    }

    fun getStatus(): Job = launchResult(verificationStatusLiveData) {
        verificationStatusLiveData.value = ViewModelResult.Success(verificationStatusUserCase(Unit))
    }

    fun countNotify(): Job = launchResults(countNotifyLiveData) {
        countNotifyLiveData.value = Event(ViewModelResult.Success(countNotificationUseCase(Unit)))
    }

    fun sendSimStatus(request: SimRequest): Job = launchResult(simStatusLiveData) {
        simStatusLiveData.value = ViewModelResult.Success(simUseCase(request))
    }

    /**
     * Stores whether the personal data is still in progress.
     */
    fun isInProgressPersonData(inProgress: Boolean): Job = launchResult(inProgressResult) {
        inProgressResult.value = ViewModelResult.Success(checkInProcessUserCase(inProgress))
    }

    /**
     * Shown only when the NPS survey is available.
     */
    fun surveyIsAvailable(): Job = launchResult(surveyResult) {
        val available = surveyIsAvailableUserCase(Unit).survey
        surveyResult.value = ViewModelResult.Success(available)
        surveyAvailableLiveData.value = available
    }

    /**
     * With a permission missing, only reports it (the screen then explains and asks for it);
     * otherwise sends the device data and, once accepted, asks for a credit refresh.
     */
    fun getData() {
        if (missingPermissions.isNotEmpty()) {
            missingPermissionsResult.value = true
            return
        }
        launchResult(deviceDataLiveData) {
            val response = deviceUseCase(deviceRequest())
            deviceDataLiveData.value = ViewModelResult.Success(response)
            if (response.isSuccessful) {
                creditRefreshLiveData.value = Unit
            }
        }
    }

    /**
     * Built in the order of the DeviceDataHandler properties, which is the order of the request.
     */
    private fun deviceRequest(): DeviceRequest = with(deviceDataHandler) {
        DeviceRequest(
            firstString, firstLong, secondString, thirdString, fourthString, fifthString,
            sixthString, seventhString, secondLong, eighthString, ninthString, tenthString,
            eleventhString, twelfthString, intValue, thirteenthString, firstList,
            fourteenthString, secondList, firstMap, fifteenthString, thirdList, sixteenthString,
            seventeenthString, secondMap, fourthList, thirdLong, eighteenthString, fifthList,
            nineteenthString, twentiethString
        )
    }

    /**
     * Starts timing a Mixpanel event; stopTrace sends it with the elapsed time.
     */
    fun startTrace(name: String) {
        mixPanel.timeEvent(name)
    }

    fun stopTrace(name: String) {
        mixPanel.track(name)
    }
}
