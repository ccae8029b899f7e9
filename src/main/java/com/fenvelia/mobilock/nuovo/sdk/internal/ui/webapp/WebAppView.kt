package com.fenvelia.mobilock.nuovo.sdk.internal.ui.webapp

/**
 * The view around the web app engine: it shows loading, progress, and the offline panel.
 */
interface WebAppView {
    fun onStatusChanged(status: Int)

    fun onProgressChanged(progress: Int)

    fun setLoading(loading: Boolean)

    fun loadPage()

    fun setUrl(url: String?)

    /** A failed load shows like a status: anything but 200 shows the offline panel. */
    fun onLoadError(errorCode: Int) = onStatusChanged(errorCode)

    fun onPageLoading(loading: Boolean) = setLoading(loading)
}
