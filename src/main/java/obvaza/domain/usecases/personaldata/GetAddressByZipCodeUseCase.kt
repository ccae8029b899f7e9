/*
 * Looks up an address for a zip code string through the person repository and returns the
 * AddressByZipCode it gives back.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.request.AddressByZipCode
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.person.PersonRepository

class GetAddressByZipCodeUseCase(
    dispatcher: CoroutineDispatcher,
    private val personRepository: PersonRepository
) : CoroutineUseCase<String, AddressByZipCode>(dispatcher) {

    /**
     * The zip code is passed on exactly as given; nothing here trims or checks its format.
     */
    override suspend fun execute(params: String): AddressByZipCode {
        return personRepository.getAddressByZipCode(params)
    }

}
