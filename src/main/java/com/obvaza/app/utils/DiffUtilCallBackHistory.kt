package com.obvaza.app.utils

import androidx.recyclerview.widget.DiffUtil
import obvaza.domain.usecases.credithistory.CreditListData

class DiffUtilCallBackHistory : DiffUtil.ItemCallback<CreditListData>() {
    override fun a(oldItem: CreditListData, newItem: CreditListData): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: CreditListData, newItem: CreditListData): Boolean {
        return oldItem.hashCode() == newItem.hashCode()
    }
}
