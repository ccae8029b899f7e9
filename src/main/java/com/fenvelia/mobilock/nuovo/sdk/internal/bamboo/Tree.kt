package com.fenvelia.mobilock.nuovo.sdk.internal.bamboo

/**
 * A log destination planted in Log2; every planted tree receives every message.
 */
abstract class Tree {
    abstract fun log(priority: Int, tag: String, message: String, t: Throwable?)
}
