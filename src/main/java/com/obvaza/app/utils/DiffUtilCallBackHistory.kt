/*
 * Lets DiffUtil compare CreditListData rows by their equality and hash codes.
 */
package com.obvaza.app.utils

import androidx.recyclerview.widget.DiffUtil
import obvaza.domain.usecases.credithistory.CreditListData

class DiffUtilCallBackHistory : DiffUtil.ItemCallback<CreditListData>() {
    override fun areContentsTheSame(oldItem: CreditListData, newItem: CreditListData): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: CreditListData, newItem: CreditListData): Boolean {
        // Equal hash codes mean the same row, so an edit that changes the hash shows up as a
        // remove plus an insert.
        return oldItem.hashCode() == newItem.hashCode()
    }
}
