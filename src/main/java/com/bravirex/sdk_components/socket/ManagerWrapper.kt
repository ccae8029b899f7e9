package com.bravirex.sdk_components.socket

import io.socket.client.IO
import io.socket.client.Manager
import java.net.URI

/**
 * One socket.io connection (io.socket's Manager) to [url]; each namespace is opened with [socket].
 */
class ManagerWrapper(url: URI, options: OptionsWrapper) {

    private val manager: Manager = Manager(url, options.toOptions())

    fun socket(nspName: String): SocketWrapper = SocketWrapper(manager.socket(nspName))

    /**
     * The connection settings the SDK sets. headers holds one "name=value" header.
     */
    class OptionsWrapper {
        var path: String? = null
        var secure: Boolean = false
        var headers: String? = null
        var port: Int = -1
        var transports: Array<String>? = null
        var reconnection: Boolean = true

        internal fun toOptions(): IO.Options = IO.Options().also { options ->
            options.path = path
            options.secure = secure
            options.port = port
            options.transports = transports
            options.reconnection = reconnection
            headers?.split("=", limit = 2)?.takeIf { it.size == 2 }?.let { (name, value) ->
                options.extraHeaders = mapOf(name to listOf(value))
            }
        }
    }
}
