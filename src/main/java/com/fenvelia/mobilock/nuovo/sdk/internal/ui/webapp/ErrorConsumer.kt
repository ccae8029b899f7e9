package com.fenvelia.mobilock.nuovo.sdk.internal.ui.webapp

import io.reactivex.rxjava3.functions.Consumer

internal object ErrorConsumer: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        // errors of the reload that follows an unlock are ignored
    }
}
