/*
 * Lets DiffUtil match Message rows by id, and treat a row as unchanged only when the whole items
 * are equal.
 */
package com.obvaza.app.utils

import androidx.recyclerview.widget.DiffUtil
import obvaza.domain.api.response.Message

class DiffUtilCallBack : DiffUtil.ItemCallback<Message>() {
    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean {
        return oldItem.id == newItem.id
    }
}
