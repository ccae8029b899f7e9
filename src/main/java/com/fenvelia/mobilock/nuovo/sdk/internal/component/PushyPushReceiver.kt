package com.fenvelia.mobilock.nuovo.sdk.internal.component

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import com.fenvelia.mobilock.nuovo.sdk.internal.commands.PushCommandHandler
import io.reactivex.rxjava3.core.j0_2
import io.reactivex.rxjava3.schedulers.b_2

class PushyPushReceiver : BroadcastReceiver() {
    private val commandHandler = PushCommandHandler.create()

    override fun onReceive(context: Context, data: Intent) {
        Log2.info("Received Push")
        j0_2.C0 {
            commandHandler.handle(data)
            true
        }
                .j1()
                .V1(b_2.e())
                .Q1()

    }
}
