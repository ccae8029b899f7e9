/*
 * A view model that runs the personal-data use cases, each inside launchResult with its own
 * MutableLiveData result holder, and posts ViewModelResult.Success to that holder once the use
 * case returns. The screen observes one holder per action, so results of different calls never
 * share a stream. The three write paths (create account, update personal data, update profile)
 * first clear a second name that is only blanks. trackEvent sends a Mixpanel event and copies the
 * name, email and CURP from preferences.person2 onto the Mixpanel people profile.
 */
package com.obvaza.app.ui.survey.personaldata

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.Job
import obvaza.domain.api.request.CurrentProcess
import obvaza.domain.api.response.Person
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.exceptions.ConnectionException
import obvaza.domain.logger.Logger
import obvaza.domain.preferences.Preferences
import obvaza.domain.usecases.home.DeleteCurrentProcessUserCase
import obvaza.domain.usecases.personaldata.CreateAccountUseCase
import obvaza.domain.usecases.personaldata.GetPersonalDataUseCase
import obvaza.domain.usecases.personaldata.ShowButtonUseCase
import obvaza.domain.usecases.personaldata.UpdatePersonalDataUseCase
import obvaza.domain.usecases.personaldata.UpdateProfileDataUserCase
import obvaza.domain.usecases.smscode.UpdateCurrentProcessUserCase

@HiltViewModel
class PersonalDataViewModel @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    logger: Logger,
    errorParser: ErrorParser,
    application : Application,
    val preferences: Preferences,
    private val createAccountUseCase: CreateAccountUseCase,
    private val updatePersonalDataUseCase: UpdatePersonalDataUseCase,
    private val updateProfileDataUseCase: UpdateProfileDataUserCase,
    private val getPersonalDataUseCase: GetPersonalDataUseCase,
    private val updateCurrentProcessUseCase: UpdateCurrentProcessUserCase,
    private val deleteCurrentProcessUseCase: DeleteCurrentProcessUserCase,
    private val showButtonUseCase: ShowButtonUseCase,
    val mixPanel: MixpanelAPI


) : ViewModel(coroutineDispatchers, logger, errorParser, application) {
    /**
     * Read once when the view model is built, so a later change to preferences.deviceId does not
     * reach this value.
     */
    val userToken = preferences.deviceId
    val addPersonalDataResult: MutableLiveData<ViewModelResult<Unit>> = MutableLiveData()
    val updatePersonalDataResult: MutableLiveData<ViewModelResult<Unit>> = MutableLiveData()
    val updateProfileHomeResult: MutableLiveData<ViewModelResult<Unit>> = MutableLiveData()

    val personalDataResult: MutableLiveData<ViewModelResult<Person?>> = MutableLiveData()
    val personRegisterResult: MutableLiveData<ViewModelResult<Person?>> = MutableLiveData()
    val updateCurrentProcessResult: MutableLiveData<ViewModelResult<Unit>> = MutableLiveData()
    val showButtonResult: MutableLiveData<ViewModelResult<Any>> = MutableLiveData()
    val deleteCurrentProcessResult: MutableLiveData<ViewModelResult<Unit>> = MutableLiveData()





    /**
     * A null person skips createAccountUseCase but still reaches the Success line below. A
     * secondName of "  " trims to "" and is cleared, while a null secondName makes the check yield
     * false through the elvis operator.
     */
    fun addPersonalData(person: Person?) {
        launchResult(addPersonalDataResult) {
            person?.let {
                // a second name made only of blanks is cleared before saving
                if (person.secondName?.trim()?.isEmpty() ?: false){
                    person.clearSecondName()
                }
                createAccountUseCase.execute(person)
            }
            addPersonalDataResult.value = ViewModelResult.Success(Unit)
        }
    }
    /**
     * The Name property joins firstName and firstSurname with one space, so "Ana" and "Ruiz" give
     * "Ana Ruiz".
     */
    fun trackEvent(eventName:String) {
        mixPanel.track(eventName)
        mixPanel.getPeople().setMap(
            mapOf(
                "Name" to "${preferences.person2.firstName} ${preferences.person2.firstSurname}",
                "Email" to preferences.person2.email,
                "CURP" to preferences.person2.curp)
            )
    }
        /**
         * Returns the Job from launchResult, so the caller can cancel or join the fetch.
         */
        fun getPersonalData(): Job =
            launchResult(personalDataResult) {
                personalDataResult.value = ViewModelResult.Success(getPersonalDataUseCase.execute(Unit))

            }
        fun updateCurrentProcess(step:String, process:String) {
            launchResult(updateCurrentProcessResult) {
                // The CurrentProcess is built with step first and process second.
                updateCurrentProcessUseCase.execute(CurrentProcess(step,process))
                updateCurrentProcessResult.value = ViewModelResult.Success(Unit)
            }
        }

          fun updatePersonalData(person: Person?) {
              launchResult(updatePersonalDataResult) {
                  // Unlike addPersonalData and updateProfileHome, a null person here posts an
                  // Error tagged "connection" that wraps an UnknownHostException in a
                  // ConnectionException, and the use case is not called.
                  if (person == null) {
                      updatePersonalDataResult.value = ViewModelResult.Error(
                          "connection",
                          ConnectionException(UnknownHostException())
                      )
                      // The labelled return leaves only the launchResult lambda, so the Success
                      // assignment below is skipped for a null person.
                      return@launchResult
                  }
                  if (person.secondName?.trim()
                          ?.isEmpty() ?: false
                  ) {
                      person.clearSecondName()
                  }
                  updatePersonalDataUseCase.execute(person)
                  updatePersonalDataResult.value = ViewModelResult.Success(Unit)
              }
          }

        /**
         * Follows addPersonalData step for step but saves through updateProfileDataUseCase, so a
         * null person also posts Success without calling it.
         */
        fun updateProfileHome(person: Person?) {
            launchResult(updateProfileHomeResult) {
                person?.let {
                if (person.secondName?.trim()?.isEmpty() ?: false){
                    person.clearSecondName()
                }
                    updateProfileDataUseCase.execute(person)

                }
                updateProfileHomeResult.value = ViewModelResult.Success(Unit)
            }
        }
        /**
         * The expression body returns whatever launchResult returns, as getPersonRegister and
         * showButton also do.
         */
        fun deleteCurrentProcess(processType: String) =
            launchResult(deleteCurrentProcessResult) {
                deleteCurrentProcessUseCase.execute(processType)
                deleteCurrentProcessResult.value = ViewModelResult.Success(Unit)
            }
        /**
         * Calls the same use case as getPersonalData but posts to personRegisterResult, so
         * observers of the two holders are fed independently.
         */
        fun getPersonRegister() =
            launchResult(personRegisterResult) {
                personRegisterResult.value = ViewModelResult.Success(getPersonalDataUseCase.execute(Unit))
            }
         fun showButton() =
                launchResult(showButtonResult) {
                    // The Success wraps the use case's Any result. also stores it in
                    // showButtonResult and leaves the same object as the lambda's value.
                    ViewModelResult.Success(
                        showButtonUseCase.execute(Unit)
                    ).also {
                        showButtonResult.value = it
                    }
                }


    }
