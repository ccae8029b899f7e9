/*
 * Validates a Person's personal data field by field, then passes the whole object to the
 * repository's personal-data update. Nine validators run in a fixed order, one per field, before
 * the repository call.
 */
package obvaza.domain.usecases.personaldata

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.api.response.Person
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.person.PersonRepository

class UpdatePersonalDataUseCase(
    dispatcher: CoroutineDispatcher,
    private val validateNameUseCase: ValidateNameUseCase,
    private val validateLastNameUseCase: ValidateLastNameUseCase,
    private val validateMotherLastNameUseCase: ValidateMotherLastNameUseCase,
    val validateCurpUseCase: ValidateCurpUseCase,
    val validateBirthdate: ValidateBirthdateUseCase,
    val validateCivilStatus: ValidateCivilStatus,
    val validateReligion: ValidateReligion,
    val validateSocialMedia:ValidateSocialMedia,
    val validateDependenciesNumberUseCase:ValidateDependenciesNumberUseCase,
    private val personRepository: PersonRepository,
) : CoroutineUseCase<Person, Unit>(dispatcher) {
    override suspend fun execute(parameters: Person) {
        validateNameUseCase(parameters.firstName)
        validateLastNameUseCase(parameters.firstSurname)
        validateMotherLastNameUseCase(parameters.secondSurname)
        // Birth date, dependents count and CURP are nullable on Person, but their validators take
        // a non-null String. Null therefore becomes "", which the birthdate and dependents
        // validators reject as empty.
        validateBirthdate(parameters.birthDate ?: "")
        validateDependenciesNumberUseCase(parameters.economicDependents ?: "")
        validateCivilStatus(parameters.civilStatus)
        validateReligion(parameters.religion)
        validateSocialMedia(parameters.socialMedia)
        validateCurpUseCase(parameters.curp ?: "")

        // Runs after all nine validator calls return, and the Person is passed on unchanged.
        personRepository.updatePersonalData(parameters)
    }
}
