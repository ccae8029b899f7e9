/*
 * Socket.IO listener for the connect event that works in one of two modes. The secondary
 * constructors fix the mode and put either prefetched data or a callback into the untyped data
 * field. call casts that field back according to the mode.
 */
package com.bravirex.sdk_components.common.managers.socket

import com.bravirex.sdk_components.common.models.clean.prefetch.PrefetchedData
import io.socket.emitter.Emitter
import com.bravirex.sdk_components.socket.SocketWrapper
import org.json.JSONObject

/**
 * [kind] 0 joins the prefetched verification room; otherwise runs the callback and then
 * calls the manager's disconnect.
 */
internal class ConnectListener private constructor(
    @JvmField val kind: Int,
    @JvmField val manager: SocketManager,
    @JvmField val data: Any?,
) : Emitter.Listener {
    constructor(
        manager: SocketManager,
        prefetchData: PrefetchedData,
    ) : this(0, manager, prefetchData)

    constructor(
        callback: () -> Unit,
        manager: SocketManager,
    ) : this(1, manager, callback)

    override fun call(vararg args: Any?) {
        if (kind != 0) {
            (data as () -> Unit)()
            manager.disconnect()
            return
        }

        val currentManager = manager
        val prefetchData = data as PrefetchedData
        // If the manager has no verification socket yet, nothing is emitted and this connect event
        // is dropped.
        val socket: SocketWrapper = currentManager.verificationFlowSocket ?: return
        val payload = JSONObject().apply {
            put("room", prefetchData.verificationId)
        }
        socket.emit("joinRoom", payload)
    }
}
