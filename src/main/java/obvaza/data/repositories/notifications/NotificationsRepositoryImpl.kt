/*
 * Acts as both a Paging 3 source of notification messages and the notification repository. load
 * fetches pages of ten messages from NotificationApi, keyed by page number starting at 1.
 * getRefreshKey picks which page to reload near the user's scroll position. The other methods each
 * forward one call to the API.
 */
package obvaza.data.repositories.notifications

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import obvaza.domain.api.NotificationApi
import obvaza.domain.api.response.Message
import obvaza.domain.repositories.notification.NotificationsRepository
import retrofit2.HttpException

class NotificationsRepositoryImpl(private val api: NotificationApi): PagingSource<Int, Message>(),
    NotificationsRepository {

    override suspend fun markNotificationRead(id: Int) = api.markNotificationRead(id)

    override suspend fun getNotifications() = api.getNotificationCount()

    override suspend fun deleteNotification(id: Int) = api.deleteNotification(id)

    override fun getRefreshKey(state: PagingState<Int, Message>): Int? {
        // Finds the page next to the anchor: a neighbouring page whose prevKey is 2 gives 3, and
        // failing that, one whose nextKey is 4 gives 3. With no anchor there is no refresh key.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Message> {
        return try {
            // A null key means the first load, so paging starts at page 1.
            val currentPage = params.key ?: 1
            val pageSize = 10
            val userNotifications = api.getNotifications(currentPage, pageSize)

            LoadResult.Page(
                data = userNotifications.data,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (userNotifications.data.isNotEmpty()) currentPage + 1 else null
            )
        } catch (exception: IOException) {
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }
}
