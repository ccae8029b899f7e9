/*
 * Marks one notification as read by passing its id to the repository and returning the
 * repository's Retrofit response.
 */
package obvaza.domain.usecases.notification

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.data.repositories.notifications.NotificationsRepositoryImpl
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.notification.NotificationsRepository
import retrofit2.Response

class ReadNotificationUseCase(
    dispatcher: CoroutineDispatcher,
    repository: NotificationsRepositoryImpl
) : CoroutineUseCase<Int, Response<Unit>>(dispatcher) {

    /**
     * Held as the interface type, although the constructor takes the concrete implementation.
     */
    private val notificationsRepository: NotificationsRepository = repository

    /**
     * params is the notification id; callers must read success from the returned Response, because
     * the body is Unit.
     */
    override suspend fun execute(params: Int): Response<Unit> {
        return notificationsRepository.markNotificationRead(params)
    }

}
