package com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.tree

import android.util.Log
import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Tree

/**
 * Writes every message to logcat; planted when the configuration asks to log to the console.
 */
class DebugTree : Tree() {
    override fun log(priority: Int, tag: String, message: String, t: Throwable?) {
        Log.println(priority, tag, if (t == null) message else message + "\n" + Log.getStackTraceString(t))
    }
}
