package obvaza.domain.base

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base of every use case: [execute] holds the work, [invoke] runs it on the given dispatcher (IO
 * when none is given). Failures are thrown to the caller.
 */
abstract class CoroutineUseCase<in P, R>(private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO) {

    suspend operator fun invoke(params: P): R = withContext(coroutineDispatcher) {
        execute(params)
    }

    abstract suspend fun execute(params: P): R
}
