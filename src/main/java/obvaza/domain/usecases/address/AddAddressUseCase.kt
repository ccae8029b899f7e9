/*
 * Runs each address field through its own validator use case and turns a blank interior number
 * into an empty string. It then sends the address through PersonRepository.addAddress and discards
 * the Address that call returns.
 */
package obvaza.domain.usecases.address

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.Address
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.person.PersonRepository

class AddAddressUseCase(
    dispatcher: CoroutineDispatcher,
    val validateStreetUseCase: ValidateStreetUseCase,
    val validateNumExtUseCase: ValidateNumExtUseCase,
    val validateSuburbUseCase: ValidateSuburbUseCase,
    val validateMunicipalityUseCase: ValidateMunicipalityUseCase,
    val validateCityUseCase: ValidateCityUseCase,
    val validateStateUseCase: ValidateStateUseCase,
    val validateZipCodeUseCase: ValidateZipCodeUseCase,
    val personRepository: PersonRepository,
    val validateLivingPlaceUseCase: ValidateLivingPlaceUseCase,
    val validateVoucherUseCase: ValidateVoucherUseCase,

): CoroutineUseCase<Address, Unit>(dispatcher) {
    override suspend fun execute(parameters: Address) {

        // Fields are checked in this fixed order, zip code first; each validator's execute throws
        // on an empty value, and the zip-code one also throws on a value shorter than five
        // characters.
        validateZipCodeUseCase.invoke(parameters.zipCode)
        validateStateUseCase.invoke(parameters.state)
        validateMunicipalityUseCase.invoke(parameters.municipality)
        validateCityUseCase.invoke(parameters.city)
        validateStreetUseCase.invoke(parameters.street)
        validateNumExtUseCase.invoke(parameters.numExt)
        validateSuburbUseCase.invoke(parameters.suburb)
        validateLivingPlaceUseCase.invoke(parameters.livingPlace)
        validateVoucherUseCase.invoke(parameters.voucher)

        // A blank interior number such as "  " becomes ""; a null stays null, and the new value is
        // written into the caller's Address object.
        if (parameters.numInt?.trim()?.isEmpty() == true) {
            parameters.numInt = ""
        }

        personRepository.addAddress(parameters)


    }
}
