/*
 * Builds two display strings from the stored person's name, the first word of the first name plus
 * the first surname, and their initials, returned in that order.
 */
package obvaza.domain.usecases.profile

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.preferences.Preferences

class ProfileNameUseCase(
    dispatcher: CoroutineDispatcher,
    private val preferences: Preferences
) : CoroutineUseCase<Unit, ArrayList<String>>(dispatcher) {
    override suspend fun execute(input: Unit): ArrayList<String> {
        var firstNameArray = preferences.person.firstName
        // Only the first word of the first name is used
        if (firstNameArray?.contains(" ") == true) {
            firstNameArray = firstNameArray.split(" ")[0]
        }
        val lastName = preferences.person.firstSurname
        // For example, "Ana Maria" and "Lopez" give ["Ana Lopez", "AL"]; a null part is formatted
        // as the text "null".
        return arrayListOf(
            String.format("%s %s", firstNameArray, lastName),
            String.format("%s%s", firstNameArray?.take(1), lastName?.take(1))
        )
    }

}
