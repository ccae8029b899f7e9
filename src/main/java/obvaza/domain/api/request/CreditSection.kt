/*
 * Pairs one CarSectionDetails value with the list of CreditHistory entries belonging to it.
 */
package obvaza.domain.api.request

import obvaza.domain.api.response.CreditHistory

data class CreditSection(
    val details: CarSectionDetails,
    val credit: List<CreditHistory>,
)
