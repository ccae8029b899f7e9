/*
 * Renders a paged list of credit history rows mixed with section headers in a RecyclerView.
 * getItemViewType turns each item's class into a CreditListViewType ordinal, and
 * onCreateViewHolder uses that ordinal to inflate either a credit row or a header.
 * onBindViewHolder then casts the holder back to the matching type, so all three methods must
 * agree on the same two item classes. Row taps go to the listener passed in the constructor.
 */
package com.obvaza.app.ui.credithistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import com.obvaza.app.R
import com.obvaza.app.databinding.ItemCreditHistoryBinding
import com.obvaza.app.databinding.ItemHeaderHistoryCreditBinding
import com.obvaza.app.utils.DiffUtilCallBackHistory
import obvaza.domain.api.request.CreditListViewType
import obvaza.domain.api.response.CreditHistory
import obvaza.domain.usecases.credithistory.CarListItem
import obvaza.domain.usecases.credithistory.CarListSectionTitle
import obvaza.domain.usecases.credithistory.CreditListData

class CreditHistoryAdapter(
    private val onClickListener: (CarListItem) -> Unit
): PagingDataAdapter<CreditListData, CreditListViewHolder>(DiffUtilCallBackHistory()) {

    /**
     * Any item that is neither a CarListItem nor a CarListSectionTitle throws here, and that
     * includes a null placeholder returned by getItem.
     */
    override fun getItemViewType(position: Int): Int {

        return when(getItem(position)) {
            is CarListItem -> CreditListViewType.ITEM.ordinal
            is CarListSectionTitle -> CreditListViewType.SECTION_TITLE.ordinal
            else -> throw Exception("not view")
        }
    }

    override fun onBindViewHolder(holder: CreditListViewHolder, position: Int) {
        when(val item = getItem(position)) {
            is CarListItem -> {
                // The cast holds because getItemViewType gave ITEM for a CarListItem, and
                // onCreateViewHolder built a CreditHistoryViewHolder for that ordinal.
                val viewHolder = holder as CreditHistoryViewHolder
                val credit = item.car
                viewHolder.binding.creditHistory = credit
                val status = credit.status
                val iconView = viewHolder.binding.imgCreditCheck
                val statusText = viewHolder.binding.statusText
                val context: Context = viewHolder.context

                // Each branch sets the text, icon visibility and color together, so a recycled row
                // never keeps the look of the credit it showed before. Only PAID gets the icon,
                // and every other status reads as not paid yet.
                if (status == CreditHistory.Status.PAID) {
                    statusText.text = context.getString(R.string.repayment_dates)
                    iconView.visibility = View.VISIBLE
                    statusText.setTextColor(ContextCompat.getColorStateList(context, R.color.text_aquamarine_disabled))
                } else {
                    statusText.text = context.getString(R.string.not_paid_yet)
                    iconView.visibility = View.GONE
                        statusText.setTextColor(ContextCompat.getColorStateList(context, R.color.text_hint_active))
                }

                // The listener is set again on each bind, so a recycled row reports the item it
                // now shows rather than the first item it was bound to.
                viewHolder.binding.root.setOnClickListener {
                    viewHolder.onClickListener(item)
                }
            }

            is CarListSectionTitle -> {
                val viewHolder = holder as CreditHeaderViewHolder
                // A blank title hides the header text, and the view model gives a blank title to
                // every paid credit after the first.
                if(item.details.title.isNotBlank()) {
                    viewHolder.binding.tvTitleHeader.text = item.details.title
                    viewHolder.binding.tvTitleHeader.visibility = View.VISIBLE
                } else {
                    viewHolder.binding.tvTitleHeader.visibility = View.GONE
                }
            }

            else -> throw Exception("not viewHolder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreditListViewHolder {
        return when(viewType) {
            CreditListViewType.ITEM.ordinal -> {
                val binding = ItemCreditHistoryBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
                CreditHistoryViewHolder(binding = binding, context = parent.context, onClickListener)
            }

            else -> {
                val binding = ItemHeaderHistoryCreditBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false
                )
                CreditHeaderViewHolder(binding)
            }
        }
    }
}
