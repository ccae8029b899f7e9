package obvaza.domain.repositories.notification

import obvaza.domain.api.response.Notification
import obvaza.domain.api.response.NotificationsResponse

/**
 * Delete and mark-read take the same Int id and return the same response type.
 */
interface NotificationsRepository {
    suspend fun getNotifications(): Result<List<Notification?>?>
    suspend fun deleteNotification(notificationId: Int): Result<NotificationsResponse?>
    suspend fun markNotificationRead(notificationId: Int): Result<NotificationsResponse?>

}
