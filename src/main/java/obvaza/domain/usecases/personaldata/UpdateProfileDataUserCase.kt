/*
 * Updates profile data: six validators check the names, CURP, birth date and Facebook, then the
 * Person goes to the repository's profile update. Unlike the personal-data update, this path does
 * not check civil status, religion, social media or dependents.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.Person
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.person.PersonRepository

class UpdateProfileDataUserCase(
    dispatcher: CoroutineDispatcher,
    private val validateNameUseCase: ValidateNameUseCase,
    private val validateLastNameUseCase: ValidateLastNameUseCase,
    private val validateMotherLastNameUseCase: ValidateMotherLastNameUseCase,
    val validateCurpUseCase: ValidateCurpUseCase,
    val validateBirthdate: ValidateBirthdateUseCase,
    private val validateFaceBookUseCase:ValidateFaceBookUseCase,
    private val personRepository: PersonRepository,
) : CoroutineUseCase<Person, Unit>(dispatcher) {
    override suspend fun execute(parameters: Person) {
        validateNameUseCase(parameters.firstName)
        validateLastNameUseCase(parameters.firstSurname)
        validateMotherLastNameUseCase(parameters.secondSurname)
        // Null CURP and birth date become "". Facebook stays nullable because its validator
        // accepts null and then rejects it.
        validateCurpUseCase(parameters.curp ?: "")
        validateBirthdate(parameters.birthDate ?: "")
        validateFaceBookUseCase(parameters.facebook)
        personRepository.updateProfileData(parameters)
    }
}
