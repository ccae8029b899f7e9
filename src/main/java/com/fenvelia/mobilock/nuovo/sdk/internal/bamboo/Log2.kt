package com.fenvelia.mobilock.nuovo.sdk.internal.bamboo

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The levelled logging calls of the SDK; each formats its message with String.format and hands it
 * to the trees planted in Log2.
 */
open class LogFacade {
    fun info(message: String?, vararg args: Any?) = Log2.dispatch(Log.INFO, null, message, args)
    fun info(t: Throwable?, message: String?, vararg args: Any?) = Log2.dispatch(Log.INFO, t, message, args)
    fun debug(message: String?, vararg args: Any?) = Log2.dispatch(Log.DEBUG, null, message, args)
    fun debug(t: Throwable?, message: String?, vararg args: Any?) = Log2.dispatch(Log.DEBUG, t, message, args)
    fun warn(message: String?, vararg args: Any?) = Log2.dispatch(Log.WARN, null, message, args)
    fun warn(t: Throwable?, message: String?, vararg args: Any?) = Log2.dispatch(Log.WARN, t, message, args)
    fun error(message: String?, vararg args: Any?) = Log2.dispatch(Log.ERROR, null, message, args)
    fun error(t: Throwable?, message: String?, vararg args: Any?) = Log2.dispatch(Log.ERROR, t, message, args)
    fun i(message: String?, vararg args: Any?) = info(message, *args)
    fun d(message: String?, vararg args: Any?) = debug(message, *args)
    fun e(message: String?, vararg args: Any?) = error(message, *args)
    fun e(t: Throwable?, message: String?, vararg args: Any?) = error(t, message, *args)
    fun log(message: String?, vararg args: Any?) = info(message, *args)
    fun log(t: Throwable?, message: String?, vararg args: Any?) = error(t, message, *args)
}

/**
 * The SDK's logger (Timber-like): messages go to every planted tree under one tag.
 */
object Log2 : LogFacade() {
    private val trees = CopyOnWriteArrayList<Tree>()
    private var tag = "NU"

    val logger: LogFacade get() = this
    val tree: LogFacade get() = this

    /** Error-level shortcuts used by the Room models. */
    object Logger {
        fun logError(message: String?, vararg args: Any?) = Log2.error(message, *args)
        fun logException(t: Throwable?, message: String?, vararg args: Any?) = Log2.error(t, message, *args)
    }

    /** The same calls, used by the SIM helpers. */
    object Logger2 : LogFacade()

    /** A tree is planted once; planting the same tree again does nothing. */
    fun plant(tree: Tree?) {
        if (tree != null && trees.none { it === tree || (it.javaClass == tree.javaClass) }) trees.add(tree)
    }

    fun setTag(tag: String) {
        this.tag = tag
    }

    fun logException(t: Throwable?, message: String?, vararg args: Any?) = error(t, message, *args)

    fun logMessage(message: String?, vararg args: Any?) = info(message, *args)

    internal fun dispatch(priority: Int, t: Throwable?, message: String?, args: Array<out Any?>) {
        if (trees.isEmpty()) return
        val text = try {
            if (args.isEmpty()) message.toString() else String.format(message.toString(), *args)
        } catch (e: Exception) {
            message.toString()
        }
        for (tree in trees) {
            try {
                tree.log(priority, tag, text, t)
            } catch (ignored: Exception) {
            }
        }
    }
}
