package com.fenvelia.mobilock.nuovo.sdk.internal.http

import com.fenvelia.mobilock.nuovo.sdk.internal.bamboo.Log2
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs the SDK's HTTP calls to Log2: with level BASIC and above the method, URL, status and time;
 * with HEADERS also the headers. NONE, or a disabled interceptor, logs nothing.
 */
class LogInterceptor : Interceptor {
    @Volatile
    private var level = LogSettings.Level.BASIC
    @Volatile
    private var enabled = true

    fun setLevel(level: LogSettings.Level) {
        this.level = level
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!enabled || level == LogSettings.Level.NONE) return chain.proceed(request)
        val start = System.nanoTime()
        Log2.debug("--> %s %s", request.method, request.url)
        if (level >= LogSettings.Level.HEADERS) Log2.debug("%s", request.headers)
        val response = chain.proceed(request)
        Log2.debug("<-- %d %s (%d ms)", response.code, request.url, (System.nanoTime() - start) / 1_000_000)
        if (level >= LogSettings.Level.HEADERS) Log2.debug("%s", response.headers)
        return response
    }
}
