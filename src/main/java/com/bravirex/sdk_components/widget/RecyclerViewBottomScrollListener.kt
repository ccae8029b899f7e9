/*
 * Calls onBottom on every scroll-state change, such as dragging, settling or idle, that happens
 * while the list cannot scroll further down, so one fling can trigger it more than once.
 */
package com.bravirex.sdk_components.widget

import androidx.recyclerview.widget.RecyclerView

internal class RecyclerViewBottomScrollListener(
    val onBottom: () -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!recyclerView.canScrollVertically(1)) {
            onBottom()
        }
    }
}
