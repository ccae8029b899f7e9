package obvaza.domain.repositories.verifications

/**
 * The result is typed Any, so callers cast to the concrete type.
 */
interface VerificationsRepository {
    suspend fun fetchVerifications(): Any
}
