/*
 * Backs the address step of the survey. Each public method runs one use case inside the base
 * class's launchResult or launchResults and then posts a Success into its own LiveData for the
 * screen to observe. The four calls share no state and read none of each other's results, so the
 * screen may call them in any order.
 */
package com.obvaza.app.ui.survey.address

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.Event
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.UnknownHostException
import javax.inject.Inject
import obvaza.domain.api.request.Address
import obvaza.domain.api.request.AddressByZipCode
import obvaza.domain.api.response.Person
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.exceptions.ConnectionException
import obvaza.domain.logger.Logger
import obvaza.domain.usecases.address.AddAddressUseCase
import obvaza.domain.usecases.address.StarFormUseCase
import obvaza.domain.usecases.personaldata.GetAddressByZipCodeUseCase
import obvaza.domain.usecases.personaldata.GetPersonalDataUseCase

@HiltViewModel
class AddressViewModel @Inject constructor(
    coroutineDispatchers: CoroutineDispatchers,
    logger: Logger,
    errorParser: ErrorParser,
    application: Application,
    private val addAddressUseCase: AddAddressUseCase,
    private val getPersonalDataUseCase: GetPersonalDataUseCase,
    private val getAddressByZipCodeUseCase: GetAddressByZipCodeUseCase,
    private val starFormUseCase: StarFormUseCase,
    val mixPanel: MixpanelAPI
) : ViewModel(coroutineDispatchers, logger, errorParser, application) {
    /**
     * for UI states
     */
    val personalData = MutableLiveData<ViewModelResult<Person>>()
    /**
     * A null address never reaches addAddressUseCase; instead addressResult gets an Error tagged
     * "connection" that carries a ConnectionException wrapping an UnknownHostException.
     */
    fun saveAddress(address: Address?) {
        launchResult(addressResult) {
            address?.let {
                addAddressUseCase.execute(address)
                addressResult.value = ViewModelResult.Success(Unit)
            }?:run {
                addressResult.value = ViewModelResult.Error(
                    "connection",
                    ConnectionException(UnknownHostException())
                )
            }
        }
    }
    /**
     * Declared after saveAddress, but property initializers run at construction, so this exists
     * before any method can use it.
     */
    val addressResult = MutableLiveData<ViewModelResult<Unit>>()
    val zipCodeAddress = MutableLiveData<ViewModelResult<AddressByZipCode>>()

    /**
     * The zipcode string is passed to the use case unchanged, and the looked-up address replaces
     * any earlier value in zipCodeAddress.
     */
    fun getAddress(zipcode: String) {
        launchResult(zipCodeAddress) {
            val result =
                getAddressByZipCodeUseCase.execute(zipcode)
            zipCodeAddress.value = ViewModelResult.Success(result)
        }
    }

    /**
     * Each call issues a fresh fetch and overwrites personalData, so repeated calls leave only the
     * latest result.
     */
    fun getPersonalData() {
        launchResult(personalData) {
            val result =
                getPersonalDataUseCase.execute(Unit)
            personalData.value = ViewModelResult.Success(result)
        }
    }

    fun startForm() {
        // Unlike the other three methods, this one uses launchResults and wraps its Success in
        // Event, so formStarted holds Event values rather than bare results.
        launchResults(formStarted) {
            starFormUseCase.execute(Unit)
            formStarted.value = Event(ViewModelResult.Success(Unit))
        }
    }

    val formStarted = MutableLiveData<Event<ViewModelResult<Unit>>>()
}
