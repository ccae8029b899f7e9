/*
 * Builds one Ktor HTTP client over OkHttp whose defaults every request inherits: 140-second
 * timeouts, non-2xx responses raised as exceptions, lenient JSON, and identifying headers. The
 * DefaultRequest block reads the device IPv4 address and any prefetched access token when the
 * defaults are built. Base URLs come lazily from UrlManager, so they are resolved only when one is
 * first read.
 */
package com.bravirex.sdk_components.common.managers.request_manager

import com.bravirex.sdk_components.common.Constants
import com.bravirex.sdk_components.common.managers.prefetch.PrefetchDataHolder
import com.bravirex.sdk_components.core.utils.device_info.CommonInfo
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.config
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.UserAgent
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import io.ktor.http.HttpHeaders
import io.ktor.http.URLProtocol
import io.ktor.serialization.kotlinx.json.json
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import kotlinx.serialization.json.Json

internal class ApiRequestManager(
    private val prefetchDataHolder: PrefetchDataHolder,
    private val urlManager: UrlManager,
    private val appCommonInfo: CommonInfo
) {
    /**
     * All three URL properties share this one lazy resolution, so resolveUrls runs at most once.
     */
    private val urls by lazy { urlManager.resolveUrls() }
    val baseUrl by lazy { urls.baseUrl }
    /**
     * Unlike baseUrl, these are Lazy objects rather than delegates, so callers must read .value.
     */
    val webVerificationBaseUrl = lazy { urls.webVerificationBaseUrl }
    val prsBaseUrl = lazy { urls.prsBaseUrl }

    val httpClient = HttpClient(OkHttp.config { }) {
        expectSuccess = true
        install(HttpTimeout) {
            requestTimeoutMillis = REQUEST_TIMEOUT
            connectTimeoutMillis = REQUEST_TIMEOUT
            socketTimeoutMillis = REQUEST_TIMEOUT
        }
        install(UserAgent) {
            agent = System.getProperty("http.agent") ?: "unknown"
        }
        install(ContentNegotiation) {
            val json = Json {
                ignoreUnknownKeys = true
                isLenient = true
            }
            json(json)
        }
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    // Messages are not written anywhere
                }
            }
            level = LogLevel.ALL
        }
        install(DefaultRequest) {
            val ip = with(appCommonInfo) {
                // Takes the first non-loopback IPv4 address across all interfaces, in enumeration
                // order; with none, the header carries "unknown".
                Collections.list(NetworkInterface.getNetworkInterfaces()).map {
                    Collections.list(it.inetAddresses)
                }.flatten().find { inetAddress ->
                    !inetAddress.isLoopbackAddress && inetAddress is Inet4Address
                }?.hostAddress?.uppercase(Locale.ROOT) ?: "unknown"
            }
            header(
                "X-Mati-App", String.format(
                    "platform=android; version=%s; ip=$ip", Constants.appVersion
                )
            )
            header("x-metamap-reusage", "verification")


            val prefetchedData = prefetchDataHolder.prefetchedData
            // Adds a bearer token only when prefetched data exists and no Authorization header is
            // already set among these defaults.
            if (
                headers[HttpHeaders.Authorization] == null &&
                prefetchedData != null
            ) {
                header(
                    HttpHeaders.Authorization,
                    "Bearer ${prefetchedData.accessToken}"
                )
            }
            url {
                protocol = URLProtocol.HTTPS
                // A request given only a path such as "/v1/x" has an empty host, so it is sent to
                // the resolved base host; a request with any other explicit host keeps it.
                if (host.isEmpty() || host == "localhost") {
                    host = baseUrl
                }
            }
        }
    }

    private companion object {
        /**
         * 140000 ms is 140 seconds, used for the request, connect and socket timeouts alike.
         */
        const val REQUEST_TIMEOUT = 140000L
    }
}
