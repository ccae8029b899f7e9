package com.fenvelia.mobilock.nuovo.sdk.internal.ui.webapp

/**
 * Receives the web app's answers to the terms of service (and location consent) pages.
 */
interface HostCallbackHandler {
    fun onTOSAccepted()

    fun onTOSRejected()

    fun onTOSDone()

    fun onLocationTOSAccepted()
}
