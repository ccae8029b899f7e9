package com.fenvelia.mobilock.nuovo.sdk.internal.utils

/**
 * Ends a job early, e.g. when there is no network.
 */
class AbortException(message: String? = null) : Exception(message)
