package obvaza.domain.repositories.config

import obvaza.domain.api.response.FeatureFlags
import obvaza.domain.api.response.GetConfig

/**
 * Unlike most repositories here, these success values are never null.
 */
interface ConfigRepository {
    suspend fun fetchConfig(): Result<List<GetConfig>>
    suspend fun fetchFeatureFlags(): Result<List<FeatureFlags>>
    suspend fun fetchConfigById(configId: Int): Result<GetConfig>
}
