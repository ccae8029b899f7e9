/*
 * Configuration lookups: credit limits, time configuration, a pre-total for a given index, and the
 * bank list as strings.
 */
package obvaza.domain.repositories.config

import obvaza.domain.api.response.ConfigResponse
import obvaza.domain.api.response.CreditLimits
import obvaza.domain.api.response.PreTotalResponse

interface ConfigRepository {
    suspend fun getCreditLimits(): CreditLimits
    suspend fun getConfigTime(): ConfigResponse
    suspend fun getPreTotal(index: Int): PreTotalResponse
    suspend fun getBanksList(): Collection<String>
}
