/*
 * Deletes one notification by id through the repository and returns its Retrofit response as is.
 */
package obvaza.domain.usecases.notification

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.data.repositories.notifications.NotificationsRepositoryImpl
import obvaza.domain.base.CoroutineUseCase
import retrofit2.Response

class NotificationDeleteUserCase(
    dispatcher: CoroutineDispatcher,
    private val notificationsRepository: NotificationsRepositoryImpl
):
    CoroutineUseCase<Int, Response<Unit>>(dispatcher) {
    /**
     * params is the notification id; callers must check the returned Response for success, because
     * the body is Unit.
     */
    override suspend fun execute(params: Int): Response<Unit> {
        return notificationsRepository.deleteNotification(params)
    }

}
