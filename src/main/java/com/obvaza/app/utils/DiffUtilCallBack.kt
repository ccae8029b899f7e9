package com.obvaza.app.utils

import androidx.recyclerview.widget.DiffUtil
import obvaza.domain.api.response.Message

class DiffUtilCallBack : DiffUtil.ItemCallback<Message>() {
    override fun a(oldItem: Message, newItem: Message): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: Message, newItem: Message): Boolean {
        return oldItem.id == newItem.id
    }
}
