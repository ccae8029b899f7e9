/*
 * Shows a paged list of notifications, lets the user mark one as read or delete it, and keeps the
 * home screen's badge count in step. Item clicks send the notification id to the view model. The
 * delete and read results come back through LiveData, and a successful response requests a new
 * count and reloads the adapter. Paging data is collected only while the view is started. A
 * load-state listener drives the shimmer, the empty placeholder and the error messages.
 */
package com.obvaza.app.ui.notifications

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import com.obvaza.app.BaseFragment
import com.obvaza.app.databinding.FragmentNotificationsBinding
import com.obvaza.app.ui.home.HomeActivity
import com.obvaza.app.utils.EventObserver
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import obvaza.domain.api.response.CountNotification
import retrofit2.Response

@AndroidEntryPoint
class NotificationsFragment : Hilt_NotificationsFragment<FragmentNotificationsBinding>() {

    private val notificationViewModel:
            NotificationsViewModel by viewModels()

    lateinit var notificationsAdapter: NotificationsAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The callback receives the clicked item and a flag: true sends the id to
            // deleteNotification, and false sends it to readNotify.
            notificationsAdapter = NotificationsAdapter(onItemClick = { it, isFromDelete ->
                notificationViewModel.apply {
                    if (isFromDelete) {
                        deleteNotification(it.id.toInt())
                    } else {
                        readNotify(it.id.toInt())
                    }
                }
            })
            rcMessage.adapter = notificationsAdapter

            viewLifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle cancels collection when the view drops below STARTED and
                // restarts it afterwards. collectLatest cancels a pending submitData call when a
                // newer PagingData arrives.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    notificationViewModel.pagingFlow.collectLatest {
                        notificationsAdapter.submitData(it)
                    }
                }
            }

            notificationsAdapter.addLoadStateListener { loadState ->
                if (loadState.refresh is LoadState.Loading) {
                    // Only a loading refresh starts the shimmer. Every other refresh state calls
                    // stopShimmerAnimation, which also sets the shimmer layout to GONE.
                    shimmerLayout.startShimmer()
                } else {
                    stopShimmerAnimation()
                }

                // getting the error
                val error = when {
                    // The first matching branch wins, so source states are checked before the
                    // combined ones, and append before prepend before refresh. For example, if
                    // source.refresh and source.append have both failed, only the append error is
                    // shown.
                    loadState.source.append is LoadState.Error -> loadState.source.append as LoadState.Error
                    loadState.source.prepend is LoadState.Error -> loadState.source.prepend as LoadState.Error
                    loadState.source.refresh is LoadState.Error -> loadState.source.refresh as LoadState.Error
                    loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                    loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                    loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                    else -> null
                }

                // The list counts as empty only when the source append has reached the end of
                // pagination and the adapter holds zero items. For example, a first page that
                // returns no items and no next key leads here.
                val isListEmpty = loadState.source.append is LoadState.NotLoading &&
                        (loadState.source.append as LoadState.NotLoading).endOfPaginationReached &&
                        notificationsAdapter.itemCount == 0

                if (isListEmpty) {
                    placeHolder.visibility = View.VISIBLE
                    rcMessage.visibility = View.GONE
                } else {
                    placeHolder.visibility = View.GONE
                    rcMessage.visibility = View.VISIBLE
                }

                error?.let {
                    // Throwable.toString yields the exception class name followed by its message,
                    // and that whole string is shown.
                    val errorMessage = it.error.toString()
                    showErrorMessage(errorMessage, null)
                }
            }

        }

        notificationViewModel.apply {

            // Unlike countResult and readResult, deleteResult is observed without EventObserver.
            // It is the only one of the three that passes loader::handleLoaderDialog as the
            // loading toggle.
            deleteResult.observe(viewLifecycleOwner) { response ->
                handleViewModelResult(
                    result = response,
                    onSuccess = ::deleteNoty,
                    onError = ::showErrorMessage,
                    toggleLoading = loader::handleLoaderDialog
                )
            }

            // On success the returned count is forwarded to the activity's badge, and no loading
            // toggle is passed.
            countResult.observe(viewLifecycleOwner, EventObserver { result ->
                handleViewModelResult(
                    result = result,
                    onSuccess = ::updateCountResponse,
                    onError = ::showErrorMessage
                )

            })

            // A successful read also goes through deleteNoty, so marking an item as read refetches
            // the count and reloads the list, just as a delete does. Loading toggling is a no-op
            // here.
            readResult.observe(viewLifecycleOwner, EventObserver { result ->
                handleViewModelResult(
                    result = result,
                    onSuccess = { response ->
                        deleteNoty(response)
                    },
                    onError = { message, _ ->
                        showErrorMessage(message, null)
                    },
                    toggleLoading = {})
            })
        }
    }

    private fun stopShimmerAnimation() = binding.apply {
        shimmerLayout.stopShimmer()
        shimmerLayout.visibility = View.GONE
    }

    /**
     * The cast requires the hosting activity to be HomeActivity. Any other host throws
     * ClassCastException.
     */
    private fun updateCountResponse(notification: CountNotification) {
        (activity as HomeActivity).updateBadgeCount(
            notification.count
        )
    }

    /**
     * Nothing happens for an unsuccessful response. On success, the badge count is refetched first
     * and then the adapter reloads the list.
     */
    private fun deleteNoty(response: Response<Unit>) {
        if (response.isSuccessful) {
            notificationViewModel.getCountNotify()
            notificationsAdapter.refresh()
        }
    }
}
