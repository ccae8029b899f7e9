/*
 * Supplies the user's names to the profile screen. It runs the profile name use case and posts the
 * returned list, wrapped as a Success inside an Event, to a LiveData the screen observes.
 */
package com.obvaza.app.ui.profile

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.Event
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.preferences.Preferences
import obvaza.domain.usecases.profile.ProfileNameUseCase

@HiltViewModel
class ProfileViewModel @Inject constructor(
    application: Application,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    val mixPanel: MixpanelAPI,
    val preferences: Preferences,
    val profileNameUseCase: ProfileNameUseCase
) : ViewModel(
    coroutineDispatchers,
    logger,
    errorParser,
    application
) {

    /**
     * Carries the names list read by the profile screen (last name first, then first name).
     */
    val nameLiveData = MutableLiveData<Event<ViewModelResult<ArrayList<String>>>>()
    /**
     * This is a suspend function and does not launch its own coroutine, so the caller's scope
     * decides the thread and lifetime. Nothing catches an exception from execute, so it reaches
     * the caller and no Error result is posted. postValue lets the call finish off the main
     * thread.
     */
    suspend fun getNameUser() {
        nameLiveData.postValue(
            Event(
                ViewModelResult.Success(
                    profileNameUseCase.execute(Unit)
                )
            )
        )


    }

}
