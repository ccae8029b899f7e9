/*
 * Holder for one credit row. It carries the row's binding, the context the adapter uses for
 * strings and colours, and the click callback the adapter invokes with the bound item.
 */
package com.obvaza.app.ui.credithistory

import android.content.Context
import com.obvaza.app.databinding.ItemCreditHistoryBinding
import obvaza.domain.usecases.credithistory.CarListItem

class CreditHistoryViewHolder(
    val binding: ItemCreditHistoryBinding,
    val context: Context,
    val onClickListener: (CarListItem) -> Unit
    ): CreditListViewHolder(binding) {

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
