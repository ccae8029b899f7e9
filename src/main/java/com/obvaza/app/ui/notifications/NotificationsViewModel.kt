/*
 * Feeds the notifications screen. pagingFlow pages messages from the API ten at a time, while
 * delete, read and count each run one use case and post its success to their own LiveData. Read
 * and count results are wrapped in Event, while deleteResult holds the raw result.
 */
package com.obvaza.app.ui.notifications

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig

import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.state.ViewModelResult
import com.obvaza.app.utils.Event
import com.obvaza.app.viewmodel.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import retrofit2.Response

import obvaza.data.repositories.notifications.NotificationsRepositoryImpl
import obvaza.domain.api.NotificationApi
import obvaza.domain.api.response.CountNotification
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.usecases.notification.CountNotificationUseCase
import obvaza.domain.usecases.notification.NotificationDeleteUserCase
import obvaza.domain.usecases.notification.ReadNotificationUseCase

@HiltViewModel
class NotificationsViewModel @Inject constructor(
    application: Application,
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    private val deleteUserCase: NotificationDeleteUserCase,
    private val notificationApi: NotificationApi,
    private val countNotificationUseCase: CountNotificationUseCase,
    private val readNotificationUseCase: ReadNotificationUseCase
) : ViewModel(coroutineDispatchers, logger, errorParser, application) {

    /**
     * Assigned only when the Pager calls its factory, so reading it before pagingFlow is collected
     * throws. After each invalidation it is replaced and points at the newest source.
     */
    lateinit var pagingSource: NotificationsRepositoryImpl

    /**
     * Not wrapped in Event, so an observer that attaches later receives the last delete result
     * again, because LiveData replays its current value.
     */
    val deleteResult: MutableLiveData<ViewModelResult<Response<Unit>>> = MutableLiveData()
    val countResult: MutableLiveData<Event<ViewModelResult<CountNotification>>> = MutableLiveData()
    val readResult: MutableLiveData<Event<ViewModelResult<Response<Unit>>>> = MutableLiveData()

    /**
     * With only pageSize set, the first load asks for 30 items, the library's default of three
     * pages.
     */
    val pagingFlow = Pager(
        PagingConfig(
            pageSize = 10
        )
    ) {
        // A new instance is made on each call, because Paging rejects a source that was already
        // used and invalidated.
        pagingSource = NotificationsRepositoryImpl(
            notificationApi
        )
        pagingSource
    }.flow

    fun deleteNotification(id: Int) = launchResult(deleteResult) {
        val result = deleteUserCase.execute(id)
        deleteResult.value = ViewModelResult.Success(result)
    }

    fun readNotify(id: Int) = launchResults(readResult) {
        val result = readNotificationUseCase.execute(id)
        readResult.value = Event(ViewModelResult.Success(result))
    }

    fun getCountNotify() = launchResults(countResult) {
        val result = countNotificationUseCase.execute(Unit)
        countResult.value = Event(ViewModelResult.Success(result))
    }
}
