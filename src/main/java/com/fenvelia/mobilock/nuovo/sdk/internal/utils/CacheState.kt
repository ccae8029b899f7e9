package com.fenvelia.mobilock.nuovo.sdk.internal.utils

import android.content.Context
import com.fenvelia.mobilock.nuovo.sdk.Nuovo

/**
 * How the lock-screen web app was last loaded (online, from cache, reloaded) and the connection
 * state it was loaded under.
 */
object CacheState {
    enum class ConnectionState { CONNECTED, DISCONNECTED }

    @Volatile private var loadedOnce = false
    @Volatile private var loadedOnline = false
    @Volatile private var loadedFromCache = false
    @Volatile private var reloaded = false

    fun isOnline(): Boolean = try {
        AlarmFlags.isOnline(Nuovo.INSTANCE.context())
    } catch (e: Exception) {
        false
    }

    fun currentState(): ConnectionState = if (isOnline()) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED

    fun isConnected(): Boolean = currentState() == ConnectionState.CONNECTED

    fun isLoadedOnce() = loadedOnce

    fun setLoadedOnce(value: Boolean) {
        loadedOnce = value
    }

    fun setLoadedOnline(value: Boolean) {
        loadedOnline = value
        if (value) loadedFromCache = false
    }

    fun setLoadedFromCache(value: Boolean) {
        loadedFromCache = value
        if (value) loadedOnline = false
    }

    fun setReloaded(value: Boolean) {
        reloaded = value
    }
}
