package obvaza.domain.repositories.nouvo

/**
 * Both results are typed Any, so callers must know the concrete type.
 */
interface NuovoRepository {
    suspend fun fetchNuovoData(): Any
    suspend fun fetchNuovoStatus(): Any
}
