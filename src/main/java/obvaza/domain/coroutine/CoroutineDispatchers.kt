package obvaza.domain.coroutine

import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatchers that repositories and view models run on, handed in by the DI graph.
 */
class CoroutineDispatchers(
    val default: CoroutineDispatcher,
    val io: CoroutineDispatcher,
    val main: CoroutineDispatcher,
    val mainImmediate: CoroutineDispatcher
)
