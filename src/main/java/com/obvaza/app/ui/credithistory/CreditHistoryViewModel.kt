/*
 * Exposes the credit history as a cached paging flow in which each credit loaded through CreditApi
 * becomes a small list: a section title followed by that credit. The Pager asks initPagingSource
 * for a new FetchHistoryRepositoryImpl whenever it needs a source. Each loaded CreditHistory is
 * mapped using the fields currentSection, paidSection, carData and paidCount, which persist from
 * one item to the next. Because of that shared state, the result for a credit depends on which
 * credits were mapped before it.
 */
package com.obvaza.app.ui.credithistory

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.obvaza.app.R
import com.obvaza.app.errorparser.ErrorParser
import com.obvaza.app.viewmodel.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import obvaza.data.repositories.credit.FetchHistoryRepositoryImpl
import obvaza.domain.api.CreditApi
import obvaza.domain.api.request.CarSectionDetails
import obvaza.domain.api.request.CreditData
import obvaza.domain.api.request.CreditSection
import obvaza.domain.api.response.CreditHistory
import obvaza.domain.coroutine.CoroutineDispatchers
import obvaza.domain.logger.Logger
import obvaza.domain.usecases.credithistory.CarListItem
import obvaza.domain.usecases.credithistory.CarListSectionTitle
import obvaza.domain.usecases.credithistory.CreditListData

@HiltViewModel
class CreditHistoryViewModel @Inject constructor(
    logger: Logger,
    coroutineDispatchers: CoroutineDispatchers,
    errorParser: ErrorParser,
    application: Application,
    val creditApi: CreditApi
) : ViewModel(coroutineDispatchers, logger, errorParser, application) {


    private lateinit var pagingSource: FetchHistoryRepositoryImpl
    private var currentSection: CreditSection? = null
    private lateinit var carData: CreditData
    private var paidSection: CreditSection? = null
    var paidCount = 0


    /**
     * This is the Pager's source factory, so it runs again on every invalidation, and the
     * pagingSource field holds the most recent source.
     */
    fun initPagingSource(): FetchHistoryRepositoryImpl {
        pagingSource = FetchHistoryRepositoryImpl(creditApi)
        return pagingSource
    }

    /**
     * PagingConfig is given a page size of 10 and a prefetch distance of 62.
     */
    val creditPagingFlow: Flow<PagingData<List<CreditListData>>> = Pager(
        config = PagingConfig(10, 62),
        pagingSourceFactory = ::initPagingSource
    ).flow
        .map { pagingData: PagingData<CreditHistory> ->
            pagingData.map { credit ->
                if (credit.status == CreditHistory.Status.ACTIVE) {
                    currentSection = CreditSection(
                        details = CarSectionDetails(title = application.getString(R.string.txt_current_credit)),
                        credit = listOf(credit)
                    )
                } else if (credit.status == CreditHistory.Status.PAID) {
                    // paidCount is not reset anywhere in this class, so only the first PAID credit
                    // mapped during the ViewModel's life gets the previous-credits title. For
                    // example, paid credits A then B give [previous credits title, A] and [""
                    // title, B], and the adapter hides the blank title.
                    paidCount++
                    paidSection = if (paidCount == 1) {
                        CreditSection(
                            details = CarSectionDetails(title = application.getString(R.string.txt_previous_credits)),
                            credit = listOf(credit)
                        )
                    } else {
                        CreditSection(
                            details = CarSectionDetails(title = ""),
                            credit = listOf(credit)
                        )
                    }
                }
                // The section matching this credit's status is used.
                if (credit.status == CreditHistory.Status.ACTIVE) currentSection?.let { carData = CreditData(listOf(it)) }
                else paidSection?.let { carData = CreditData(listOf(it)) }

                // carData holds one section with a single credit, so the list is built as one
                // title entry followed by one item entry.
                val list: MutableList<CreditListData> = mutableListOf()
                carData.sections.forEach { section: CreditSection ->
                    list.add(CarListSectionTitle(section.details))
                    section.credit.forEach { carHistory ->
                        list.add(
                            CarListItem(
                                carHistory
                            )
                        )
                    }
                }
                // Drop duplicate entries while keeping their order
                val mList: List<CreditListData> = list.toMutableSet().toMutableList()
                logger.logDebug("list: $mList, count: $paidCount")
                // Every page item becomes this list, which is why the flow carries PagingData of
                // lists rather than of single entries.
                mList
            }
        }
        .cachedIn(viewModelScope)
}
