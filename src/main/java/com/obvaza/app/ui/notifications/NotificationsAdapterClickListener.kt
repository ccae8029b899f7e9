/*
 * Forwards a click on a notification row to the adapter's onItemClick with its message, passing
 * false only when mode equals DEFAULT_VIEW_TYPE and true for every other mode.
 */
package com.obvaza.app.ui.notifications

import android.view.View
import obvaza.domain.api.response.Message

class NotificationsAdapterClickListener(
    private val adapter: NotificationsAdapter,
    private val message: Message,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            DEFAULT_VIEW_TYPE -> adapter.onItemClick(message, false)
            else -> adapter.onItemClick(message, true)
        }
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0x00
    }
}
