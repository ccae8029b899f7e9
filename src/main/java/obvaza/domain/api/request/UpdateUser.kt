/*
 * Holds six nullable strings for names, birthDate and curp, with no SerializedName annotations.
 */
package obvaza.domain.api.request

data class UpdateUser(
    val firstName: String?,
    val secondName: String?,
    val firstSurname: String?,
    val secondSurname: String?,
    val birthDate: String?,
    val curp: String?,
)
