/*
 * Gets the notification count from the notifications repository, under the dispatcher handed to
 * the base class.
 */
package obvaza.domain.usecases.notification

import kotlinx.coroutines.CoroutineDispatcher
import obvaza.data.repositories.notifications.NotificationsRepositoryImpl
import obvaza.domain.api.response.CountNotification
import obvaza.domain.base.CoroutineUseCase
import obvaza.domain.repositories.notification.NotificationsRepository

class CountNotificationUseCase (
    dispatcher: CoroutineDispatcher,
    repository: NotificationsRepositoryImpl
) : CoroutineUseCase<Unit, CountNotification>(dispatcher){

    /**
     * The constructor takes the concrete implementation, but this field holds it as the interface,
     * so execute uses only interface members.
     */
    private val notificationsRepository: NotificationsRepository = repository

    /**
     * getNotifications is the call that yields the CountNotification here.
     */
    override suspend fun execute(params: Unit): CountNotification {
        return notificationsRepository.getNotifications()
    }

}
