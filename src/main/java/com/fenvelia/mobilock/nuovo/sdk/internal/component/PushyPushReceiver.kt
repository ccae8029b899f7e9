/*
 * Hands every incoming push intent to a PushCommandHandler on the IO scheduler without waiting for
 * it. onErrorComplete turns any failure into a silent completion, and each receiver instance
 * creates its own handler.
 */
package com.fenvelia.mobilock.nuovo.sdk.internal.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.commands.PushCommandHandler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class PushyPushReceiver : BroadcastReceiver() {
    private val commandHandler = PushCommandHandler.create()

    override fun onReceive(context: Context, data: Intent) {
        Log2.info("Received Push")
        Single.fromCallable {
            commandHandler.handle(data)
            true
        }
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .subscribe()

    }
}
