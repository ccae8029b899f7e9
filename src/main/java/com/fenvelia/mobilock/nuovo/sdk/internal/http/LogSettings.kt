package com.fenvelia.mobilock.nuovo.sdk.internal.http

/**
 * How much of each HTTP call LogInterceptor writes to the log.
 */
object LogSettings {
    enum class Level { NONE, BASIC, HEADERS, BODY }
}
