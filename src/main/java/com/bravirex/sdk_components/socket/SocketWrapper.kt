/*
 * Passes each call straight to the wrapped socket.io Socket. The two on overloads return this, so
 * listener registrations can be chained.
 */
package com.bravirex.sdk_components.socket

import io.socket.client.Socket
import io.socket.emitter.Emitter

/**
 * One namespace of a ManagerWrapper's connection (io.socket's Socket).
 */
class SocketWrapper(private val socket: Socket) {

    fun on(event: String, handler: (Array<Any?>) -> Unit): SocketWrapper {
        // Adapts the Kotlin lambda to an Emitter.Listener; the lambda receives the event's raw
        // arguments.
        socket.on(event) { args -> handler(args) }
        return this
    }

    fun on(event: String, listener: Emitter.Listener): SocketWrapper {
        socket.on(event, listener)
        return this
    }

    fun emit(event: String, data: Any?) {
        socket.emit(event, data)
    }

    fun connect() {
        socket.connect()
    }

    fun disconnect() {
        socket.disconnect()
    }

    /** Removes every listener of every event. */
    fun off() {
        socket.off()
    }

    fun isConnected(): Boolean = socket.connected()
}
