/*
 * Carries engine packets over an OkHttp WebSocket as one transport of a socket client. doOpen
 * builds the ws or wss URL and the headers, then registers a listener whose callbacks move onto
 * EventThread to update readyState and writable and to emit open, packet, close and error events.
 * write encodes each packet through EngineParser and sends it as a text or binary frame. Once
 * every encode callback has run, write restores writable and emits drain.
 */
package com.bravirex.sdk_components.socket

import java.io.Serializable
import java.util.HashMap
import java.util.TreeMap
import java.util.logging.Logger
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocketListener
import okio.ByteString

class WebSocket(options: Transport.Options) : Transport(options) {

    companion object {
        val logger = Logger.getLogger(PollingXHR::class.java.name)
    }

    /**
     * Set by doOpen and cleared by doClose; write dereferences it with !! inside its encode
     * callback.
     */
    var webSocket: okhttp3.WebSocket? = null

    init {
        name = "websocket"
    }

    override fun doClose() {
        webSocket?.let {
            // 1000 is the WebSocket normal-closure code; clearing the field afterwards makes a
            // second doClose do nothing.
            it.close(1000, "")
            webSocket = null
        }
    }

    override fun doOpen() {
        // Case-insensitive keys merge names that differ only in case; the map is emitted before
        // use, so requestHeaders listeners can change it before the loop below copies it into the
        // request.
        val headers =
            TreeMap<String, List<String>>(String.CASE_INSENSITIVE_ORDER).apply {
                putAll(extraHeaders.orEmpty())
            }
        this.emit("requestHeaders", headers)

        val requestBuilder = Request.Builder()
        // When query is null a fresh local map is used; otherwise the timestamp below is written
        // into the transport's own query map.
        val query = this.query ?: HashMap()
        // Default ports are left out of the URL: wss on 443 or ws on 80 adds nothing, wss on 8443
        // adds ":8443", and a port of 0 or less is also omitted.
        val schema = if (this.secure) "wss" else "ws"

        // append the port
        val port = if (this.port > 0 && (("wss" == schema && this.port != 443)
                        || ("ws" == schema && this.port != 80))
        ) {
            ":" + this.port
        } else {
            ""
        }

        // append timestamp to URI
        if (this.timestampRequests) {
            query[this.timestampParam] = Yeast.yeast()
        }

        var qs = ParseQS.encode(query)

        // prepend ? to query
        if (qs.length > 0) {
            qs = "?" + qs
        }

        // A hostname containing a colon is treated as IPv6 and bracketed, so "::1" becomes "[::1]"
        // and is not confused with the port separator.
        val ipv6 = this.hostname.contains(":")
        requestBuilder.url(
            StringBuilder(schema).append("://")
                .append(if (ipv6) "[" + this.hostname + "]" else this.hostname)
                .append(port)
                .append(this.path)
                .append(qs)
                .toString()
        )

        // add headers to request
        for ((key, value) in headers) {
            // Each value of a multi-valued header becomes its own header line.
            for (v in value) {
                requestBuilder.addHeader(key, v)
            }
        }

        val request = requestBuilder.build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) {
                // Headers are copied on the OkHttp thread; the state changes and events then run
                // on EventThread in this order: responseHeaders, OPEN, writable, open.
                val headersMap = response.headers.toMultimap()
                EventThread.exec(Runnable {
                    this@WebSocket.emit("responseHeaders", headersMap)
                    this@WebSocket.readyState = ReadyState.OPEN
                    this@WebSocket.writable = true
                    this@WebSocket.emit("open")
                })
            }

            override fun onMessage(webSocket: okhttp3.WebSocket, text: String) {
                EventThread.exec(Runnable {
                    this@WebSocket.emit("packet", EngineParser.decodePacket(text))
                })
            }

            override fun onMessage(webSocket: okhttp3.WebSocket, bytes: ByteString) {
                if (bytes == null) return
                EventThread.exec(Runnable {
                    val data = bytes.toByteArray()
                    this@WebSocket.emit("packet", EnginePacket(data, "message"))
                })
            }

            // Close is reported as soon as the close handshake starts, without waiting for
            // onClosed.
            override fun onClosing(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
                EventThread.exec(Runnable {
                    this@WebSocket.readyState = ReadyState.CLOSED
                    this@WebSocket.emit("close")
                })
            }

            override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) {
                // Only Exception failures reach onError; other Throwables stop here.
                if (t !is Exception) return

                EventThread.exec(Runnable { this@WebSocket.onError("websocket error", t) })
            }

        })
    }

    override fun write(packets: Array<EnginePacket<*>>) {
        // Stays false until the last encode callback of this batch has run.
        this.writable = false

        // each packet is encoded and sent as its own frame
        val total = intArrayOf( packets.size ) // packets still waiting for their write callback
        // Defers the writable reset and the drain event to the next EventThread tick instead of
        // running them inside the last send callback.
        val done = Runnable {
            EventThread.nextTick(Runnable {
                this@WebSocket.writable = true
                this@WebSocket.emit("drain")
            })
        }

        for (packet in packets) {
            // Stops encoding the remaining packets once the transport is no longer OPENING or
            // OPEN.
            if (this.readyState != ReadyState.OPENING && this.readyState != ReadyState.OPEN) {
                break
            }
            EngineParser.encodePacket(packet, object : EngineParser.EncodeCallback {
                override fun call(data: Serializable) {
                    try {
                        if (data is String) {
                            webSocket!!.send(data)
                        } else if (data is ByteArray) {
                            // Byte arrays go out as binary frames; data that is neither a String
                            // nor a ByteArray is not sent but still counts down total.
                            webSocket!!.send(ByteString.of(*data))
                        }
                    } catch (e: IllegalStateException) {
                        // the socket may already be closed
                        logger.fine("websocket closed before we could write")
                    }

                    // With three packets the counter goes 3, 2, 1, 0, and only the last callback
                    // runs done.
                    if (--total[0] == 0) done.run()
                }
            })
        }
    }
}
