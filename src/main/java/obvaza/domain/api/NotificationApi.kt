/*
 * Declares Retrofit endpoints to count, page through, mark read and delete notifications; the
 * id-based calls return Response<Unit>, so only the status matters.
 */
package obvaza.domain.api

import kotlin.Unit
import obvaza.domain.api.response.CountNotification
import obvaza.domain.api.response.Notifications
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApi {

    /**
     * The id fills the path segment, so marking id 42 calls notification/42/read.
     */
    @PUT("notification/{notificationId}/read")
    suspend fun markNotificationRead(@Path("notificationId") id: Int): Response<Unit>

    @GET("notification/count")
    suspend fun getNotificationCount(): CountNotification

    @DELETE("notification/{notificationId}")
    suspend fun deleteNotification(@Path("notificationId") notificationId: Int): Response<Unit>

    @GET("notification")
    suspend fun getNotifications(
        @Query("page") page: Int,
        @Query("perPage") perPage: Int
    ): Notifications
}
