package com.fenvelia.mobilock.nuovo.sdk.internal.ui.webapp

import u9.g_2

internal object ErrorConsumer: g_2<Throwable> {
    override fun accept(t: Throwable?) {
        // errors of the reload that follows an unlock are ignored
    }
}
