/*
 * Displays paged Message items as data-bound rows and attaches tap listeners to each row and its
 * icon. Paging hands items to onBindViewHolder through getItem, which sets the binding's message
 * and passes this adapter to each listener.
 */
package com.obvaza.app.ui.notifications

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

import com.obvaza.app.databinding.ItemMessageNotificationBinding
import com.obvaza.app.utils.DiffUtilCallBack

import obvaza.domain.api.response.Message

class NotificationsAdapter(
    val onItemClick: (Message, Boolean) -> Unit
) : PagingDataAdapter<Message, NotificationsAdapter.NotificationsViewHolder>(DiffUtilCallBack()) {

    inner class NotificationsViewHolder(val binding: ItemMessageNotificationBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Returning the position gives every row its own view type, so a recycled holder is reused
     * only at the same position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationsViewHolder {
        val binding = ItemMessageNotificationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return NotificationsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: NotificationsViewHolder, position: Int) {
        val item = getItem(position)
        // A null item, such as a paging placeholder, is left unbound and keeps any earlier message
        // and listeners.
        item?.let {
            with(holder) {
                binding.message = it
                if (!it.read) {
                    binding.root.setOnClickListener(NotificationsAdapterClickListener(this@NotificationsAdapter, it, 0))
                } else {
                    // Clearing the listener drops one left from this holder's earlier binding of
                    // an unread message.
                    binding.root.setOnClickListener(null)
                }
                // The icon is wired for read and unread messages alike, with 1 where the row
                // listener gets 0.
                binding.iconView.setOnClickListener(NotificationsAdapterClickListener(this@NotificationsAdapter, it, 1))
            }
        }
    }
}
