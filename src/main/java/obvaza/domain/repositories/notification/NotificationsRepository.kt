/*
 * Fetches notifications as a CountNotification and deletes or marks one read by id.
 */
package obvaza.domain.repositories.notification

import obvaza.domain.api.response.CountNotification
import retrofit2.Response

interface NotificationsRepository {
    suspend fun getNotifications(): CountNotification
    suspend fun deleteNotification(id: Int): Response<Unit>
    suspend fun markNotificationRead(id: Int): Response<Unit>

}
