/*
 * Pages credit history from CreditApi for the Paging library, using 1-based page numbers as keys.
 * load turns each key into one fetchHistory request of fixed size and wraps either the page or a
 * caught exception in a LoadResult, so errors reach the pager instead of being thrown.
 * getRefreshKey picks the page to reload around the user's position after invalidation.
 */
package obvaza.data.repositories.credit

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import java.io.IOException
import obvaza.domain.api.CreditApi
import obvaza.domain.api.response.CreditHistory
import retrofit2.HttpException

class FetchHistoryRepositoryImpl(private val api: CreditApi) : PagingSource<Int, CreditHistory>() {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CreditHistory> {
        // The first load has no key, so it starts at page 1.
        val currentPage = params.key ?: 1

        return try {
            val pageSize = 10
            val response = api.fetchHistory(currentPage, pageSize)

            LoadResult.Page(
                data = response.data,
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (response.data.isNotEmpty()) currentPage + 1 else null,
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    /**
     * Rebuilds the anchor page's own key from its neighbours. A prevKey of 2 gives 3; on page 1
     * prevKey is null, so a nextKey of 2 minus 1 gives 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CreditHistory>): Int? = state.anchorPosition?.let { anchorPosition ->
        state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }
}
