/*
 * Forwards a slider button click to the adapter's callback with the string at the page position
 * fixed at creation.
 */
package com.obvaza.app.ui.home

import android.view.View

class SliderItemClickListener(
    private val adapter: SliderPagerHomeAdapter,
    private val position: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        adapter.onClickListener(adapter.mList[position])
    }
}
